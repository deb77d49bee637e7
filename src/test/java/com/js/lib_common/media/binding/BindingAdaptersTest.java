/*
 * Calls the static binding adapters directly on bare views and checks the drawable, text,
 * selection and background they set, and that the click adapter lets only the first of two quick
 * taps reach its listener.
 */
package com.js.lib_common.media.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.js.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** The adapters as a binding's executeBindings calls them for app:url, app:text, app:onFirstClick ... */
@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersTest {

    @Test
    public void adaptersSetWhatTheExpressionsGive() {
        Application app = RuntimeEnvironment.getApplication();

        ImageView iv = new ImageView(app);
        // An empty url leaves the view with no drawable.
        ImageViewBindingAdapter.setUrl(iv, "");
        assertNull(iv.getDrawable());
        // Building an android.resource URI from the package name and resource id lets the shadow
        // report which resource the loaded drawable came from.
        ImageViewBindingAdapter.setUrl(iv, "android.resource://" + app.getPackageName() + "/" + R.drawable.friendcard_erweima_more);
        assertEquals(R.drawable.friendcard_erweima_more, shadowOf(iv.getDrawable()).getCreatedFromResId());
        ImageViewBindingAdapter.bindSrc(iv, R.drawable.bg_place_holder_img);
        assertEquals(R.drawable.bg_place_holder_img, shadowOf(iv.getDrawable()).getCreatedFromResId());

        // app:text takes a string resource's name; an unknown name leaves the text alone
        TextView tv = new TextView(app);
        // setText looks the name up as a string resource and shows that resource's text.
        TextViewBindingAdapter.setText(tv, "take_camera");
        assertEquals(app.getString(R.string.take_camera), tv.getText().toString());
        TextViewBindingAdapter.setText(tv, "no_such_name");
        assertEquals(app.getString(R.string.take_camera), tv.getText().toString());
        // setDrawableTop puts the drawable in slot 1 of the left, top, right, bottom array
        // returned by getCompoundDrawables.
        TextViewBindingAdapter.setDrawableTop(tv, R.drawable.friendcard_erweima_more);
        assertNotNull(tv.getCompoundDrawables()[1]);

        ViewBindingAdapter.setSelected(tv, true);
        assertTrue(tv.isSelected());
        ViewBindingAdapter.bindBackground(tv, R.drawable.bg_place_holder_img);
        assertEquals(R.drawable.bg_place_holder_img, shadowOf(tv.getBackground()).getCreatedFromResId());

        // onFirstClick: a double tap within 500 ms counts once
        AtomicInteger clicks = new AtomicInteger();
        ViewBindingAdapter.onClick(tv, v -> clicks.incrementAndGet());
        // No time passes on the Robolectric clock between these two clicks, so the second one
        // falls inside the window.
        tv.performClick();
        tv.performClick();
        // Posted work on the main looper runs before the listener's calls are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks.get());
    }
}
