/*
 * Callback with two no-argument methods, one to show a title and one to hide it.
 */
package com.jalsalia.vshhc.base.interfaces;

public interface ShowOrHideTitleListener {
    public void showTitle();
    public void hideTitle();
}
