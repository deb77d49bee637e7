/*
 * Checks CrashHandler as the process-wide default uncaught-exception handler: after init, an
 * exception thrown on a worker thread reaches XLog, and a handler installed before init still
 * receives it. Each test saves the default handler and puts it back in finally, since it is global
 * state that would otherwise leak into later tests.
 */
package cn.privovan.datasafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionOnAThreadIsLoggedAfterInit() throws Exception {
        List<String> lines = new ArrayList<>();
        // Routes all XLog output at every level into the list, so the test can read what the
        // handler logged.
        XLog.init(new LogConfiguration.Builder().logLevel(LogLevel.ALL).build(),
                (level, tag, msg) -> lines.add(msg));
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
            assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            worker.start();
            // The uncaught handler runs on the worker before it terminates, so after join the
            // logged lines are already there.
            worker.join();
            assertTrue(String.join("\n", lines), lines.stream().anyMatch(l -> l.contains("IllegalStateException: boom")));
            // One logged message is expected to begin with the exception message twice, each on
            // its own line.
            assertTrue(lines.stream().anyMatch(l -> l.startsWith("boom\nboom")));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void uncaughtExceptionIsHandedOnToTheHandlerInstalledBefore() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        try {
            // the app's start may run twice (privacy agreed): the first saved handler stays
            CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
            // The second init must not save CrashHandler itself as the previous handler; the
            // assertion below shows the exception still reaches the first one.
            CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            worker.start();
            worker.join();
            assertEquals("boom", handedOn.get(0).getMessage());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
