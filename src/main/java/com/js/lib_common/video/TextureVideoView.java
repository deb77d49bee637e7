/*
 * Keeps one MediaPlayer at a time behind the MediaPlayerControl calls, with mCurrentState as the
 * shared gate between them. setVideoPath and onSurfaceTextureAvailable both lead into openVideo,
 * which releases any earlier player before building a new one. Because the player is prepared
 * asynchronously, start, pause, seekTo and the getters do nothing or return defaults until the
 * prepared callback raises the state. Texture destruction and window detach both end in release,
 * and the kept path lets a returning texture open the same video again.
 */
package com.js.lib_common.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * A video view on a TextureView: a MediaPlayer for one path, prepared as soon as the path is set and shown on the
 * texture once it is there. It is the MediaPlayerControl of its MediaController. When the texture goes away the
 * player is released (after onVideoDestroy) and prepared again when it comes back.
 */
public class TextureVideoView extends TextureView implements android.widget.MediaController.MediaPlayerControl,
        TextureView.SurfaceTextureListener {
    /**
     * The states are ordered so that every value from STATE_PREPARED upward counts as playable in
     * isInPlaybackState; ERROR (-1), IDLE and PREPARING all fall below it.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Public, so callers can read it directly; it is written by openVideo, the player's three
     * listeners, start, pause and release.
     */
    public int mCurrentState = STATE_IDLE;
    private String mPath;
    private MediaPlayer mMediaPlayer;
    /**
     * Wraps the current SurfaceTexture; null while no texture is available, and in that case
     * openVideo prepares the player with no surface attached.
     */
    private Surface mSurface;
    private MediaController mMediaController;
    /**
     * Called after the state has already moved to STATE_PREPARED, so the listener can call start()
     * and pass the check.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    /**
     * Receives onVideoStart, onVideoPause and onVideoDestroy; every call is skipped while it is
     * null.
     */
    private IVideoStartPauseListener mStartPauseListener;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers the view as its own texture listener, so texture arrival and loss drive
        // opening and releasing the player.
        setSurfaceTextureListener(this);
    }

    /**
     * Opens the video immediately; a null path only releases the current player and leaves the
     * view idle.
     */
    public void setVideoPath(String path) {
        mPath = path;
        openVideo();
    }

    private void openVideo() {
        // Releasing first means a second setVideoPath or a returning texture never leaves two
        // players alive, and onVideoDestroy fires for the player being replaced.
        release();
        if (mPath == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        // Stored before any setup call, so if a later step throws, this player is still held in
        // STATE_ERROR and the next openVideo or release frees it.
        mMediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
            player.setOnPreparedListener(mp -> {
                mCurrentState = STATE_PREPARED;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
            });
            player.setOnCompletionListener(mp -> {
                mCurrentState = STATE_PLAYBACK_COMPLETED;
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener; STATE_ERROR (-1) then fails every isInPlaybackState check.
            player.setOnErrorListener((mp, what, extra) -> {
                mCurrentState = STATE_ERROR;
                return true;
            });
            player.setDataSource(mPath);
            // With no texture yet, the player is prepared without a surface, and
            // onSurfaceTextureAvailable attaches one later.
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            mCurrentState = STATE_PREPARING;
            // Control calls stay no-ops until the prepared callback moves the state to
            // STATE_PREPARED.
            player.prepareAsync();
        } catch (Exception e) {
            mCurrentState = STATE_ERROR;
        }
    }

    /**
     * Does nothing when there is no player, so destroy, detach and openVideo can all call it in
     * any order; onVideoDestroy is reported before the player is freed.
     */
    private void release() {
        if (mMediaPlayer != null) {
            if (mStartPauseListener != null) {
                mStartPauseListener.onVideoDestroy();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
        }
    }

    public MediaController getMediaController() {
        return mMediaController;
    }

    /**
     * Links the two objects both ways by writing the controller's mPlayer field, so the
     * controller's calls reach start, pause and seekTo here; the controller must not be null.
     */
    public void setMediaController(MediaController controller) {
        mMediaController = controller;
        controller.mPlayer = this;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnVideoStartPauseListener(IVideoStartPauseListener listener) {
        mStartPauseListener = listener;
    }

    /**
     * True once preparation has finished (prepared, playing, paused or completed); false with no
     * player, and while idle, preparing or after an error.
     */
    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState >= STATE_PREPARED;
    }

    @Override
    public void start() {
        // STATE_PLAYBACK_COMPLETED also passes the check, so start() after the end plays the video
        // again and reports onVideoStart.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            if (mStartPauseListener != null) {
                mStartPauseListener.onVideoStart();
            }
        }
    }

    @Override
    public void pause() {
        // Pauses only when the player is actually playing, so onVideoPause is not reported for a
        // video that is already paused or has completed.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
            if (mStartPauseListener != null) {
                mStartPauseListener.onVideoPause();
            }
        }
    }

    @Override
    public int getDuration() {
        // -1 stands for an unknown duration before preparation finishes.
        return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        // A seek requested before preparation is dropped, not queued.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Reports the source as fully buffered whenever a player exists, since no buffering
        // listener is set.
        return mMediaPlayer != null ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface is made for each texture; a player prepared before the texture arrived
        // only gets the surface, otherwise the video is opened again, which is how playback
        // returns after the texture was destroyed.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        } else {
            openVideo();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is released before its surface; returning true tells TextureView to release
        // the SurfaceTexture itself.
        release();
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // mPath is kept after detach, so a texture that becomes available again reopens the same
        // video.
        super.onDetachedFromWindow();
        release();
    }
}
