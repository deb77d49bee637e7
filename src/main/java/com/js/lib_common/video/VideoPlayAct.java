/*
 * Hosts the video player screen. startAct packs the URL and title into the launch intent, and
 * onCreate shows the title in the toolbar and attaches one VideoPlayFragment carrying the same
 * extras. On an orientation change, onConfigurationChanged records the new orientation and
 * fullScreenChange reacts to it. In landscape it hides the toolbar and status bar and turns on
 * full-screen window flags and immersive system UI flags; in portrait it undoes all of these.
 * mOrientation is the only state these steps share, and only onConfigurationChanged changes it.
 */
package com.js.lib_common.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.js.lib_common.R;
import com.js.lib_common.base.BaseActivity;
import com.js.lib_common.toolbar.BaseToolBar;

public class VideoPlayAct extends BaseActivity {

    private static final String TAG = "VideoPlayAct";
    /**
     * Starts as portrait and is updated only by onConfigurationChanged, so a screen first shown in
     * landscape keeps its toolbar until the orientation changes once.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Window flags and decor view flags are set together: FLAG_FULLSCREEN and
     * FLAG_LAYOUT_NO_LIMITS let the content extend under the system bars, while setDecorView hides
     * the bars themselves.
     */
    private void fullScreen(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        setDecorView(enable);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    private void fullScreenChange() {
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (null != baseToolBar) {
                baseToolBar.getBinding().getRoot().setVisibility(View.GONE);
            }
            if (null != getStatusBar()) {
                getStatusBar().setVisibility(View.GONE);
            }
            fullScreen(true);
        } else {
            if (null != baseToolBar) {
                baseToolBar.getBinding().getRoot().setVisibility(View.VISIBLE);
            }
            if (null != getStatusBar()) {
                getStatusBar().setVisibility(View.VISIBLE);
            }
            fullScreen(false);
        }
    }


    /**
     * Sticky immersive mode lets a swipe reveal the bars briefly before they hide again; passing 0
     * clears every system UI flag on the decor view, not only the three set here.
     */
    private void setDecorView(boolean enable) {
        View decorView = getWindow().getDecorView();

        int option;
        if (enable) {
            option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            option = 0;
        }
        decorView.setSystemUiVisibility(option);
    }

    /**
     * The "url" and "title" keys must match what onCreate and VideoPlayFragment read back from the
     * extras.
     */
    public static void startAct(Context from, String videoUrl, String title) {
        Intent intent = new Intent(from, VideoPlayAct.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("title", title);
        from.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.mOrientation = newConfig.orientation;
        fullScreenChange();
        // Status bar transparency is reapplied after returning to portrait, because
        // fullScreenChange only toggles visibility.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setStatusBarTransparent();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fragment_content);
        String title = getIntent().getStringExtra("title");
        baseToolBar = ((BaseToolBar) getToolBar()).setStartText("返回").setMiddleText(title);
        // After recreation the fragment manager restores the fragment under this tag, so looking
        // it up first keeps a second player from being added on top.
        VideoPlayFragment fragment = (VideoPlayFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        if (null == fragment) {
            fragment = new VideoPlayFragment();
            // The whole extras bundle becomes the fragment's arguments, which is where the
            // fragment reads the "url" value.
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_content, fragment, TAG);
            transaction.commit();
        }
    }

}
