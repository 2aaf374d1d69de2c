/*
 * Runs an add-to-cart step that needs a picture captcha. It shows a dialog, fetches a captcha, and
 * on confirm sends the typed code with the captcha's uuid to the cart controller. Shared state
 * lives on the inflated view: the fetched AddToCartCaptcha sits under the TAG_DATA key, and the
 * trimmed input sits on the EditText's plain tag. The input tag is set by validateInput and read
 * right after by the confirm listener. Success dismisses the dialog and reports to the callback.
 * Failure leaves the dialog open for another try, and cancelling reports a -1 status.
 */
package com.synerel.sdk.cart.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.base.secure.encode.Base64;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.control.ConfirmAddToCardCallback;
import com.synerel.sdk.cart.model.entity.cart.AddToCartCaptcha;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.dialog.CustomDialogOnClickListener;

/**
 * 带验证码的加车逻辑
 */
public class AddToCartCaptchaFlow {
    protected Context mContext;
    /**
     * Read from the intent's "sizeId" extra and sent to addToCart through getSizeId(); it is null
     * if the extra is absent.
     */
    protected String sizeId;
    protected String sizeNum;
    /**
     * May be null; every use checks for null first, so the flow also runs without a listener.
     */
    protected ConfirmAddToCardCallback mVipAPICallback;
    // 验证码数据在视图上的tag key
    protected final int TAG_DATA = 0xFF000001;


    /**
     * Builds the flow and opens the dialog at once; the caller gets no handle to the instance.
     */
    public static void startMe(Context context, Intent intent, ConfirmAddToCardCallback vipAPICallback) {
        AddToCartCaptchaFlow flow = new AddToCartCaptchaFlow(context, intent, vipAPICallback);
        flow.show();
    }

    protected AddToCartCaptchaFlow(Context context, Intent intent, ConfirmAddToCardCallback vipAPICallback) {
        this.mContext       = context;
        this.sizeId = intent.getStringExtra("sizeId");
        this.sizeNum = intent.getStringExtra("sizeNum");
        this.mVipAPICallback = vipAPICallback;
    }

    public String getSizeId() {
        return sizeId;
    }

    /**
     * addToCart reads the value through the getter when the user confirms, so a change made before
     * then is used.
     */
    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public String getSizeNum() {
        return sizeNum;
    }

    public void setSizeNum(String sizeNum) {
        this.sizeNum = sizeNum;
    }

    public void show() {
        showCaptchaCode(mContext);
    }

