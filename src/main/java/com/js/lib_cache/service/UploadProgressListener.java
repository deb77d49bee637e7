package com.js.lib_cache.service;

/**
 * Callback for reporting progress on an upload identified by key.
 */
public interface UploadProgressListener {
    /**
     * Reports upload progress for a file.
     */
    public void update(String key, int status, long percent, long count);
}
