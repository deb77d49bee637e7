package com.js.lib_common.video;

/**
 * What a TextureVideoView tells its host: playback started or paused, and the player is about to be released (its
 * position can still be read then).
 */
public interface IVideoStartPauseListener {
    void onVideoPause();

    void onVideoStart();

    void onVideoDestroy();
}
