/*
 * Plays one video in a video view and media controller, drawing a watermark with the user's
 * nickname and the current time over the player. onCreate picks the source: it calls
 * initIntentData when the intent carries data, and otherwise uses the "localPath" extra. Either
 * way the path ends up in videoPath, which onVideoUrl hands to the video view. When the video is
 * prepared, the listener passes the saved seek position to the controller and starts playback
 * through play(). onConfigurationChanged stores the new orientation in mOrientation, which
 * fullScreenChange and the completion handler both read.
 */
package cn.privovan.datasafemodule.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.databinding.ActVideoPlayerBinding;
import cn.privovan.datasafemodule.presenter.VideoPlayerPresenter;
import cn.privovan.datasafemodule.widget.WaterMarkBg;

import com.js.lib_cache.config.CommonData;
import com.js.lib_common.toolbar.BaseToolBar;
import com.js.lib_common.tools.DisplayUtils;
import com.js.lib_common.tools.ToastUtils;
import com.js.lib_common.util.NetworkUtil;
import com.js.lib_common.util.TimeUtils;
import com.js.lib_common.video.IVideoStartPauseListener;
import com.js.lib_common.video.MediaController;
import com.js.lib_common.video.TextureVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerAct extends AbsFileOpenActivity<VideoPlayerPresenter> implements MediaController.MediaPlayerPlay {

    private static final String TAG = "VideoPlayerAct";

    private String videoPath;

    private String playerUrl;

    private ActVideoPlayerBinding mBinding;

    private String localPath;

    /**
     * Entering full screen sets FLAG_FULLSCREEN on the window attributes, writes them back, and
     * adds FLAG_LAYOUT_NO_LIMITS so content can draw under the system bars. Leaving reverses both
     * steps. setDecorView then hides or restores the system UI to match.
     */
    private void fullScreen(boolean beginFull) {
        if (beginFull) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        }
        setDecorView(beginFull);
    }

    /**
     * Only the "title" extra is read by onCreate, where it becomes the toolbar's middle text.
     */
    public static void startAct(Context mContext, String url, String title) {
        Intent intent = new Intent(mContext, VideoPlayerAct.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    /**
     * Starts as portrait and changes only in onConfigurationChanged, so until the first
     * configuration change the activity treats itself as portrait.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Landscape hides the toolbar and status bar views and goes full screen; any other orientation
     * shows them again. The null checks matter because baseToolBar is only assigned in onCreate
     * and getStatusBar may return null.
     */
    private void fullScreenChange() {
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (baseToolBar != null) {
                baseToolBar.getBinding().getRoot().setVisibility(View.GONE);
            }
            if (getStatusBar() != null) {
                getStatusBar().setVisibility(View.GONE);
            }
            fullScreen(true);
        } else {
            if (baseToolBar != null) {
                baseToolBar.getBinding().getRoot().setVisibility(View.VISIBLE);
            }
            if (getStatusBar() != null) {
                getStatusBar().setVisibility(View.VISIBLE);
            }
            fullScreen(false);
        }
    }

    /**
     * Answers MediaPlayerPlay queries from the controller: checkPlay always returns false and
     * canPlay always returns true.
     */
    @Override
    public boolean checkPlay() {
        return false;
    }

    /**
     * Resets the full-screen button icon and forces portrait. The player size and backgrounds are
     * then restored in onConfigurationChanged, not here.
     */
    public void clickBack() {
        mBinding.mediaController.mFullScreen.setImageResource(R.drawable.icon_fullscreen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean canPlay() {
        return true;
    }

    /**
     * Values for lastPlayState, which starts as PAUSE and is updated by the start, pause and
     * completion listeners.
     */
    private final int PLAYING = 1;

    private final int PAUSE = 2;

    private final int END = 3;

    private int lastPlayState = PAUSE;

    /**
     * doPauseResume toggles playback. Because onPrepared calls this on a video that is not yet
     * playing, the toggle starts it. In the error state the toggle is skipped and a toast is shown
     * instead.
     */
    private void play() {
        if (mBinding.videoView.mCurrentState == TextureVideoView.STATE_ERROR) {
            ToastUtils.show(R.string.video_play_error);
            return;
        }
        mBinding.videoView.getMediaController().doPauseResume();
        mBinding.videoView.getMediaController().show();
    }

    /**
     * Filled from the player position in onVideoDestroy and handed to the controller in
     * onPrepared, so a video that is prepared again can continue from where it stopped.
     */
    public int seek = 0;

    /**
     * Full screen uses sticky immersive mode, which hides both the status bar and the navigation
     * bar; SYSTEM_UI_FLAG_VISIBLE is zero and clears all of those flags.
     */
    private void setDecorView(boolean beginFull) {
        getWindow().getDecorView().setSystemUiVisibility(beginFull ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Called last in onCreate, after the controller has been attached to the video view.
     */
    private void setListener() {
        mBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mBinding.mediaController.setProgress();
                mBinding.mediaController.setSeek(seek);
                play();
            }
        });

        mBinding.videoView.setOnVideoStartPauseListener(new IVideoStartPauseListener() {
            @Override
            public void onVideoPause() {
                lastPlayState = PAUSE;
            }

            @Override
            public void onVideoStart() {
                lastPlayState = PLAYING;
                mBinding.layoutPlayEnd.setVisibility(View.GONE);
            }

            @Override
            public void onVideoDestroy() {
                // Both the controller and its player can be absent when the view is torn down, so
                // seek is only updated when a player exists.
                if (mBinding.mediaController != null && mBinding.mediaController.mPlayer != null) {
                    seek = mBinding.mediaController.mPlayer.getCurrentPosition();
                }
            }
        });

        mBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // setSeekOne and setProgress reset the controller's position display before the
                // end-of-playback layout and its hint are shown.
                lastPlayState = END;
                mBinding.mediaController.setSeekOne();
                mBinding.mediaController.setProgress();

                mBinding.layoutPlayEnd.setVisibility(View.VISIBLE);
                if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    mBinding.tvPlayEndHint.setVisibility(View.VISIBLE);

                } else {
                    mBinding.tvPlayEndHint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_video_player);
        mBinding.setLifecycleOwner(this);
        mBinding.setHandler(this);
        // The watermark is only added when a user is logged in. View.setForeground on a general
        // view needs API 23, hence the version check. For a nickname "amy" the text is "amy_"
        // followed by TimeUtils.getCurTimeStr().
        if(CommonData.user != null){
            List<String> mStrings = new ArrayList<>();
            mStrings.add(CommonData.user.nickname + "_" + TimeUtils.getCurTimeStr());
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                mBinding.maskView.setForeground(new WaterMarkBg(this, mStrings, -30, 16));
            }
        }

        // Intent data takes precedence. Without it, an empty or missing "localPath" leaves nothing
        // queued for playback at this point.
        if(getIntent().getData() != null) {
            initIntentData(true);
        } else {
            localPath = getIntent().getStringExtra("localPath");
            if(!TextUtils.isEmpty(localPath)) {
                // mInputFile is set as well as videoPath so the base-class file handling sees the
                // same file.
                mInputFile = new File(localPath);
                videoPath = localPath;
                onVideoUrl();
            }
        }


        String title = getIntent().getStringExtra("title");
        // The toolbar reference is kept so fullScreenChange can hide and show it.
        if(baseToolBar == null){
            baseToolBar = (BaseToolBar) getToolBar();
        }
        // The toolbar reference is replaced by the return value of setMiddleText, which
        // fullScreenChange then uses to hide and show it.
        baseToolBar = ((BaseToolBar) getToolBar()).setMiddleText(title);
        mBinding.videoView.setMediaController(mBinding.mediaController);
        mBinding.mediaController.setMediaPlayerPlay(this);
        setListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only when playing matters because doPauseResume toggles, and would otherwise
        // start a video that is already paused.
        if (mBinding.mediaController.isPlaying()) {
            mBinding.mediaController.doPauseResume();
        }
    }

    @Override
    public void loadNormalFile() {
        super.loadNormalFile();
        // Called once the base class has loaded the file into mInputFile; its path becomes the
        // playback source.
        videoPath = mInputFile.getPath();
        onVideoUrl();
    }

    @Override
    public void loadSourceFile(File sourceFile) {
        super.loadSourceFile(sourceFile);
        mSourceFile = sourceFile;
        videoPath = mSourceFile.getPath();
        // Playback is only started when the network check passes, but deleteSourceFile runs in
        // both cases.
        if (NetworkUtil.isNetworkAvailable(this, true)) {
            onVideoUrl();
        }
        deleteSourceFile();
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is stored first because fullScreenChange reads mOrientation rather than
        // newConfig.
        mOrientation = newConfig.orientation;
        fullScreenChange();
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setStatusBarTransparent();
        }
        ViewGroup.LayoutParams layoutParams = mBinding.layoutPlay.getLayoutParams();
        // In landscape the player fills its parent, iv1 is shown and the controller gets a
        // gradient background. In portrait the player is screen-wide and 211dp tall, and the
        // controller gets a solid color.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding.iv1.setVisibility(View.VISIBLE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mBinding.layoutPlay.setLayoutParams(layoutParams);
            mBinding.mediaController.setBackground(getResources().getDrawable(R.drawable.mask_bg_bottom));
        } else {
            mBinding.iv1.setVisibility(View.GONE);
            layoutParams.width = DisplayUtils.getScreenWidth();
            layoutParams.height = DisplayUtils.dp2px(211f);
            mBinding.layoutPlay.setLayoutParams(layoutParams);
            mBinding.mediaController.setBackgroundColor(getResources().getColor(R.color.s696969));
        }
    }

    @Override
    protected VideoPlayerPresenter createPresenter() {
        return new VideoPlayerPresenter(this);
    }

    /**
     * A null or empty videoPath is ignored, so the view keeps whatever it was playing before.
     */
    public void onVideoUrl() {
        if (!TextUtils.isEmpty(videoPath)) {
            mBinding.videoView.setVideoPath(videoPath);
        }
    }
}
