/*
 * Shows one ad image from a SalesADDataItemV2 passed under KEY_DATA. The image is downloaded to a
 * file, then shown animated if its URL ends in .gif, or as a plain image otherwise. The item rides
 * on the image view's tag. A tap hands it to AdDispatchManager, records a click event when
 * DIALOG_TYPE is TYPE_REGISTER, and closes the dialog.
 */
package com.jalsalia.vshhc.sale.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.io.File;
import java.io.IOException;

import net.tsz.afinal.db.utils.GlideUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AdDialogActivity extends BaseActivity {
    private GifImageView mGifImageView;
    private ImageView mImageViewCancel;
    public static final String KEY_DATA = "key_data";
    /**
     * An optional extra naming the caller; only TYPE_REGISTER changes behaviour, by adding the
     * click event.
     */
    public static final String DIALOG_TYPE = "dialog_type";
    public static final String TYPE_REGISTER = "type_register";
    /**
     * Stays null when the extras or the item are missing; the empty check in the click listener
     * covers that case.
     */
    public String type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mGifImageView = (GifImageView) findViewById(R.id.gif_image);
        mImageViewCancel = (ImageView) findViewById(R.id.image_cancel);
    }

    @Override
    protected void initListener() {
        mGifImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SalesADDataItemV2 item = (SalesADDataItemV2) view.getTag();
                AdDispatchManager.dispatchAd(AdDialogActivity.this, item);
                if(!TextUtils.isEmpty(type)){
                    if(type.equals(TYPE_REGISTER)){
                        CpEvent.trig(CpBaseDefine.EVENT_REGISTER_CLICK_TICKETBANNER);
                    }
                }
                finish();
            }
        });
        mImageViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Touches outside the window are ignored. Only the cancel image, an image tap or a failed
        // download or decode closes the dialog.
        setFinishOnTouchOutside(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getSerializable(KEY_DATA) != null) {
            final SalesADDataItemV2 item = (SalesADDataItemV2) bundle.getSerializable(KEY_DATA);
            mGifImageView.setTag(item);
            GlideUtils.downloadFile(this, item.adImage.adImageUrl, new GlideUtils.ImageDownloadCallback() {
                @Override
                public void finish(File imageFile) {
                    // The suffix test is case-sensitive: a URL ending in .GIF, for example, takes
                    // the else branch and is shown as a still image.
                    if (item.adImage.adImageUrl.endsWith(".gif")) {
                        try {
                            // GifDrawable reads the file and throws IOException when it cannot
                            // decode it; the dialog then closes rather than stay empty.
                            GifDrawable gifDrawable = new GifDrawable(imageFile);
                            mGifImageView.setImageDrawable(gifDrawable);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The call is qualified because this callback's own finish(File)
                            // shadows Activity.finish() inside the anonymous class.
                            AdDialogActivity.this.finish();
                        }
                    } else {
                        mGifImageView.setImageURI(Uri.fromFile(imageFile));
                    }
                }

                @Override
                public void loadError(Drawable errorDrawable) {
                    AdDialogActivity.this.finish();
                }
            });
            // Read only when an item was supplied, so a missing KEY_DATA leaves type null.
            type = (String) bundle.get(DIALOG_TYPE);
        }
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_ad_dialog;
    }

}
