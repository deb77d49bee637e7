/*
 * Callback contract for a download's progress, its success with the saved path, and its failure,
 * each keyed by id and URL.
 */
package com.js.lib_cache.service;

/**
 * 下载监听
 */
public interface DownloadListener {

    void downloading(int id, long currentLength, long totalLength, long progress,String url);

    void downSuccess(int id, String url, String path);

    void downFail(int id, String url);

}
