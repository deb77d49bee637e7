/*
 * Checks how UpdateApkHelper picks an installed app market and opens the app's store page.
 * Robolectric's package manager shadow installs fake packages, and the application shadow captures
 * the activities that are started.
 */
package cn.privovan.datasafemodule.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateApkHelperTest {

    /**
     * Registers a bare PackageInfo under pkg, so the shadow package manager reports that package
     * as installed.
     */
    private static void install(Application app, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void opensTheAppPageInTheFirstInstalledMarketOrAnyHandler() {
        Application app = RuntimeEnvironment.getApplication();
        // With no market installed, the chosen market is the empty string.
        assertEquals("", UpdateApkHelper.getAvilibleMarket(app));
        install(app, UpdateApkHelper.MARKET_HUAWEI);
        install(app, UpdateApkHelper.MARKET_BAIDU);
        assertTrue(UpdateApkHelper.isAvilible(app, UpdateApkHelper.MARKET_BAIDU));
        assertFalse(UpdateApkHelper.isAvilible(app, UpdateApkHelper.MARKET_XIAOMI));
        // The choice follows a ranking fixed in the helper, not install order: the third market
        // installed later outranks the first, and the first outranks the second.
        assertEquals(UpdateApkHelper.MARKET_HUAWEI, UpdateApkHelper.getAvilibleMarket(app));
        install(app, UpdateApkHelper.MARKET_XIAOMI);
        String market = UpdateApkHelper.getAvilibleMarket(app);
        assertEquals(UpdateApkHelper.MARKET_XIAOMI, market);

        UpdateApkHelper.launchAppDetail(app, app.getPackageName(), market);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), intent.getDataString());
        assertEquals(market, intent.getPackage());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // An empty market leaves the package unset, so any handler may open the page; an empty
        // package name starts no activity at all.
        UpdateApkHelper.launchAppDetail(app, app.getPackageName(), "");
        assertNull(shadowOf(app).getNextStartedActivity().getPackage());
        UpdateApkHelper.launchAppDetail(app, "", market);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
