package com.synerel.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Reads a link that a page or an advert hands the app. The answer carries the link as its action
 * (a web address the caller loads when whitelisted, or an app scheme such as goPrePage the caller
 * acts on); an empty link gives null, which callers take as handled.
 */
public class HHCSchemeCompat {

    public static Intent detachUrl(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new Intent(url);
    }
}
