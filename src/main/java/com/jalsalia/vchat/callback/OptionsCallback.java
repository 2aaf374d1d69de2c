package com.jalsalia.vchat.callback;

/**
 * The screen that shows an OptionsDialog hears the chosen line and the list's flag.
 */
public interface OptionsCallback {
    void onOptionSelected(int position, int flag);
}
