package com.jalsalia.vshhc.sale.view;

/**
 * Player states, kept separate from the int PLAY_STATE codes in VideoPlayerListener.
 */
public enum VodPlayerState {
    /**
     * 初始状态
     */
    INIT,
    /**
     * 播放中
     */
    PLAYING,

    /**
     * 暂停
     */
    PAUSE,

    /**
     * loading
     */
    LOADING,

    /**
     * 播放结束
     */
    END
}
