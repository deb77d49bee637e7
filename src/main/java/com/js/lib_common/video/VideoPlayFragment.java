/*
 * Plays one network video inside the activity's content area through a TextureVideoView paired
 * with a MediaController. onActivityCreated loads the http or https URL from the arguments and
 * links the view and controller, after which the listeners drive playback. Preparation restores
 * the saved position and starts play, start and pause update lastPlayState, destruction stores the
 * current position into seek, and completion shows the end-of-play layout. Orientation changes
 * resize the player between a fixed portrait box and the full screen, and onPause pauses the
 * controller if it is playing.
 */
package com.js.lib_common.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elvishew.xlog.XLog;
import com.js.lib_common.R;
import com.js.lib_common.base.BaseFragment;
import com.js.lib_common.databinding.FragmentVideoPlayerBinding;
import com.js.lib_common.tools.DisplayUtils;
import com.js.lib_common.tools.ToastUtils;

/**
 * 视频播放
 */

public class VideoPlayFragment extends BaseFragment<VideoPlayPresenter> implements MediaController.MediaPlayerPlay {
    public static final String TAG = "VideoPlayFragment";

    /**
     * Play-state codes held in lastPlayState; only the listeners installed by setListener assign
     * them.
     */
    private final int PLAYING = 1;
    private final int PAUSE = 2;
    private final int END = 3;
    /**
     * Playback position captured when the video view is destroyed and handed back to the
     * controller on the next prepare, so play resumes there instead of from the start.
     */
    public int seek = 0;
    private int lastPlayState = PAUSE;
    private FragmentVideoPlayerBinding mBinding;
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    private String playerUrl;

    /**
     * An errored video only gets a toast; otherwise the controller's pause/resume action runs and
     * the controller is shown so its buttons are visible.
     */
    private void play() {
        if (mBinding.videoView.mCurrentState == TextureVideoView.STATE_ERROR) {
            ToastUtils.show(R.string.video_play_error);
            return;
        }
        mBinding.videoView.getMediaController().doPauseResume();
        mBinding.videoView.getMediaController().show();
    }

    private void setListener() {
        mBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Progress is refreshed and the saved seek applied before play() so playback
                // starts from the stored position.
                mBinding.mediaController.setProgress();
                mBinding.mediaController.setSeek(seek);
                play();
            }
        });

        mBinding.videoView.setOnVideoStartPauseListener(new IVideoStartPauseListener() {
            @Override
            public void onVideoStart() {
                lastPlayState = PLAYING;
                mBinding.layoutPlayEnd.setVisibility(View.GONE);
            }

            @Override
            public void onVideoPause() {
                lastPlayState = PAUSE;
            }

            @Override
            public void onVideoDestroy() {
                // The controller and its player may be absent here, so the position is kept only
                // when both exist; otherwise seek keeps its previous value.
                if (null != mBinding.mediaController && null != mBinding.mediaController.mPlayer) {
                    seek = mBinding.mediaController.mPlayer.getCurrentPosition();
                }
            }
        });

        mBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                lastPlayState = END;
                // On completion the controller's position and progress are reset, and the end
                // layout covers the player until onVideoStart hides it again.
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
    public boolean canPlay() {
        return true;
    }

    public void onVideoUrl(String url) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            mBinding.videoView.setVideoPath(url);
        }
    }

    @Override
    public boolean checkPlay() {
        return false;
    }

    public void clickBack() {
        mBinding.mediaController.mFullScreen.setImageResource(R.drawable.icon_fullscreen);
        // Forcing portrait makes the activity and this fragment receive onConfigurationChanged,
        // which restores the toolbar and shrinks the player back to its box.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentVideoPlayerBinding.inflate(inflater);
        // Registering this fragment as the binding handler lets layout expressions call its public
        // methods.
        mBinding.setHandler(this);
        return mBinding.getRoot();
    }

    @Override
    protected VideoPlayPresenter createPresenter() {
        return new VideoPlayPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        playerUrl = getArguments().getString("url");
        onVideoUrl(playerUrl);
        // The controller is attached and given this fragment as its MediaPlayerPlay before the
        // listeners are installed.
        mBinding.videoView.setMediaController(mBinding.mediaController);
        mBinding.mediaController.setMediaPlayerPlay(this);
        setListener();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mOrientation = newConfig.orientation;
        XLog.tag("Orientation").d("onConfigurationChanged mCurrentOrientation " + mOrientation);
        ViewGroup.LayoutParams lp = mBinding.layoutPlay.getLayoutParams();
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding.iv1.setVisibility(View.VISIBLE);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mBinding.layoutPlay.setLayoutParams(lp);
            mBinding.mediaController.setBackground(getActivity().getResources().getDrawable(R.drawable.mask_bg_bottom));
        } else {
            mBinding.iv1.setVisibility(View.GONE);
            // Portrait uses the full screen width and a fixed 211 dp height; at a density of 3
            // that is 633 px.
            lp.width = DisplayUtils.getScreenWidth();
            lp.height = DisplayUtils.dp2px(211f);
            mBinding.layoutPlay.setLayoutParams(lp);
            mBinding.mediaController.setBackgroundColor(getActivity().getResources().getColor(R.color.s696969));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isPlaying check keeps doPauseResume from acting on a video that is already paused.
        if (mBinding.mediaController.isPlaying()) {
            mBinding.mediaController.doPauseResume();
        }
    }
}
