package com.js.lib_cache.service;

/**
 * Receives byte progress for a download identified by URL and id. DownloadService implements it.
 */
public interface DownloadProgressListener {

    void update(String url, int id, long current, long max);
}
