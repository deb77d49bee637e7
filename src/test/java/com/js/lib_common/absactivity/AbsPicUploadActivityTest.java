/*
 * Runs a picture-upload screen through the whole flow and checks that the uploaded url comes back.
 * AvatarActivity hands its RecyclerView to the base class and records the path and index given to
 * onPicSuccess. The test clicks the first row, chooses the album, and answers the pick and crop
 * requests itself. It then waits for the url and checks the list, the stored entity and the
 * deleted temporary files. Later steps upload a file Uri directly, run the crop step when no app
 * can handle cropping, and show a toast for each failed upload.
 */
package com.js.lib_common.absactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.js.lib_cache.TestBackend;
import com.js.lib_cache.config.CommonData;
import com.js.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AbsPicUploadActivityTest {

    /** A screen of the app's kind: one picture list, uploads through the base presenter. */
    public static class AvatarActivity extends AbsPicUploadActivity<AbsPicUploadPresenter<AvatarActivity>> {
        /**
         * Set by onPicSuccess; the test polls for a non-null url to know an upload finished.
         */
        String url;
        /**
         * Stays -1 until a success reports an index.
         */
        int index = -1;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the base screen inflates with it.
            setTheme(cn.privovan.datasafe.R.style.Theme_Ying_NoActionBar);
            super.onCreate(savedInstanceState);
            RecyclerView list = new RecyclerView(this);
            // The list is handed to the base before setPicListView fills it, and getPicRecycle
            // later returns the same view.
            setPicRecycle(list);
            setContentView(list);
            setPicListView();
        }

        @Override
        protected AbsPicUploadPresenter<AvatarActivity> createPresenter() {
            return new AbsPicUploadPresenter<>(this);
        }

        @Override
        public void onPicSuccess(String path, int index) {
            // super runs first, so once url is non-null the base's list and entity updates have
            // already happened.
            super.onPicSuccess(path, index);
            this.url = path;
            this.index = index;
        }
    }

    /**
     * Writes a real, decodable 40x30 JPEG at quality 90, so every picture step gets a valid image.
     */
    private static void writeJpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void pickedPictureIsCroppedUploadedAndItsUrlComesBack() throws Exception {
        TestBackend.start();
        // The upload needs a signed-in user; its token is the one the backend accepts.
        CommonData.user = TestBackend.user("token-alice");
        ARouter.init(RuntimeEnvironment.getApplication());
        // the device: a Pictures folder, storage and camera granted
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        AvatarActivity act = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = act.getPicRecycle();
        // With nothing uploaded the list shows one row, the row clicked below.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPic).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // camera or album: the album
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv4).performClick();
        // Robolectric records activities started for a result; the test then acts as the album by
        // replying with receiveResult.
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        writeJpeg(picked);
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // the cropper writes the square picture where the screen asked
        Intent crop = shadowOf(act).getNextStartedActivityForResult().intent;
        // The crop request names its output Uri in EXTRA_OUTPUT, and the test acts as the cropper
        // by writing a JPEG there.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new File(out.getPath()));
        shadowOf(act).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The upload runs off the main thread, so the test waits for onPicSuccess to set the url.
        TestBackend.await(() -> act.url != null);
        assertEquals(0, act.index);
        assertTrue(act.url, act.url.contains("/upload/avatar/"));
        // The new picture is inserted at position 0, which takes the list from one row to two.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(act.url, act.getPicEntityList().get(0).url);
        assertNotNull(act.getPicEntityList().get(0).bitmap);
        // the crop file and the compressed copy are gone once uploaded
        assertNull(new File(out.getPath()).exists() ? out : null);
        assertTrue(!act.getCompressedImgFile().exists());

        // a picture given as a file Uri goes the same way
        act.url = null;
        File own = new File(RuntimeEnvironment.getApplication().getCacheDir(), "own.jpg");
        writeJpeg(own);
        // uploadPic with a Uri skips picking and cropping and uploads the given file.
        act.getPresenter().uploadPic(Uri.fromFile(own));
        TestBackend.await(() -> act.url != null);
        assertTrue(act.url, act.url.contains("own.jpg"));

        // no app on the device crops: the picked picture goes up uncropped
        act.url = null;
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, so the crop cannot start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // createTempFile runs first, as in the normal flow, so crop has its output file prepared.
        act.createTempFile();
        act.crop(200, Uri.fromFile(own), false);
        TestBackend.await(() -> act.url != null);

        // a failed upload is told in a toast, both ways (a folder is no picture)
        ShadowToast.reset();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // A folder cannot be uploaded as a picture, so the path form and the Uri form each show
        // one toast.
        act.getPresenter().uploadPic(dir.getPath(), 0);
        act.getPresenter().uploadPic(Uri.fromFile(dir));
        TestBackend.await(() -> ShadowToast.shownToastCount() == 2);
    }
}
