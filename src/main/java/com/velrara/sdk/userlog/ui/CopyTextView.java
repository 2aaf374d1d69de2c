/*
 * Text view that copies its whole text to the clipboard on long press and toasts the part before
 * the first colon, e.g. "Order:123" shows "Order", or the full text when there is no colon.
 */
package com.velrara.sdk.userlog.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.synerel.sdk.base.utils.ToastUtils;

public class CopyTextView extends AppCompatTextView {
    public CopyTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                try {
                    String text = getText().toString();
                    String key = text.split(":")[0];
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(text);
                    ToastUtils.showLongToast(key + "已经复制到剪贴板。");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the long click unconsumed, so the view's default
                // long-press handling can still run.
                return false;
            }
        });
    }
}
