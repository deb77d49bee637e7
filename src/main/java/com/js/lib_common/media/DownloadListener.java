/*
 * Download callbacks for progress, success with a save path, and failure, each tagged with a
 * request code.
 */
package com.js.lib_common.media;

public interface DownloadListener {
    void downloading(int requestCode, long mTotal, long mCurrent, long process, String responseStr);

    void downSuccess(int requestCode, String savePath, String responseStr);

    void downFail(int requestCode, String responseStr);
}
