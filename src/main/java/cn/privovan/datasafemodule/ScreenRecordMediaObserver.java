/*
 * Watches the external video media collection and reports the first change as a screen-recording
 * event. start() registers the observer; the first onChange() unregisters it through stop() and
 * then tells the listener. For a single-item URI, it also looks up that video's file path in the
 * media store.
 */
package cn.privovan.datasafemodule;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

public class ScreenRecordMediaObserver extends ContentObserver {
    private static final String TAG = "ScreenCaptureObserver";

    private static final String SCREENSHOTS_DIR = Environment.getExternalStorageDirectory().toString() + "/Pictures/Screenshots";

    private Context mContext;

    OnScreenStateListener listener;

    /**
     * With a null handler, change callbacks are not posted to any particular looper thread.
     */
    public ScreenRecordMediaObserver(Context context) {
        super(null);
        this.mContext = context;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        Log.d(TAG, "selfChange:" + selfChange + " uri:" + uri);
        // Unregistering first makes each start() produce at most one notification.
        stop();
        if (uri != null) {
            // Any non-null URI counts as a recording, so setOnScreenStateListener must be called
            // before start(); the listener is used without a null check.
            listener.onScreenRecordStateChanged(true);
        }
        // Only single-item URIs qualify, e.g. the collection URI followed by "/42".
        if (uri != null && uri.toString().matches(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString() + "/[0-9]+")) {
            Cursor cursor = null;
            try {
                cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA},
                        null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    String path = cursor.getString(columnIndex);
                    Log.d(TAG, "path:" + path);
                    if (path != null) {
                        path.startsWith(SCREENSHOTS_DIR);
                    }
                }
            } finally {
                // Closing in finally releases the cursor even if the query or read throws.
                if (cursor != null)
                    cursor.close();
            }
        }
    }


    public void setOnScreenStateListener(OnScreenStateListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Passing true for descendants means inserts of individual videos (item URIs) also trigger
        // onChange.
        mContext.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, this);
    }

    public void stop() {
        mContext.getContentResolver().unregisterContentObserver(this);
    }
}
