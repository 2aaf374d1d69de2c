/*
 * Wraps a verification-code EditText and a send button whose label and enabled state follow a
 * countdown. Clicking the button clears the input and notifies the callback; the caller then
 * starts the countdown with startCount. startCount disables the button via
 * setState(STATE_COUNTING) and shows the remaining seconds once per second. When the timer
 * finishes, or cancleCount is called, the button becomes enabled again with the request color and
 * text; only a finished timer calls onTickFinish. Appearance comes from XML attributes read once
 * in init, with library resources as defaults.
 */
package com.synerel.sdk.uilib.widget.verifycode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.example.administrator.ui_lib.R;

/**
 * 验证码输入框控件
 *
 */
public class VerifyCodeWidget extends RelativeLayout implements View.OnClickListener {

    /**
     * Values for setState. COUNTING and DISABLE both disable the button and use the count color,
     * while only CLICK restores the request text.
     */
    public final static int STATE_COUNTING = 0;

    public final static int STATE_CLICK = 1;

    public final static int STATE_DISABLE = 2;

    private EditText mEditText;

    private Button mSendButton;

    /**
     * Set through setCallback and may stay null; every use checks for null first.
     */
    private IVerifycationCallback mCallback;

    /**
     * 倒数计时器
     */
    private CountDownTimer mCountTimer;

    /**
     * 当前计时器的总时长
     */
    private long mCountTime;

    /**
     * 是否正在倒数计时
     */
    private boolean mIsTicking;

    /**
     * 获取验证字串颜色
     */
    private int mRequestTxtColor;

    /**
     * 倒数计时颜色
     */
    private int mCountTxtColor;

    /**
     * 获取验证码字样
     */
    private String mRequestText;

    /**
     * 当前状态
     */
    private int mState;

    public VerifyCodeWidget(Context context) {
        this(context, null);
    }

    public VerifyCodeWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // inflate attaches the layout to this widget and returns it, so the lookups below search
        // the inflated children.
        View mView = inflate(getContext(), R.layout.sdk_verification_code_view, this);

        mEditText = (EditText) mView.findViewById(R.id.verification_code);

        mSendButton = (Button) mView.findViewById(R.id.send_verification_code_button);
        mSendButton.setOnClickListener(this);

        // Colors and mRequestText are filled from attributes. Without them the default colors and
        // the resend string are used.
        if (attrs != null) {
            TypedArray mTypeArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerifycationWidget);

            mCountTxtColor = mTypeArray.getColor(R.styleable.VerifycationWidget_btnCountColor,
                    getResources().getColor(R.color.verification_count_color));

            mRequestTxtColor = mTypeArray.getColor(R.styleable.VerifycationWidget_btnCountColor,
                    getResources().getColor(R.color.verification_request_color));

            // The button background is replaced only when the attribute is given; otherwise the
            // layout's background stays.
            Drawable bg = mTypeArray.getDrawable(R.styleable.VerifycationWidget_btnBg);
            if (bg != null) {
                mSendButton.setBackgroundDrawable(bg);
            }

            int txtInputColor = mTypeArray.getColor(R.styleable.VerifycationWidget_inputTextColor,
                    getResources().getColor(R.color.verification_txt_color));
            mEditText.setTextColor(txtInputColor);

            int inputHintColor = mTypeArray.getColor(R.styleable.VerifycationWidget_inputHintColor,
                    getResources().getColor(R.color.verification_hint_color));
            mEditText.setHintTextColor(inputHintColor);

