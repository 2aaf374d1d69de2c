/*
 * An empty Binder subclass that adds nothing to Binder itself.
 */
package com.jalsalia.vshhc.base.model;

import android.os.Binder;

public class CacheBean extends Binder {
}
