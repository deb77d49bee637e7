// Stand-in for the DCloud uni-app SDK (not served): the camera feature's video capture.
package io.dcloud.js.camera;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;

/**
 * Starts the system camera for a video and registers an ActivityResultListener for its result.
 * With needTranscode the capture is transcoded into a second file next to it.
 */
public class CameraCapture {
    public static int REQUEST_CODE = 0x1001;

    public void captureVideo(FeatureContext featureContext, IWebview webView, String callbackId, String filePath) {
        File file = new File(filePath);
        String outputPath = featureContext.needTranscode
                ? new File(file.getParentFile(), "t_" + file.getName()).getPath() : filePath;
        CameraActionHandler handler = new CameraActionHandler(featureContext, webView, callbackId, this);
        featureContext.registerSysEventListener(
                new ActivityResultListener(handler, filePath, featureContext, outputPath),
                ISysEventListener.SysEventType.onActivityResult);
        featureContext.getActivity().startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_CODE);
    }

    /**
     * A transcoded capture leaves its source behind: it is deleted.
     */
    void cleanUpSource(boolean needTranscode, String path) {
        if (needTranscode) {
            new File(path).delete();
        }
    }

    /**
     * The camera feature's context in a page: its activity, its system-event listeners and
     * whether captures are transcoded. The host hands it the activity results.
     */
    public static class FeatureContext {
        public boolean needTranscode;
        private final Activity activity;
        private final Map<ISysEventListener.SysEventType, List<ISysEventListener>> listeners =
                new EnumMap<>(ISysEventListener.SysEventType.class);

        public FeatureContext(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }

        public void registerSysEventListener(ISysEventListener listener, ISysEventListener.SysEventType type) {
            listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
        }

        public void unregisterSysEventListener(ISysEventListener listener, ISysEventListener.SysEventType type) {
            List<ISysEventListener> list = listeners.get(type);
            if (list != null) {
                list.remove(listener);
            }
        }

        /**
         * A path in the app's files folder as the page names it ("_doc/..."); any other path as it is.
         */
        public String convert2RelPath(String path) {
            String doc = activity.getFilesDir().getAbsolutePath() + "/";
            return path.startsWith(doc) ? "_doc/" + path.substring(doc.length()) : path;
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            List<ISysEventListener> list = listeners.get(ISysEventListener.SysEventType.onActivityResult);
            if (list == null) {
                return;
            }
            for (ISysEventListener listener : new ArrayList<>(list)) {
                listener.onExecute(ISysEventListener.SysEventType.onActivityResult,
                        new Object[]{requestCode, resultCode, data});
            }
        }
    }
}
