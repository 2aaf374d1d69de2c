/*
 * Static entry points for sharing through the Weixin platform. The two share overloads open the
 * channel sheet, one of them with a listener. shareMMWithoutUi skips the UI and goes straight to
 * the cached Weixin engine.
 */
package com.jalsalia.vshhc.base.share;

import android.content.Context;

public class ISDKShareSupport {
    private ISDKShareSupport() {

    }

    public static void share(Context context, IShareObject object) {
        SDKShareDialog shareDialog = new SDKShareDialog(context, SDKSharerFactory.Platform.Weixin, object);
        shareDialog.show();
    }

    public static void share(Context context, IShareObject object, IShareListener listener) {
        SDKShareDialog shareDialog = new SDKShareDialog(context, SDKSharerFactory.Platform.Weixin, object, listener);
        shareDialog.show();
    }

    /**
     * timeline true sends type 2 (Moments) and false sends type 1 (chat session); if the factory
     * returns null, nothing happens.
     */
    public static void shareMMWithoutUi(Context context, IShareObject object, boolean timeline) {
        Engine engine = SDKSharerFactory.build(context, SDKSharerFactory.Platform.Weixin);
        if (engine != null) {
            engine.share(context, object, timeline ? Engine.TYPE_WX_TIMELINE : Engine.TYPE_WX_SESSION);
        }
    }
}
