/*
 * A FrameLayout that inflates media_controller and drives an externally assigned
 * MediaPlayerControl, mPlayer. The pause button toggles playback, consulting MediaPlayerPlay
 * before a start, and the seek bar maps 0 to 1000 onto the duration in both directions. The
 * showProgress runnable refreshes position and time every second while playing and stops itself
 * once playback halts. show() restarts that loop and onDetachedFromWindow cancels it. The methods
 * that use mPlayer return early or do nothing until it is set.
 */
package com.js.lib_common.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.js.lib_common.databinding.MediaControllerBinding;

import java.util.Locale;

/**
 * Controls for a TextureVideoView (layout media_controller): play/pause, current and total time, a seek bar that
 * follows playback, and the full-screen button, which turns the host activity between portrait and landscape.
 */
public class MediaController extends FrameLayout {
    /**
     * Seek bar resolution: progress runs 0 to 1000, so one step is a thousandth of the duration,
     * and buffer percent is scaled by 10.
     */
    private static final int MAX = 1000;

    /** Asked before playback starts: checkPlay says whether canPlay has to be asked at all. */
    public interface MediaPlayerPlay {
        /**
         * false means start without asking; true means start only if canPlay returns true.
         */
        boolean checkPlay();

        boolean canPlay();
    }

    private final MediaControllerBinding binding;
    public ImageButton mFullScreen;
    public android.widget.MediaController.MediaPlayerControl mPlayer;
    private MediaPlayerPlay mediaPlayerPlay;

    /**
     * Reposts itself each second while playing and stops once paused; only show() starts it again.
     */
    private final Runnable showProgress = new Runnable() {
        @Override
        public void run() {
            setProgress();
            if (isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the layout's children directly into this FrameLayout.
        binding = MediaControllerBinding.inflate(LayoutInflater.from(context), this, true);
        mFullScreen = binding.ibFs;
        binding.mediacontrollerProgress.setMax(MAX);
        binding.pause.setOnClickListener(v -> {
            doPauseResume();
            // Calling show after the toggle restarts the progress loop, which ended when playback
            // paused.
            show();
        });
        mFullScreen.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                // Any orientation except landscape counts as portrait, and the request fixes the
                // activity to the opposite one.
                boolean portrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
                ((Activity) getContext()).setRequestedOrientation(portrait
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        binding.mediacontrollerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser keeps setProgress's own bar updates from seeking. With a duration of
                // 90,000 ms, progress 250 seeks to 22,500 ms; the long cast avoids overflow for
                // durations over about 2,147,483 ms.
                if (fromUser && mPlayer != null) {
                    mPlayer.seekTo((int) ((long) mPlayer.getDuration() * progress / MAX));
                    setProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setMediaPlayerPlay(MediaPlayerPlay mediaPlayerPlay) {
        this.mediaPlayerPlay = mediaPlayerPlay;
    }

    /** Shows the current position and the duration on the seek bar and the time labels. */
    public int setProgress() {
        if (mPlayer == null) {
            return 0;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        if (duration > 0) {
            // Skipped when the duration is 0 or unknown; position 30,000 of 120,000 gives 250.
            binding.mediacontrollerProgress.setProgress((int) ((long) MAX * position / duration));
        }
        // Buffer percentage 0 to 100 becomes 0 to 1000 on the secondary bar.
        binding.mediacontrollerProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
        binding.timeCurrent.setText(stringForTime(position));
        binding.time.setText(stringForTime(duration));
        // Returns the position in ms so a caller can store it, or 0 when there is no player.
        return position;
    }

    public void setSeek(int position) {
        // Positions of 0 or less are ignored; use setSeekOne to return to the start.
        if (mPlayer != null && position > 0) {
            mPlayer.seekTo(position);
            setProgress();
        }
    }

    /** Back to the start, for a replay. */
    public void setSeekOne() {
        if (mPlayer != null) {
            mPlayer.seekTo(0);
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void doPauseResume() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else if (mediaPlayerPlay == null || !mediaPlayerPlay.checkPlay() || mediaPlayerPlay.canPlay()) {
            mPlayer.start();
        }
        // The icon follows the player's state after the call, not the action attempted.
        binding.pause.setImageResource(mPlayer.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Makes the controls visible and keeps the progress moving while playing. */
    public void show() {
        setVisibility(VISIBLE);
        // Removing first keeps repeated show calls from stacking several refresh loops.
        removeCallbacks(showProgress);
        post(showProgress);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending refresh so no posted runnable outlives the view.
        removeCallbacks(showProgress);
    }

    private static String stringForTime(int timeMs) {
        // Negative times show as 00:00. 65,000 ms gives 01:05 and 3,725,000 ms gives 1:02:05;
        // Locale.ROOT keeps the digits ASCII.
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, totalSeconds / 60 % 60, totalSeconds % 60)
                : String.format(Locale.ROOT, "%02d:%02d", totalSeconds / 60 % 60, totalSeconds % 60);
    }
}
