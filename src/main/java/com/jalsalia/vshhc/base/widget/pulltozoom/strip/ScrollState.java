package com.jalsalia.vshhc.base.widget.pulltozoom.strip;

/**
 * Which way the last drag of an ObservableScrollView went.
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
