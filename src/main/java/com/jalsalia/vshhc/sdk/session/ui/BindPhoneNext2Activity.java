/*
 * Runs a password step in the phone-binding flow, working through the controller inherited from
 * BindBaseActivity. It shows the avatar URL the controller supplies and lets the user toggle
 * password visibility. On the register button it validates the password before passing it to the
 * controller's register call. A successful register shows a dialog, and closing that dialog runs
 * the session callback and sends the local broadcast "action_bind_success". Failure codes 20201
 * and 20220 fall back to phonyBind. Other failures only show a toast.
 */
package com.jalsalia.vshhc.sdk.session.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.db.utils.GlideUtils;

public class BindPhoneNext2Activity extends BindBaseActivity implements View.OnClickListener {

    private ImageView mAvatorImg;
    private CheckBox mPasswordCheckBox;
    private EditText mPasswordEditText;
    /**
     * Set only when register succeeds; the dismiss listener attached to it finishes the flow.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_next2);
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initView(Bundle savedInstanceState) {

        mAvatorImg = (ImageView) findViewById(R.id.avatar);
        mPasswordEditText = (EditText) findViewById(R.id.password);
        mPasswordCheckBox = (CheckBox) findViewById(R.id.password_visible);
        // The controller must already hold its avatar URL here, since it is read once during view
        // setup.
        setAvator(mBindPhoneController.getAvatorUrl());
        mPasswordCheckBox.setOnCheckedChangeListener(mChangeListener);
        findViewById(R.id.register).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void setAvator(String avatorUrl) {
        // An empty or null URL leaves the avatar view untouched.
        if (!TextUtils.isEmpty(avatorUrl)) {
            if (avatorUrl.contains("http:") || avatorUrl.contains("https:")) {
                GlideUtils.loadImage(BindPhoneNext2Activity.this, mAvatorImg, avatorUrl, R.drawable.mine_avatar_flower, 0, false, false);
            } else {
                GlideUtils.loadImage(BindPhoneNext2Activity.this, mAvatorImg, "file://" + avatorUrl, R.drawable.mine_avatar_flower, 0, false, false);
            }
        }
    }

    private CompoundButton.OnCheckedChangeListener mChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checked shows the text in clear, and unchecked masks it.
            if (isChecked) {
                mPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text. An empty field is skipped, because there is nothing to position.
            if (!TextUtils.isEmpty(mPasswordEditText.getText())) {
                mPasswordEditText.setSelection(String.valueOf(mPasswordEditText.getText()).length());
            }
        }
    };

    /**
     * Accepts 6 to 20 ASCII letters and digits that are neither all digits nor all letters. For
     * example, "abc123" passes, while "123456", "abcdef" and "ab12" (too short) fail. Null returns
     * false.
     */
    protected boolean checkPassword(String password) {
        if (password == null) {
            return false;
        }
        try {
            String reg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
            Pattern pattern = Pattern.compile(reg);
            Matcher mat = pattern.matcher(password);
            return mat.matches();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The event fires before finish, so it is recorded even though the screen closes
                // at once.
                CpEvent.trig(CpBaseDefine.EVENT_UNION_PWD_BACK);
                finish();
                break;
            case R.id.register:
                // The next-step event fires on every tap, before any validation.
                CpEvent.trig(CpBaseDefine.EVENT_UNION_PWD_NEXT);
                // Leading and trailing spaces are trimmed off, so the value sent to register may
                // be shorter than what was typed.
                final String password = mPasswordEditText.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(R.string.account_find_input_password);
                } else if (checkPassword(password)) {
                    // The second argument is passed as null.
                    mBindPhoneController.register(password, null, new VipAPICallback() {
                        @Override
                        public void onSuccess(Object data) {
                            mDialog = new CustomDialogBuilder(BindPhoneNext2Activity.this)
                                    .text(mBindPhoneController.getBindSuccessDialogNotify(BindPhoneNext2Activity.this))
                                    .midBtn(getResources().getString(R.string.bind_known), null)
                                    .build();
                            // The session callback and broadcast run only after the user dismisses
                            // the dialog, however it is closed, and not when register itself
                            // returns.
                            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mBindPhoneController.sessionCallback();
                                    LocalBroadcasts.sendLocalBroadcast("action_bind_success");
                                }
                            });
                            mDialog.show();
                        }

                        @Override
                        public void onFailed(VipAPIStatus status) {
                            // Only these two codes trigger the phonyBind fallback, and every other
                            // code just shows the server message.
                            if (status.getCode() == 20201
                                    || status.getCode() == 20220) {
                                mBindPhoneController.phonyBind(new VipAPICallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // On fallback success the login-success callback runs, the
                                        // same success broadcast is sent, and
                                        // BindPhoneDialogActivity is started 100 ms later on the
                                        // application handler.
                                        mBindPhoneController.onLoginSuccessCallback();
                                        LocalBroadcasts.sendLocalBroadcast("action_bind_success");
                                        BaseApplication.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                BindPhoneDialogActivity.startMe(BindPhoneNext2Activity.this);
                                            }
                                        }, 100);
                                    }

                                    @Override
                                    public void onFailed(VipAPIStatus status) {
                                        // The fallback failure path also calls sessionCallback and
                                        // sends "action_bind_success". Listeners therefore receive
                                        // that action whether phonyBind succeeds or fails.
                                        ToastUtils.showToast(status.getCode(), status.getMessage());
                                        mBindPhoneController.sessionCallback();
                                        LocalBroadcasts.sendLocalBroadcast("action_bind_success");
                                    }
                                });
                            } else {
                                ToastUtils.showToast(status.getCode(), status.getMessage());
                            }
                        }
                    });
                } else {
                    // Reached when the trimmed password is non-empty but fails checkPassword.
                    ToastUtils.showToast(R.string.bind_notice6);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected String getStatisticsPageName() {
        // Returns the fixed page name "union_pwd" for this screen.
        return "union_pwd";
    }
}
