/*
 * Routes warehouse UI actions (going home, progress, tips, errors, selection dialogs, personal
 * center) to one replaceable DefaultWareHouseSupport. A default instance is installed when the
 * class loads, and setCartSupport swaps it for another.
 */
package com.synerel.sdk.warehouse.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.synerel.sdk.base.utils.BaseConfig;

/**
 * 客户化支持管理
 */
public class WareHouseSupport {

    /**
     * Never null after class initialization, because null replacements are ignored.
     */
    private static DefaultWareHouseSupport sSupport;

    static {
        setCartSupport(new DefaultWareHouseSupport());
    }

    public static void setCartSupport(DefaultWareHouseSupport support) {
        // A null argument is ignored and the current support is kept, so the static calls keep
        // working.
        if (support == null) {
            return;
        }

        // Only this write is synchronized; the static methods below read the field without the
        // lock.
        synchronized (WareHouseSupport.class) {
            sSupport = support;
        }
    }

    public static void goHome(Context context) {
        sSupport.goHome(context);
    }

    public static void showProgress(Context context) {
        sSupport.showProgress(context);
    }

    public static void hideProgress(Context context) {
        sSupport.hideProgress(context);
    }

    public static void showTip(Context context, String tip) {
        sSupport.showTip(context, tip);
    }

    public static void showError(Context context, String error) {
        sSupport.showError(context, error);
    }

    public static void showSelect(Context context, CharSequence title, BaseAdapter adapter,
                                  AdapterView.OnItemClickListener onItemClickListener, DialogInterface.OnCancelListener onCancelListener) {
        sSupport.showSelect(context, title, adapter, onItemClickListener, onCancelListener);
    }

    /**
     * The one call not routed through the support object; it returns BaseConfig.SOURCE directly.
     */
    public static String getSource() {
        return BaseConfig.SOURCE;
    }

    public static void backPersonalCenter(Context context) {
        sSupport.backPersonalCenter(context);
    }
}
