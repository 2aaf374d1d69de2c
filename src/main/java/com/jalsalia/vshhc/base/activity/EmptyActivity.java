/*
 * Sets no content view: onCreate runs the base setup first and then calls finish(), so the
 * activity ends in its first lifecycle step.
 */
package com.jalsalia.vshhc.base.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity that finishes immediately after creation.
 */

public class EmptyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
