package com.js.lib_cache.listener;

public interface ProgressListener {

    /** Bytes of the file sent so far. */
    void onProgress(long progress);
}
