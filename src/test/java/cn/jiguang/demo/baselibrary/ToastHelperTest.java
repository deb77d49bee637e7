/*
 * Checks that ToastHelper.showOk and showOther each show one centred custom toast whose message
 * view holds the text and whose icon comes from its own drawable, reading the toasts through
 * Robolectric's shadow.
 */
package cn.jiguang.demo.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import cn.jiguang.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastHelperTest {

    /**
     * Reads the most recent toast, asserts its text and centred gravity, and returns the resource
     * id its icon drawable was created from, so the caller can tell which icon was used.
     */
    private static int iconOfLatestToast(String text) {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        assertEquals(text, ((TextView) view.findViewById(android.R.id.message)).getText().toString());
        assertEquals(Gravity.CENTER, toast.getGravity());
        return shadowOf(((ImageView) view.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showOkAndShowOtherShowTheCustomToastWithTheirIcons() {
        Application app = RuntimeEnvironment.getApplication();
        ToastHelper.showOk(app, "saved");
        assertEquals(R.drawable.d_ic_toast_ok, iconOfLatestToast("saved"));
        ToastHelper.showOther(app, "not saved");
        assertEquals(R.drawable.d_ic_toast_other, iconOfLatestToast("not saved"));
        // Two helper calls, two toasts: each call shows exactly one.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
