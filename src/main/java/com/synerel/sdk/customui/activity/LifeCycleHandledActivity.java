/*
 * Activity base that lets a pluggable handler intercept seven lifecycle callbacks: create, start,
 * resume, pause, stop, restart and destroy. For each callback the handler is first called with
 * BEFORE (true). If that returns true, the callback counts as consumed: neither the superclass
 * method nor the AFTER call runs. Otherwise the superclass method runs and the handler is called
 * again with AFTER (false). With no handler set, each callback only calls super. A handler sees
 * only the callbacks that arrive after setLifeCycleEventHandler is called.
 */
package com.synerel.sdk.customui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class LifeCycleHandledActivity extends AppCompatActivity {
    private static final boolean BEFORE = true;
    private static final boolean AFTER = false;

    /**
     * Null unless a subclass sets it; every callback checks for null before using it.
     */
    protected IBaseActivityLifeCycleEventHandler mLifeCycleHandler;

    protected void setLifeCycleEventHandler(IBaseActivityLifeCycleEventHandler lifeCycleEventHandler) {
        mLifeCycleHandler = lifeCycleEventHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An empty branch means the handler consumed onCreate, so super.onCreate is not called.
        if (mLifeCycleHandler != null && mLifeCycleHandler.onCreate(BEFORE)) {

        } else {
            super.onCreate(savedInstanceState);
            if (mLifeCycleHandler != null) {
                mLifeCycleHandler.onCreate(AFTER);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Subclasses that run work before calling super.onDestroy, such as BaseActivity, do that
        // work even when the handler consumes this callback.
        if (mLifeCycleHandler != null && mLifeCycleHandler.onDestroy(BEFORE)) {

        } else {
            super.onDestroy();
            if (mLifeCycleHandler != null) {
                mLifeCycleHandler.onDestroy(AFTER);
            }
        }
    }

    @Override
    protected void onStart() {
        if (mLifeCycleHandler != null && mLifeCycleHandler.onStart(BEFORE)) {

        } else {
            super.onStart();
            if (mLifeCycleHandler != null) {
                mLifeCycleHandler.onStart(AFTER);
            }
        }
    }

    @Override
    protected void onStop() {
        if (mLifeCycleHandler != null && mLifeCycleHandler.onStop(BEFORE)) {

        } else {
            super.onStop();
            if (mLifeCycleHandler != null) {
                mLifeCycleHandler.onStop(AFTER);
            }
        }
    }

    @Override
    protected void onPause() {
        if (mLifeCycleHandler != null && mLifeCycleHandler.onPause(BEFORE)) {

        } else {
            super.onPause();
            if (mLifeCycleHandler != null) {
                mLifeCycleHandler.onPause(AFTER);
            }
        }
    }

    @Override
    protected void onResume() {
        if (mLifeCycleHandler != null && mLifeCycleHandler.onResume(BEFORE)) {

        } else {
            super.onResume();
            if (mLifeCycleHandler != null) {
                mLifeCycleHandler.onResume(AFTER);
            }
        }
    }

    @Override
    protected void onRestart() {
        if (mLifeCycleHandler != null && mLifeCycleHandler.onRestart(BEFORE)) {

        } else {
            super.onRestart();
            if (mLifeCycleHandler != null) {
                mLifeCycleHandler.onRestart(AFTER);
            }
        }
    }
}
