/*
 * Handles the result of the camera activity for one capture request. On success it makes sure the
 * captured file exists at filePath, copying it from the result's content URI if needed. It then
 * either starts a video transcode into outputPath, passing control to TranscodeListener behind a
 * progress dialog, or reports outputPath's relative path to the JavaScript callback. Any other
 * result code reports an error. The listener unregisters itself once it has handled a matching
 * result.
 */
package io.dcloud.js.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import videoformat.TranscodeOptions;

import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.adapter.io.DHFile;
import io.dcloud.common.adapter.util.ContentUriUtil;
import io.dcloud.common.constant.DOMException;
import io.dcloud.common.util.JSUtil;

import videotranscoder.VideoTranscoder;

import java.io.File;
import java.io.IOException;

class ActivityResultListener implements ISysEventListener {
    final CameraActionHandler handler;
    final String filePath;
    final CameraCapture.FeatureContext featureContext;
    final String outputPath;

    ActivityResultListener(CameraActionHandler handler, String filePath, CameraCapture.FeatureContext featureContext,
                           String outputPath) {
        this.handler = handler;
        this.filePath = filePath;
        this.featureContext = featureContext;
        this.outputPath = outputPath;
    }

    @Override
    public boolean onExecute(SysEventType eventType, Object arg) {
        // The cast runs before the event type is checked. The array holds the request code at
        // index 0, the result code at index 1 and the data Intent at index 2.
        Object[] args = (Object[]) arg;
        int requestCode = (int) args[0];
        int resultCode = (int) args[1];
        // Results carrying another request code are ignored, and the listener stays registered for
        // them.
        if (eventType == SysEventType.onActivityResult && requestCode == CameraCapture.REQUEST_CODE) {
            if (Activity.RESULT_OK == resultCode) {
                File file = new File(this.filePath);
                if (!file.exists()) {
                    // No file at the target path: copy it from the content URI returned in the result
                    Intent dataIntent = (Intent) args[2];
                    Uri uri = dataIntent.getData();
                    String schemePath = ContentUriUtil.getImageAbsolutePath(
                            this.handler.featureContext.getActivity(), uri);
                    // Only a return value of 1 counts as a successful copy. Any other value sends
                    // an error callback, unregisters the listener and returns at once, so the
                    // steps below never run.
                    int copyResult = DHFile.copyFile(schemePath, this.filePath);
                    if (copyResult != 1) {
                        JSUtil.execCallback(this.handler.webView, this.handler.callbackId, null, JSUtil.ERROR,
                                false, false);
                        this.handler.featureContext.unregisterSysEventListener(this, eventType);
                        return false;
                    }
                }
                Dialog progressDialog = null;
                try {
                    // In the transcode case the result reaches JavaScript later, through
                    // TranscodeListener, which also dismisses the dialog.
                    if (featureContext.needTranscode) {
                        progressDialog = ProgressDialogFactory.create(this.handler.webView.getContext());
                        progressDialog.show();
                        VideoTranscoder.getInstance().transcodeVideo(this.filePath, this.outputPath,
                                TranscodeOptions.create(2, 1.0),
                                new TranscodeListener(this, progressDialog));
                    } else {
                        // Without transcoding, the relative form of outputPath is reported right
                        // away.
                        String src = this.handler.featureContext.convert2RelPath(this.outputPath);
                        JSUtil.execCallback(this.handler.webView, this.handler.callbackId, src, JSUtil.OK,
                                false, false);
                    }
                } catch (IOException e) {
                    // The dialog is null when the exception happens before it is created. The -99
                    // error carries the exception message.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    this.handler.owner.cleanUpSource(featureContext.needTranscode, filePath);
                    String result = DOMException.toJSON(-99, e.getMessage());
                    JSUtil.execCallback(this.handler.webView, this.handler.callbackId, result, JSUtil.ERROR, true, false);
                }
            } else {
                JSUtil.execCallback(this.handler.webView, this.handler.callbackId, null, JSUtil.ERROR,
                        false, false);
            }
            // This runs after success, error or a caught IOException, so later results no longer
            // reach this listener.
            this.handler.featureContext.unregisterSysEventListener(this, eventType);
        }
        // Returns false in every case.
        return false;
    }
}
