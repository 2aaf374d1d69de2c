/*
 * A modal dialog with an image and two buttons, configured through its Builder. The Builder writes
 * texts, listeners, cancelability and an image URL straight into the dialog's fields. The views
 * exist only after onCreate, so show first lets the platform create them, then applies button
 * texts, click handlers and cancelability. Each button runs its listener and then dismisses the
 * dialog.
 */
package com.jalsalia.vshhc.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.R;

import net.tsz.afinal.db.utils.GlideUtils;

public class UpdateDialog extends Dialog{

    private LinearLayout contentView ;

    private ImageView imageView;

    private Button leftButton;

    private Button rightButton;

    /**
     * Defaults to false, so unless setCancelAble(true) is called, the back key does not close the
     * dialog.
     */
    private boolean isCancel;

    private String leftText;
    private String rightText;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    private String imageUrl;

    /**
     * The Builder uses this constructor, so built dialogs always get the
     * CustomUIStyle_SimpleCustomDialog theme.
     */
    public UpdateDialog(Context context) {
        super(context, R.style.CustomUIStyle_SimpleCustomDialog);

    }

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after onCreate, which runs on the first show. So an image set
        // earlier through Builder.setImage is loaded here.
        setContentView(R.layout.update_dialog_layout);

        imageView = (ImageView) findViewById(R.id.image_content);
        contentView = findViewById(R.id.content_layout);
        leftButton = findViewById(R.id.custom_dialog_btns_left_bt);
        rightButton = findViewById(R.id.custom_dialog_btns_right_bt);
        if (imageUrl != null){
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtils.loadRoundImage(getContext(), imageUrl, 2, imageView);
        }
    }

    @Override
    public void show() {
        // super.show must run first: on the first show it triggers onCreate. Before that the
        // buttons are null, and the wiring below would be skipped.
        super.show();
        show(this);
    }

    /**
     * Each call sets the button texts, click listeners and cancelability again, so Builder changes
     * made before a later show take effect at that show.
     */
    public void show(final UpdateDialog dialog){
        if (dialog == null){
            return;
        }
        if ( dialog.rightButton != null ){
            dialog.rightButton.setText(rightText);
            dialog.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener, if set through rightBtn, runs before dismiss.
                    if (dialog.rightListener != null){
                        dialog.rightListener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });
        }
        if ( dialog.leftButton != null){
            dialog.leftButton.setText(leftText);
            dialog.leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener, if set through leftBtn, runs before dismiss.
                    if (dialog.leftListener != null){
                        dialog.leftListener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });
        }
        dialog.setCancelable(isCancel);
    }

    public static class Builder {
        private UpdateDialog mDialog;
        private Context mContext;

        public Builder(Context context) {
            mDialog = new UpdateDialog(context);
            mContext = context;
        }

        public Builder rightBtn(String rightText, View.OnClickListener listener){
            // Values go straight into the dialog, so changes made even after create apply at the
            // next show.
            mDialog.rightText = rightText;
            mDialog.rightListener = listener;
            return this;
        }

        public Builder leftBtn(String leftText,View.OnClickListener listener){
            mDialog.leftText = leftText;
            mDialog.leftListener = listener;
            return  this;
        }

        public Builder setCancelAble(boolean isCancel){
            mDialog.isCancel = isCancel;
            return this;
        }

        /**
         * Before the first show imageView is null, so only the URL is stored and onCreate loads it
         * later. After that the image loads at once. The method returns void, so it ends a Builder
         * chain.
         */
        public void setImage(String url){
            //图片
            mDialog.imageUrl = url;
            if (mDialog.imageView != null){
                mDialog.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.loadRoundImage(mContext, url, 2, mDialog.imageView);
            }
        }


        /**
         * Returns the same dialog instance on every call rather than building a new one.
         */
        public UpdateDialog create(){

            return mDialog;
        }
    }



}
