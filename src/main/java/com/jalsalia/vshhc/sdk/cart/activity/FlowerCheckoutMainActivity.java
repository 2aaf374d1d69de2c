/*
 * Checkout screen that reuses the SDK's CheckoutMainActivity and puts a confirm dialog in front of
 * the back key. The left button finishes checkout, while the right button is given no listener.
 */
package com.jalsalia.vshhc.sdk.cart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.checkout.ui.CheckoutMainActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.jalsalia.vshhc.R;

public class FlowerCheckoutMainActivity extends CheckoutMainActivity {

    public static void startMe(Context context) {
        Intent intent = new Intent(context, FlowerCheckoutMainActivity.class);
        //如果不是从Activity中启动，添加上flag,否则会异常
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not leave the screen directly; only
        // the dialog's left button finishes it.
        checkBackPressed();
    }

    /**
     * Public, so other code can raise the same leave-checkout prompt that the back key shows.
     */
    public void checkBackPressed() {
        new CustomDialogBuilder(this)
                .text(R.string.tips_for_cancel_pay)
                .leftBtn(R.string.label_let_it_go, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .rightBtn(R.string.label_go_on_pay, null)
                .build().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
