/*
 * Displays a GIF with a user watermark in a zoomable view. The file comes either from the intent
 * data, resolved by the base initIntentData and checked by the presenter, or from a filePath extra
 * that only sets mInputFile. The loadNormalFile and loadSourceFile overrides feed loadGif, and the
 * source variant also schedules deletion of its file one second later. isFirstOpen is saved across
 * recreation so that a recreated screen asks for no scan.
 */
package cn.privovan.datasafemodule.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.databinding.DataBindingUtil;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.databinding.ActivityGifViewerBinding;
import cn.privovan.datasafemodule.presenter.GifViewerPresenter;
import cn.privovan.datasafemodule.widget.WaterMarkBg;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bosong.frescozoomablelib.zoomable.DoubleTapGestureListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.js.lib_cache.config.CommonData;
import com.js.lib_common.toolbar.BaseToolBar;
import com.js.lib_common.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/yingmodule/laibu_gif_viewer")
public class GifViewerActivity extends AbsFileOpenActivity<GifViewerPresenter> {
    public static final String TAG = "GifViewerActivity";
    ActivityGifViewerBinding mBinding;
    @Autowired
    public String filePath;
    /**
     * Becomes false after any recreation: onSaveInstanceState writes false when it was true, and
     * the restore defaults to false when nothing was written. As a result, initIntentData gets
     * needScan true only on the first launch.
     */
    public boolean isFirstOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gif_viewer);
        mBinding.setLifecycleOwner(this);
        // 添加水印
        if (CommonData.user != null) {
            // The mark text is the nickname, an underscore and the current time string. It is
            // drawn as the view's foreground, which a plain View supports from API 23, so older
            // devices show no mark.
            List<String> lists = new ArrayList<>();
            lists.add(CommonData.user.nickname + "_" + TimeUtils.getCurTimeStr());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBinding.draweeView.setForeground(new WaterMarkBg(this, lists, -30, 16));
            }
        }

        if (getIntent().getData() != null) {
            if (savedInstanceState != null) {
                isFirstOpen = savedInstanceState.getBoolean("isFirstOpen", false);
            }
            initIntentData(isFirstOpen);
        } else if (!TextUtils.isEmpty(filePath = getIntent().getStringExtra("filePath"))) {
            mInputFile = new File(filePath);
        }

        getIntent().getStringExtra("title");
        if (baseToolBar == null) baseToolBar = (BaseToolBar) getToolBar();
        // setMiddleText's return value replaces baseToolBar, so the field ends up holding the
        // toolbar with its title set.
        baseToolBar = ((BaseToolBar) getToolBar()).setMiddleText("预览");

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isFirstOpen) {
            outState.putBoolean("isFirstOpen", false);
        }
    }

    @Override
    protected GifViewerPresenter createPresenter() {
        return new GifViewerPresenter(this);
    }


    private void loadGif(String path) {
        mBinding.draweeView.setAllowTouchInterceptionWhileZoomed(true);
        mBinding.draweeView.setIsLongpressEnabled(true);


        // A confirmed single tap closes the viewer; the other overrides only defer to the base
        // listener.
        mBinding.draweeView.setTapListener(new DoubleTapGestureListener(mBinding.draweeView) {

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                GifViewerActivity.this.onBackPressed();
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }

        });
        // Animations start playing on their own once the image is loaded.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(getGifUri(path))//设置uri
                .setAutoPlayAnimations(true)
                .build();
        mBinding.draweeView.setController(controller);
    }

    private Uri getGifUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String root = "";
        String fileScheme = "file://";
        if (!path.startsWith(fileScheme)) {
            root = fileScheme;
        }
        return Uri.parse(root + path);
    }

    @Override
    public void loadNormalFile() {
        super.loadNormalFile();
        // mInputFile is still null when the intent had neither usable data nor a filePath extra,
        // and then nothing is shown.
        if (mInputFile == null) {
            return;
        }
        loadGif(mInputFile.getAbsolutePath());
    }

    @Override
    public void loadSourceFile(File sourceFile) {
        super.loadSourceFile(sourceFile);
        // Stored in mSourceFile so that deleteSourceFile and onDestroy can remove it. The deletion
        // is scheduled right after the Uri is handed to Fresco.
        mSourceFile = sourceFile;
        loadGif(mSourceFile.getAbsolutePath());
        deleteSourceFile();
    }
}
