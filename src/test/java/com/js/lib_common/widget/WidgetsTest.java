/*
 * Measures, draws and pages small widgets inside a started FragmentActivity. PointProgressView
 * ignores the measure spec it is given, CouponBottomView wraps to its notch,
 * SimpleViewPagerAdapter builds pages from a factory and tracks the shown one, and InactivityTimer
 * is started and shut down.
 */
package com.js.lib_common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.js.lib_common.scan.InactivityTimer;
import com.js.lib_common.tools.DisplayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Short examples: no screen of the app uses these widgets. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void widgetsMeasureDrawAndPage() {
        // A FragmentActivity supplies the fragment manager that the pager adapter needs.
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // the dots loader is always 60dp square and spins once started
        PointProgressView dots = new PointProgressView(act);
        // Even with an exact width of 10, the view measures itself at 60dp square.
        dots.measure(MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(DisplayUtils.dp2px(60f), dots.getMeasuredWidth());
        assertEquals(DisplayUtils.dp2px(60f), dots.getMeasuredHeight());
        dots.startProgress();
        // startProgress attaches an animation to the view.
        assertNotNull(dots.getAnimation());

        // the coupon divider wraps to its 20dp notch, or takes an exact size, and draws there
        CouponBottomView coupon = new CouponBottomView(act);
        coupon.setPadding(2, 0, 2, 0);
        coupon.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        // Under AT_MOST the width is the 2 + 2 padding plus 20dp; at density 1 that is 24.
        assertEquals(4 + (int) (20 * act.getResources().getDisplayMetrics().density), coupon.getMeasuredWidth());
        assertEquals(300, coupon.getMeasuredHeight());
        // Drawing into a 100 by 300 bitmap checks only that drawing at the measured size
        // completes.
        coupon.draw(new Canvas(Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888)));

        // the pager adapter builds each page from the factory and keeps the shown one
        List<Integer> built = new ArrayList<>();
        ViewPager pager = new ViewPager(act);
        pager.setId(View.generateViewId());
        act.setContentView(pager);
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(act.getSupportFragmentManager(), new SimpleViewPagerAdapter.FragmentFactory() {
            @Override
            public Fragment createFragment(int index) {
                built.add(index);
                return new Fragment();
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        pager.setAdapter(adapter);
        // Running the main looper commits the fragment transactions for the first pages.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment first = adapter.getCurrentFragment();
        assertNotNull(first);
        // Switching without smooth scrolling jumps straight to the last page.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, adapter.getCount());
        // The factory is called once per page index; with the pager's default of one page kept
        // beside the shown one, 0 and 1 are built first and the jump adds 2.
        assertEquals(java.util.Arrays.asList(0, 1, 2), built);
        // getCurrentFragment follows the shown page, so after the jump it is no longer page 0's
        // fragment.
        assertFalse(first == adapter.getCurrentFragment());

        // the scan screen's inactivity timer: activity keeps it, shutdown ends it
        InactivityTimer timer = new InactivityTimer(act);
        timer.onActivity();
        timer.shutdown();
        // Shutting the timer down does not finish the activity.
        assertFalse(act.isFinishing());
    }
}
