/*
 * A single-button confirm dialog whose button only dismisses it. The one-argument constructor
 * applies a custom style and keeps every text from the layout. The four-argument one uses the
 * default dialog theme and overrides each text that is not null. The view is built in onCreate, so
 * texts must be passed through the constructor, and the window width is set there as well.
 */
package com.synerel.sdk.checkout.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.synerel.sdk.cart.R;

/**
 * 确认弹窗
 */
public class OrderTipsDialog extends Dialog{

    private Context context;
    
    private String title; // 标题
    private String content; // 提示内容
    private String confirmBtnText; // 确认按钮文案

    public OrderTipsDialog(Context context) {
        // Only this constructor applies the custom dialog style.
        super(context, R.style.CustomUIStyle_SimpleCustomDialog);

        this.context = context;
    }

    public OrderTipsDialog(Context context, String title, String content, String confirmBtnText) {
        // Any of the three texts may be null, which keeps the layout's own text for that view.
        super(context);

        this.context = context;

        this.title = title;
        this.content = content;
        this.confirmBtnText = confirmBtnText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs at onCreate, which happens on the first show rather than at construction.
        init();
    }

    private void init(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.confirm_dialog_layout, null);
        setContentView(contentView);

        TextView confirmBtnTextView = (TextView) contentView.findViewById(R.id.confirm_dialog_btn);
        // Texts given to the four-argument constructor replace the layout's; the others stay.
        if (title != null) {
            ((TextView) contentView.findViewById(R.id.confirm_dialog_title)).setText(title);
        }
        if (content != null) {
            ((TextView) contentView.findViewById(R.id.confirm_dialog_content)).setText(content);
        }
        if (confirmBtnText != null) {
            confirmBtnTextView.setText(confirmBtnText);
        }
        // Clicking the button only dismisses the dialog; no result is reported to the caller.
        confirmBtnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //这里使用WindowManager.LayoutParams设置对话框的宽度
        Window dialogWindow = getWindow();
        // Only the width is changed; the height keeps whatever the window attributes already hold.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // For example, a 1080-pixel-wide screen gives 864 pixels; the cast drops any fraction.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
    }
}
