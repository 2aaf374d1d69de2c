package com.synerel.sdk.customui.activity;

/**
 * Takes part in a LifeCycleHandledActivity's lifecycle: called before (true) and after (false) each
 * step; answering true before a step skips it.
 */
public interface IBaseActivityLifeCycleEventHandler {

    boolean onCreate(boolean before);

    boolean onDestroy(boolean before);

    boolean onStart(boolean before);

    boolean onStop(boolean before);

    boolean onPause(boolean before);

    boolean onResume(boolean before);

    boolean onRestart(boolean before);
}
