/*
 * Holds a screen-recording listener and a private check that reads a kernel screen-state file. Its
 * change callback only logs the event.
 */
package cn.privovan.datasafemodule;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.elvishew.xlog.XLog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ScreenRecordObserver extends ContentObserver {

    public static final String SCREEN_RECORD_STATE_PATH = "/sys/class/graphics/fb0/screen_state";

    private OnScreenStateListener listener;

    public ScreenRecordObserver(Handler handler) {
        super(handler);
    }

    /**
     * Only the first line is read. Any content other than "0" counts as recording, including an
     * empty file (null). A missing or unreadable file returns false.
     */
    private boolean isScreenRecording() {
        try {
            FileInputStream fileInputStream = new FileInputStream(SCREEN_RECORD_STATE_PATH);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            String markStr = bufferedReader.readLine();
            bufferedReader.close();
            return !("0").equals(markStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        XLog.tag("DocViewerActivity2222").i("onChange:" + selfChange + " uri:" + uri);
    }

    public void setOnScreenRecordStateChangedListener(OnScreenStateListener listener) {
        this.listener = listener;
    }
}
