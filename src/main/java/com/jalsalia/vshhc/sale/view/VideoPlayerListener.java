/*
 * Callbacks for play, pause and finish, plus three integer play-state constants.
 */
package com.jalsalia.vshhc.sale.view;

public interface VideoPlayerListener {
    int PLAY_STATE_READY = 0;
    int PLAY_STATE_PLAYING = 1;
    int PLAY_STATE_PAUSE = 2;

    void onPlay();

    void onPause();

    void onFinish();
}
