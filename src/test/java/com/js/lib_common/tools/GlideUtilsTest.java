/*
 * Loads a PNG from the cache folder through GlideUtils into an ImageView, first checking the
 * placeholder and then waiting for the bitmap. It then checks how getImgUrl resolves relative
 * paths, full URLs and null once a host type has been chosen.
 */
package com.js.lib_common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.js.lib_cache.TestBackend;
import com.js.lib_cache.config.CommonData;
import com.js.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilsTest {

    @Test
    public void loadsALocalPictureAfterThePlaceholderAndResolvesServerPaths() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File png = new File(app.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8 by 8 PNG written to disk gives the loader a real local file to decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView iv = new ImageView(app);
        // Fixed 16 by 16 layout params give the image request a target size without a layout pass.
        iv.setLayoutParams(new ViewGroup.LayoutParams(16, 16));

        GlideUtils.loadImage(png.getPath(), iv);
        // The placeholder is set at once, before the file has been decoded.
        assertEquals(R.drawable.bg_place_holder_img, shadowOf(iv.getDrawable()).getCreatedFromResId());
        // The decode finishes off the test thread, so the test waits until a bitmap drawable
        // replaces the placeholder.
        TestBackend.await(() -> iv.getDrawable() instanceof BitmapDrawable);
        assertTrue(iv.getDrawable() instanceof BitmapDrawable);

        // server paths get the host's root; full URLs stay as they are
        CommonData.setCommonHost(CommonData.TYPE_APP_LAIBU_YING);
        assertEquals("https://api.example/upload/a.jpg", GlideUtils.getImgUrl("upload/a.jpg"));
        assertEquals("https://cdn.example/b.jpg", GlideUtils.getImgUrl("https://cdn.example/b.jpg"));
        assertEquals("http://cdn.example/c.jpg", GlideUtils.getImgUrl("http://cdn.example/c.jpg"));
        // A null path gives an empty string, not null.
        assertEquals("", GlideUtils.getImgUrl(null));
    }
}
