/*
 * Shows a modal result dialog built from three intent extras: winTxt for the message, winPhoto for
 * the image loaded into a round view, and winUrl for the page the action button opens. initView
 * reads the extras and blocks dismissal by outside taps. initData fills the views, and onClick
 * closes the dialog from either button.
 */
package com.jalsalia.vshhc.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.base.widget.CircleImageView;

import net.tsz.afinal.db.utils.GlideUtils;

public class WinDialogActivity extends BaseActivity implements View.OnClickListener {
    private CircleImageView winPhoto;
    private TextView winTxt;
    private String mWinTxt;
    private String mWinPhoto;
    private ImageView winCancel;
    private ImageView winBtn;
    private String mWinUrl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Outside touches do not close it, so only the cancel or action button ends the dialog.
        setFinishOnTouchOutside(false);
        winBtn = (ImageView) findViewById(R.id.win_btn);
        winCancel = (ImageView) findViewById(R.id.win_cancel);
        winPhoto = (CircleImageView)findViewById(R.id.win_photo);
        winTxt = (TextView) findViewById(R.id.win_text);
        mWinTxt = getIntent().getStringExtra("winTxt");
        mWinPhoto = getIntent().getStringExtra("winPhoto");
        mWinUrl = getIntent().getStringExtra("winUrl");


    }

    @Override
    protected void initListener() {
        winBtn.setOnClickListener(this);
        winCancel.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An empty or missing text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mWinTxt)){
            winTxt.setText(mWinTxt);
        }
        // Forces the photo to a 114 dp square. If the view has no layout params, fresh
        // wrap-content params are created, and both sizes are then overwritten anyway.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) winPhoto.getLayoutParams();
        if (layoutParams == null){
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = Utils.dip2px(this, 114);
        layoutParams.height = Utils.dip2px(this, 114);
        winPhoto.setLayoutParams(layoutParams);
        GlideUtils.loadImage(this, winPhoto, mWinPhoto, R.drawable.ic_launcher, 0, false, false);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.win_layout;
    }

    @Override
    public void onClick(View view) {
        if (view.equals(winCancel)){
            finish();
        }else if (view.equals(winBtn)){
            // With no URL the button only closes the dialog. Otherwise the page opens and the
            // dialog still finishes, so it does not remain behind the page.
            if (!TextUtils.isEmpty(mWinUrl)){
                HHCCommonWebActivity.startCommonWebActivity(this, mWinUrl, getString(R.string.app_name));
            }
            finish();
        }
    }
}