            // The size is read in pixels and applied with COMPLEX_UNIT_PX, so density is not
            // applied a second time.
            int txtSzie = mTypeArray.getDimensionPixelSize(R.styleable.VerifycationWidget_inputTextSize,
                    getResources().getDimensionPixelSize(R.dimen.verfication_input_txt_szie));

            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSzie);

            int padding = mTypeArray.getDimensionPixelSize(R.styleable.VerifycationWidget_inputPadding,
                    getResources().getDimensionPixelSize(R.dimen.verfication_input_txt_padding));

            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSzie);
            // Only left padding is set; the top, right and bottom padding become zero.
            mEditText.setPadding(padding, 0, 0, 0);

            String hintStr = mTypeArray.getString(R.styleable.VerifycationWidget_inputHintText);
            if (!TextUtils.isEmpty(hintStr)) {
                mEditText.setHint(hintStr);
            }

            // When the attribute is missing, the button keeps its layout text for now, but
            // mRequestText falls back to the resend string, which STATE_CLICK uses later.
            mRequestText = mTypeArray.getString(R.styleable.VerifycationWidget_btnRequestText);

            if (!TextUtils.isEmpty(mRequestText)) {
                mSendButton.setText(mRequestText);
            } else {
                mRequestText = getResources().getString(R.string.resend_verify);
            }

            mTypeArray.recycle();
        } else {
            // Without attributes only the colors and request text are set; the input keeps its
            // layout styling.
            mCountTxtColor = getResources().getColor(R.color.verification_count_color);
            mRequestTxtColor = getResources().getColor(R.color.verification_request_color);
            mRequestText = getResources().getString(R.string.resend_verify);
        }
    }

    public void setSendButtonText(String text) {
        mSendButton.setText(text);
    }

    public void setSendButtonText(int stringId) {
        mSendButton.setText(stringId);
    }

    public void setSendButtonTextColor(int color) {

        mSendButton.setTextColor(color);
    }

    /**
     * 开始倒计时
     *
     * @param countTime 倒计时总时长（毫秒）
     */
    public void startCount(long countTime) {

        // The timer is rebuilt whenever countTime changes; a running old timer is stopped first.
        if (mCountTimer == null || mCountTime != countTime) {
            // The old timer is cancelled before being replaced; otherwise it would keep running
            // and keep rewriting the button label.
            if (mIsTicking && mCountTimer != null) {
                mCountTimer.cancel();
                mIsTicking = false;
            }
            mCountTime = countTime;

            // One tick per 1000 ms over the whole countTime.
            mCountTimer = new CountDownTimer(countTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 59500 ms left shows 59 followed by the count
                    // suffix string.
                    mSendButton.setText(millisUntilFinished / 1000 + getResources().getString(R.string.resend_verify_count));
                }

                @Override
                public void onFinish() {
                    mIsTicking = false;
                    mSendButton.setEnabled(true);
                    mSendButton.setTextColor(mRequestTxtColor);
                    // Sets the fixed resend string resource, whereas STATE_CLICK sets
                    // mRequestText.
                    mSendButton.setText(R.string.resend_verify);

                    if (mCallback != null) {
                        mCallback.onTickFinish();
                    }
                }
            };
        }

        // Calling startCount again with the same duration while ticking cancels the timer and
        // restarts it from the full countTime; for example, a second startCount(60000) call resets
        // the count.
        if (mIsTicking) {
            mCountTimer.cancel();
        }

        mCountTimer.start();
        // setState only disables and recolors the button; the label comes from onTick.
        setState(STATE_COUNTING);
        mIsTicking = true;
    }

    /**
     * 取消计时器
     */
    public void cancleCount() {

        if (mIsTicking && mCountTimer != null) {
            mCountTimer.cancel();
        }

        // Also applied when nothing was running, so the button always ends up clickable and
        // showing mRequestText.
        mIsTicking = false;
        setState(STATE_CLICK);
    }

    @Override
    public void onClick(View v) {
        // Clears any previous code before the request; the countdown itself is not started here.
        mEditText.setText("");
        if (mCallback != null) {
            mCallback.onRequestVerifiCode();
        }
    }

    /**
     * 设置回调
     */
    public void setCallback(IVerifycationCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 设置当前按钮状态
     */
    public void setState(int state) {
        // An unknown state value only updates mState and leaves the button unchanged.
        mState = state;
        switch (state) {
            case STATE_COUNTING:
                mSendButton.setEnabled(false);
                mSendButton.setTextColor(mCountTxtColor);
                break;
            case STATE_CLICK:

                mSendButton.setText(mRequestText);
                mSendButton.setTextColor(mRequestTxtColor);
                mSendButton.setEnabled(true);
                break;
            case STATE_DISABLE:

                mSendButton.setEnabled(false);
                mSendButton.setTextColor(mCountTxtColor);

                break;

        }
    }

    public void clearInput() {
        mEditText.setText("");
    }

    public void addEditTextWatcher(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public String getInputText() {
        // Leading and trailing whitespace is removed before returning.
        return mEditText.getText().toString().trim();
    }
}
