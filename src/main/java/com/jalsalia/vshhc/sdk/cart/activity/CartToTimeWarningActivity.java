/*
 * Shows a modal two-button prompt whose message comes from an optional CartToTimeWarningExtra in
 * the launching intent. One button just closes the prompt. The other opens the cart screen when a
 * session is logged in, and then closes the prompt either way.
 */
package com.jalsalia.vshhc.sdk.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.cart.ui.activity.CartMainActivity;
import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.model.page.CartToTimeWarningExtra;

public class CartToTimeWarningActivity extends BaseActivity implements View.OnClickListener {

    TextView DialogMessageTv = null;
    TextView cancelTv = null;
    TextView confirmTv = null;

    private CartToTimeWarningExtra mExtra;
    /**
     * Default message string resource, used when the intent carries no extra under
     * key_intent_data.
     */
    int message = R.string.notification_clear_cart_content;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the dialog-styled window do not dismiss it, so the user must pick one of
        // the two buttons.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.prompt_dialog);

        mExtra = (CartToTimeWarningExtra) getIntent().getSerializableExtra("key_intent_data");

        if (mExtra != null){
            message = mExtra.message;
        }
        DialogMessageTv = (TextView) findViewById(R.id.tv_dialog_msg);
        cancelTv = (TextView) findViewById(R.id.tv_dialog_cancel);
        confirmTv = (TextView) findViewById(R.id.tv_dialog_confirm);
        DialogMessageTv.setText(message);
        cancelTv.setText(R.string.know);
        confirmTv.setText(R.string.go_to_shopping_cart);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                finish();
                break;
            case R.id.tv_dialog_confirm:
                if (Session.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(this,CartMainActivity.class);
                    startActivity(intent);
                }
                // Finishing runs whether or not the cart was opened, so a logged-out user just
                // sees the prompt close.
                finish();
                break;
        }
    }

}
