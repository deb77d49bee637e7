/*
 * Registers a ScreenRecordObserver on the external video MediaStore URI and fires a change for one
 * item, checking that the observer logs the change through XLog with its selfChange flag and URI
 * and calls its state listener zero times.
 */
package cn.privovan.datasafemodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenRecordObserverTest {

    @Test
    public void aMediaChangeIsLoggedAndReportsNothing() {
        List<String> lines = new ArrayList<>();
        XLog.init(new LogConfiguration.Builder().logLevel(LogLevel.ALL).build(),
                (level, tag, msg) -> lines.add(tag + ": " + msg));
        List<Boolean> reported = new ArrayList<>();
        // The main-looper handler makes onChange run on the main thread, which Robolectric runs
        // only when the looper is idled below.
        ScreenRecordObserver observer = new ScreenRecordObserver(new Handler(Looper.getMainLooper()));
        observer.setOnScreenRecordStateChangedListener(reported::add);
        Application app = RuntimeEnvironment.getApplication();
        app.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer);

        Uri video = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "5");
        app.getContentResolver().notifyChange(video, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last logged line is checked, written as tag, colon, space, message.
        assertEquals("DocViewerActivity2222: onChange:false uri:" + video, lines.get(lines.size() - 1));
        assertEquals(0, reported.size());
    }
}