    /**
     * Inflates the captcha layout, wires refresh, builds and shows the dialog, then asks for the
     * first captcha. The dialog is visible before any picture arrives.
     */
    protected void showCaptchaCode(final Context context) {
        final View addressView = LayoutInflater.from(context).inflate(R.layout.cart_captcha_verify, null);

        final EditText inputET = (EditText) ViewHolderUtil.get(addressView, R.id.secure_check_ET);
        ImageView imageIV = (ImageView) ViewHolderUtil.get(addressView, R.id.secure_check_pic_IV);
        View refreshV = ViewHolderUtil.get(addressView, R.id.secure_check_refresh_IV);

        //清空图片
        imageIV.setImageDrawable(null);
        //绑定刷新动作
        View.OnClickListener refreshClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                onRefreshClicked(v, addressView);
            }
        };
        // Tapping the picture or the refresh icon does the same thing: it fetches a new captcha.
        imageIV.setOnClickListener(refreshClickListener);
        refreshV.setOnClickListener(refreshClickListener);

        // 显示对话框
        CustomDialogOnClickListener addressConfirmListener = new CustomDialogOnClickListener() {
            @Override
            public boolean triggerDismiss(DialogInterface dialog) {
                // If no captcha is loaded or the field is empty, validation fails and the dialog
                // stays as it is.
                if (!validateInput(addressView)) {
                    return false;
                }

                // The tag holds the trimmed text that validateInput stored just above, not the raw
                // field content.
                String captchaCode = (String) inputET.getTag();
                addToCartWithCaptcha(context, dialog, addressView, captchaCode);
                // Returns false in both branches; the dialog is closed only by
                // onAddToCartWithCaptchaSuccess.
                return false;
            }

            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        };

        Dialog dialog = new CustomDialogBuilder(context)
                .content(addressView)
                .leftBtn(R.string.cart_captcha_addtocart_label, addressConfirmListener)
                .build();

        dialog.show();
        // Back or outside cancellation goes to onUserCanceled, which reports a cancel but sends no
        // add-to-cart call.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onUserCanceled(context, addressView, dialog);
            }
        });

        // 请求验证码
        requestCaptchaCode(context, addressView);
    }

    protected void onRefreshClicked(View clickView, View captchaView) {
        requestCaptchaCode(captchaView.getContext(), captchaView);
    }

    /**
     * 用户放弃
     */
    protected void onUserCanceled(Context context, View cartView, DialogInterface dialog) {
        // The status code -1 together with the localized cancel text is how the callback learns
        // the user gave up.
        if (mVipAPICallback != null) {
            mVipAPICallback.onCanceled(new VipAPIStatus(-1, context.getString(R.string.cart_captcha_addtocart_tip_cancel)));
        }
    }

    // ////////////////////////////
    // 请求验证码
    // ////////////////////////////

    protected void requestCaptchaCode(final Context context, final View captchaView) {
        // 清空验证码数据
        captchaView.setTag(TAG_DATA, null);

        // TAG_DATA was cleared just before this call. Until the new response arrives, or if it
        // fails, validateInput sees no captcha and asks for one again instead of submitting an old
        // uuid.
        CartCreator.getCartController().requestCaptcha(context, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                onRequestCaptchaCodeSuccess(context, captchaView, data);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestCaptchaCodeFailed(context, captchaView, apiStatus);
            }
        });
    }

    /**
     * 申请参数成功
     */
    protected void onRequestCaptchaCodeSuccess(Context context, View captchaView, Object data) {
        // Clears the typed code, stores the new captcha and shows its picture, because an old
        // answer can't match a new image.
        EditText verifyET = (EditText) ViewHolderUtil.get(captchaView, R.id.secure_check_ET);
        ImageView imageIV = (ImageView) ViewHolderUtil.get(captchaView, R.id.secure_check_pic_IV);

        // 清空验证码
        verifyET.setText(null);

        // 保存验证码数据
        AddToCartCaptcha captcha = (AddToCartCaptcha) data;
        captchaView.setTag(TAG_DATA, captcha);

        // 生成验证码图片
        Bitmap bitmap = null;
        // picString is Base64 text for an image. BitmapFactory returns null if the bytes are not
        // an image, and a null captcha also leaves bitmap null, which clears the ImageView.
        if (captcha != null) {
            byte[] array = Base64.decode(captcha.picString);
            bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
        }
        imageIV.setImageBitmap(bitmap);
    }

    /**
     * Shows only an error; TAG_DATA stays null, so the next confirm or refresh asks again.
     */
    protected void onRequestCaptchaCodeFailed(Context context, View captchaView, VipAPIStatus apiStatus) {
        CartSupport.showError(context, apiStatus.getMessage());
    }

    /**
     * Two checks, in order: a captcha must be loaded, then the trimmed input must be non-empty.
     * For example, input "  ab3 " passes and is stored as "ab3".
     */
    protected boolean validateInput(View captchaView) {
        AddToCartCaptcha captcha = (AddToCartCaptcha) captchaView.getTag(TAG_DATA);
        if (captcha == null) {
            requestCaptchaCode(captchaView.getContext(), captchaView);
            return false;
        }

        EditText verifyET = (EditText) ViewHolderUtil.get(captchaView, R.id.secure_check_ET);
        String postString = verifyET.getText().toString().trim();
        if (TextUtils.isEmpty(postString)) {
            CartSupport.showTip(captchaView.getContext(), captchaView.getResources().getString(R.string.cart_captcha_addtocart_tip_noinput));
            return false;
        }
        verifyET.setTag(postString);
        return true;
    }

    protected void addToCartWithCaptcha(final Context context, final DialogInterface dialog, final View captchaView, final String input) {
        // validateInput has just confirmed this tag is not null, in the same click.
        AddToCartCaptcha captcha = (AddToCartCaptcha) captchaView.getTag(TAG_DATA);

        // 显示确认进度条
        CartSupport.showProgress(context);

        // The size id and count come from the getters and the code from validateInput; the captcha
        // uuid links the answer to the picture shown.
        CartCreator.getCartController().addToCart(context, getSizeId(), getSizeNum(), input, captcha.uuid, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                CartSupport.hideProgress(context);
                onAddToCartWithCaptchaSuccess(context, dialog, captchaView, input, data);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                CartSupport.hideProgress(context);
                onAddToCartWithCaptchaFailed(context, dialog, captchaView, input, apiStatus);
            }
        });
    }

    /**
     * Dismisses the dialog before notifying, so the callback runs after the captcha UI is closed.
     */
    protected void onAddToCartWithCaptchaSuccess(Context context, DialogInterface dialog, View captchaView, String input, Object data) {
        dialog.dismiss();
        if (mVipAPICallback != null) {
            mVipAPICallback.onAddToCartSuccess(data);
        }
    }

    /**
     * Uses the server message when one is given, or else a local generic error. The dialog and
     * captcha stay as they are.
     */
    protected void onAddToCartWithCaptchaFailed(Context context, DialogInterface dialog, View captchaView, String input, VipAPIStatus apiStatus) {
        if (!TextUtils.isEmpty(apiStatus.getMessage())) {
            CartSupport.showError(context, apiStatus.getMessage());
        } else {
            CartSupport.showError(context, context.getString(R.string.cart_captcha_addtocart_err));
        }
    }
}
