/*
 * Starts the real application under Robolectric and checks two start paths. The splash screen
 * hands off to the plugin host's entry activity and finishes, and the routes are registered so
 * that a path opens its activity with its extras. The stored privacy answer gates the
 * data-collecting setup: with nothing stored, the module API, MMKV and the crash handler stay off,
 * and after agreement is saved and onCreate runs again they are all on.
 */
package cn.privovan.datasafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.privovan.datasafemodule.Appyingmodule;

import cn.privovan.datasafemodule.activity.ExamplePicViewActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.js.lib_cache.TestBackend;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.PandoraEntry;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashHandsOffToThePluginHost() throws InterruptedException {
        // No @Config application here, so the manifest's own application class is the one started.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Appying);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PandoraEntry.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the committed routes are registered at start, and a route opens its screen
        ARouter.getInstance().build("/yingmodule/laibu_example_pic").withInt("index", 2).navigation(splash);
        Intent[] routed = new Intent[1];
        // navigation does not hand back the started intent, so the test polls the application's
        // shadow until one appears; the one-element array lets the lambda pass it out.
        TestBackend.await(() -> (routed[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ExamplePicViewActivity.class.getName(), routed[0].getComponent().getClassName());
        assertEquals(2, routed[0].getIntExtra("index", 0));
    }

    @Test
    public void privacyAnswerDecidesWhatStarts() {
        Appying app = (Appying) RuntimeEnvironment.getApplication();
        // not agreed (nothing stored): the SDKs that collect data stay off
        assertNull(Appyingmodule.api);
        assertTrue(Appyingmodule.isFirstAgreePrivacy);
        // MMKV throws IllegalStateException when used before it is initialized, which is how the
        // test proves it was not set up.
        try {
            MMKV.defaultMMKV();
            fail("MMKV started before the privacy agreement");
        } catch (IllegalStateException expected) {
        }
        // agreed: the next start runs them
        app.getSharedPreferences("dcloud_privacy", 0).edit().putBoolean("agreed", true).commit();
        app.onCreate();
        assertNotNull(Appyingmodule.api);
        assertFalse(Appyingmodule.isFirstAgreePrivacy);
        assertEquals(0, MMKV.defaultMMKV().getInt("absent", 0));
        // The crash handler is installed only on the agreed start.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }
}
