/*
 * Builds a vertical password field from an inflated layout: an EditText, an icon that switches
 * between masked and plain text, a clear icon, and two tip views for length and format. XML
 * attributes read once in init set the hint, the minimum and maximum length, and whether checks
 * apply. Every edit passes through one internal TextWatcher. It refreshes the tips from
 * isPasswordLenOk and isPasswordFormatOk, forwards the event to the single watcher set by
 * addTextChangedListener, and shows the clear icon only while text is present. isValidPassword
 * combines both checks for callers.
 */
package com.synerel.sdk.uilib.widget.password;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.ui_lib.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 组合密码输入控件<br>
 * 使用说明：<br>
 * 1、在xml布局中添加自定义view，如：<br>
 *
 * <pre>
 * &lt;com.synerel.sdk.uilib.widget.password.PasswordEditor
 * xmlns:pswd="http://schemas.android.com/apk/res-auto"
 * android:id="@+id/pswd_edit"
 * android:layout_width="match_parent"
 * android:layout_height="wrap_content"
 * pswd:passwordMaxLength="15"
 * pswd:checkValidate="true"
 * /&gt;
 * 2、Activity中绑定自定义控件，如：
 * &#64;ViewInject(R.id.pswd_edit)
 * PasswordEditor mPasswordEditor;
 * </pre>
 *
 * 3、接口和属性说明：<br>
 * {@link #setShowPasswordModel(boolean)}// 设置密码输入框显示模式，true为显示明文，false为隐藏密码<br>
 * {@link #getEditText()} // 获取EditText对象，用以添加EditText的输入检测{@link #addTextChangedListener(TextWatcher)};<br>
 * {@link #setEditFocusChangeListener(View.OnFocusChangeListener)}设置EditText焦点监听来隐藏键盘{@link #hideSoftInput()}<br>
 * {@link #setPattern(Pattern)}设置输入框密码判断的正则表达式<br>
 * <p/>
 * PasswordEditor属性<br>
 * app:checkValidate="true"// 是否检测密码格式<br>
 * app:passwordMaxLength="15"// 密码输入框最大输入长度<br>
 * app:passwordMinLength="6"// 密码输入框最小输入长度<br>
 * app:passwordHint="这是一个例子"// 设置密码输入框提示文字<br>
 */
public class PasswordEditor extends LinearLayout implements View.OnClickListener {
    /**
     * Default format rule, which setPattern can replace: the text must begin with a run of digits,
     * letters or listed symbols, directly followed by a run from a different one of those three
     * groups. Because isPasswordFormatOk uses find with ^ anchors, only the start is tested, so
     * "12ab!" matches through digits then letters, while "abc" or "123" alone do not.
     */
    private Pattern mPattern = Pattern
            .compile("^([0-9]+)([a-zA-Z]+)|^([0-9]+)([`\\-\\=\\[\\];',./~!@#$%^&*()_\\+{}|:\"<>?]+)|^([`\\-\\=\\[\\];',./~!@#$%^&*()_\\+{}|:\"<>?]+)([0-9]+)"
                    + "|^([`\\-\\=\\[\\];',./~!@#$%^&*()_\\+{}|:\"<>?]+)([a-zA-Z]+)|^([a-zA-Z]+)([0-9]+)"
                    + "|^([a-zA-Z]+)([`\\-\\=\\[\\];',./~!@#$%^&*()_\\+{}|:\"<>?]+)");
    private ImageView mImageView;
    private ImageView mClearImg;
    private EditText mEditText;
    private IEditObserver mObserver;
    /**
     * Holds a single outside watcher; addTextChangedListener overwrites it instead of adding to a
     * list.
     */
    private TextWatcher mWatcher;
    /**
     * Starts true, but init immediately calls setShowPasswordModel(false), so the field opens
     * masked and this flag reads false.
     */
    private boolean mShowPwd = true;
    private TextView mPasswordLenTip;
    private TextView mPasswordFormatTip;
    /**
     * Stays false when the view is built without attributes, which puts both checks into lenient
     * mode.
     */
    private boolean mCheckValidate;
    /**
     * Zero unless attributes are supplied; it is only compared when mCheckValidate is true.
     */
    private int mMinLen;

    public PasswordEditor(Context context) {
        this(context, null);
    }

    public PasswordEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        inflate(getContext(), R.layout.sdk_password_view, this);

        mEditText = (EditText) this.findViewById(R.id.password_edit);
        mImageView = (ImageView) findViewById(R.id.password_mask);
        mClearImg = (ImageView) findViewById(R.id.password_close);
        mPasswordLenTip = (TextView) findViewById(R.id.length_require);
        mPasswordFormatTip = (TextView) findViewById(R.id.format_require);
        mClearImg.setOnClickListener(this);
        mImageView.setOnClickListener(this);

        // Without an AttributeSet none of this runs: no hint, no length filter, and checks stay
        // off, yet the tip views keep their layout visibility.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PasswordEditor);

            String hint = ta.getString(R.styleable.PasswordEditor_passwordHint);
            if (!TextUtils.isEmpty(hint)) {
                mEditText.setHint(hint);
            }

            // Falls back to the library integer resource when the XML attribute is absent; the
            // maximum below works the same way.
            int min = ta.getInt(R.styleable.PasswordEditor_passwordMinLength,
                    getResources().getInteger(R.integer.password_min_len));
            mMinLen = min;

            int max = ta.getInt(R.styleable.PasswordEditor_passwordMaxLength,
                    getResources().getInteger(R.integer.password_max_len));
            // The LengthFilter caps both typing and setText at max characters, and it replaces any
            // filters set in the layout.
            mEditText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(max)
            });

            mCheckValidate = ta.getBoolean(R.styleable.PasswordEditor_checkValidate, true);
            // recycle must come after the last read from ta.
            ta.recycle();
            if (!mCheckValidate) {
                mPasswordLenTip.setVisibility(View.GONE);
                mPasswordFormatTip.setVisibility(View.GONE);
            }
        }

        // Runs before any observer can be registered, so mObserver is null here and no
        // onMaskChanged fires during construction.
        setShowPasswordModel(false);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mWatcher != null) {
                    mWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mWatcher != null) {
                    mWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // A tip is enabled while its requirement is currently met; how that looks depends
                // on the layout's styling.
                if (isPasswordLenOk()) {
                    mPasswordLenTip.setEnabled(true);
                } else {
                    mPasswordLenTip.setEnabled(false);
                }

                if (isPasswordFormatOk()) {
                    mPasswordFormatTip.setEnabled(true);
                } else {
                    mPasswordFormatTip.setEnabled(false);
                }

                // The tips are refreshed before the outside watcher runs, so that watcher can read
                // the updated validity.
                if (mWatcher != null) {
                    mWatcher.afterTextChanged(s);
                }

                if (!TextUtils.isEmpty(s.toString())) {
                    mClearImg.setVisibility(VISIBLE);
                } else {
                    mClearImg.setVisibility(GONE);
                }

            }
        });
    }

    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.password_mask) {
            // Toggles relative to the mode applied last.
            setShowPasswordModel(!mShowPwd);
        } else if (v.getId() == R.id.password_close) {
            // setText("") also fires afterTextChanged, which hides the icon as well and recomputes
            // both tips for empty text.
            mEditText.setText("");
            mClearImg.setVisibility(GONE);
        }
    }

    public void setShowPasswordModel(boolean showPassword) {
        if (showPassword) {
            mImageView.setImageResource(R.drawable.btn_pw_show);

            // HideReturnsTransformationMethod shows the characters in plain form.
            mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            if (mObserver != null) {

                mObserver.onMaskChanged(true);
            }
        } else {
            mImageView.setImageResource(R.drawable.btn_pw_hide);
            mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

            if (mObserver != null) {
                mObserver.onMaskChanged(false);
            }
        }
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text before the flag is updated.
        mEditText.setSelection(mEditText.getText().toString().length());
        mShowPwd = showPassword;
    }

    public void setObserver(IEditObserver observer) {
        this.mObserver = observer;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        this.mWatcher = watcher;
    }

    public void setEditFocusChangeListener(View.OnFocusChangeListener listener) {
        mEditText.setOnFocusChangeListener(listener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mEditText.setOnEditorActionListener(listener);
    }

    public void setSelection() {
        mEditText.setSelection(mEditText.getText().toString().length());
    }

    /**
     * Returns the raw text, without trimming.
     */
    public String getPassword() {
        return mEditText.getText().toString();
    }

    public void setText(String str) {
        mEditText.setText(str);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public boolean isPasswordLenOk() {
        // With checks on and a minimum of 6, "abc12" fails at length 5. With checks off, any
        // non-empty text passes.
        if (mCheckValidate) {
            return mEditText.getText().toString().length() >= mMinLen;
        } else {
            return mEditText.getText().toString().length() > 0;
        }
    }

    public boolean isPasswordFormatOk() {
        if (mCheckValidate) {
            String text = mEditText.getText().toString();
            // Stripping the listed symbols first rejects text that is empty or made only of
            // symbols; for example, "!!!" becomes "" and fails. The pattern is then matched
            // against the original, unstripped text.
            text = text.replaceAll("[`\\-\\=\\[\\];',./~!@#$%^&*()_\\+{}|:\"<>?]", "");
            if (TextUtils.isEmpty(text)) {
                return false;
            }
            Matcher rightName = mPattern.matcher(mEditText.getText().toString());
            return rightName.find();
        } else {
            return true;
        }
    }

    /**
     * A custom pattern is also used with find, so it needs its own anchors to constrain the whole
     * text. The symbol-only pre-check in isPasswordFormatOk still applies before it.
     */
    public void setPattern(Pattern pattern) {
        mPattern = pattern;
    }

    /**
     * True only when the format check and the length check both pass under the current
     * mCheckValidate mode.
     */
    public boolean isValidPassword() {
        return isPasswordFormatOk() && isPasswordLenOk();
    }
}
