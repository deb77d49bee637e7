/*
 * Receives the transcoder's outcome for the capture that ActivityResultListener started.
 * Completion, cancellation and failure each dismiss the progress dialog, clean up the source file
 * and then report to the same JavaScript callback. Completion sends the relative output path,
 * cancellation sends error -2 with the user-cancel message, and failure sends -99 with the
 * exception message. Progress updates are ignored.
 */
package io.dcloud.js.camera;

import android.app.Dialog;

import videotranscoder.VideoTranscoder;

import io.dcloud.common.constant.DOMException;
import io.dcloud.common.util.JSUtil;

class TranscodeListener implements VideoTranscoder.TranscodeCallback {
    final ActivityResultListener listener;
    final Dialog progressDialog;

    TranscodeListener(ActivityResultListener listener, Dialog progressDialog) {
        this.listener = listener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onTranscodeProgress(double progress) {
    }

    @Override
    public void onTranscodeCompleted() {
        this.progressDialog.dismiss();
        // Cleanup runs before the callback in each terminal case.
        this.listener.handler.owner.cleanUpSource(this.listener.featureContext.needTranscode, this.listener.filePath);
        String src = this.listener.handler.featureContext.convert2RelPath(this.listener.outputPath);
        JSUtil.execCallback(this.listener.handler.webView, this.listener.handler.callbackId, src, JSUtil.OK, false, false);
    }

    @Override
    public void onTranscodeCanceled() {
        this.progressDialog.dismiss();
        this.listener.handler.owner.cleanUpSource(this.listener.featureContext.needTranscode, this.listener.filePath);
        // -2 sets a cancel apart from a failure, which uses -99 as in ActivityResultListener's
        // IOException path.
        String result = DOMException.toJSON(-2, DOMException.MSG_USER_CANCEL);
        JSUtil.execCallback(this.listener.handler.webView, this.listener.handler.callbackId, result, JSUtil.ERROR, true, false);
    }

    @Override
    public void onTranscodeFailed(Exception exception) {
        this.progressDialog.dismiss();
        this.listener.handler.owner.cleanUpSource(this.listener.featureContext.needTranscode, this.listener.filePath);
        String result = DOMException.toJSON(-99, exception.getMessage());
        JSUtil.execCallback(this.listener.handler.webView, this.listener.handler.callbackId, result, JSUtil.ERROR, true, false);
    }
}
