/*
 * Shows a privacy and agreement prompt as a DialogFragment and reports the user's answer through a
 * Callback. startMe creates it with a pageType argument and a callback; onViewCreated reads
 * pageType back, wires the two buttons and calls initData to fill the text with two tappable title
 * links. Agreeing records the choice through FlowerApplication with pageType and calls onAgree.
 * Declining dismisses this dialog and opens a second, non-cancelable dialog from confirm1, which
 * offers a last chance to agree or calls onReject.
 */
package com.jalsalia.vshhc.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.base.utils.URLUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;

public class PermissionNotifierDialog extends DialogFragment {

    private TextView mPermissionHintText;
    private String pageType;



    /**
     * Runs each time the fragment starts, and skips all window setup when the dialog or its window
     * is null.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Outside taps and the back key both leave the dialog open, so the two buttons are the
            // only way to close it.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for the back key consumes it, on both press and release;
                    // other keys return false and keep their normal handling.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                //整个弹框宽高
                attributes.width = Utils.getScreenWidth(getContext()) - Utils.dip2px(getContext(), 50.0F);
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));// 整个弹框的背景颜色
                // This call replaces the drawable set just above, so the window background ends
                // transparent.
                window.setBackgroundDrawableResource(android.R.color.transparent);//弹框ui背景色为透明色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#ffffff"));//设置状态栏的颜色
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // Later calls win here: the status bar ends transparent, and
                // SYSTEM_UI_FLAG_VISIBLE, which is zero, clears the layout flags set above.
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with no parent drops the layout root's own size; the window size comes from
        // onStart instead.
        View view = inflater.inflate(R.layout.activity_permission_notifier, null, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPermissionHintText = view.findViewById(R.id.permission_content);
        // The page type comes from the arguments, which a recreated dialog gets back.
        pageType = requireArguments().getString("pageType");
        // A recreated dialog has lost the callback that startMe set; a host screen that is a
        // Callback takes its place, so the answer still reaches the caller.
        if (savedInstanceState != null && callback == null && getActivity() instanceof Callback) {
            callback = (Callback) getActivity();
        }
        // Declining closes this dialog and passes the same callback and pageType to confirm1,
        // whose dialog ignores outside taps and the back key.
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            confirm1(getContext(), false,pageType, callback);
        });
        // Agreeing stores the choice for pageType before dismissing and calling onAgree; with no
        // callback the choice is still stored.
        view.findViewById(R.id.ok).setOnClickListener(v -> {
            FlowerApplication.getFlowerApplication().setSendPrivacyAgreementCheck(true, pageType);
            dismiss();
            if (callback != null) {
                callback.onAgree();
            }
        });
        // initData runs last because it writes to mPermissionHintText, found above.
        initData(savedInstanceState);
    }

    /**
     * Builds and shows a dialog at once with a fixed message, without going through the fragment
     * manager. callback may be null; then the left button only dismisses the dialog and the right
     * one only stores the agreement.
     */
    public static void confirm1(Context context, boolean cancelable, String pageType,Callback callback) {
        SpannableString spannableText = new SpannableString("请您相信，我们将尽力保护您的个人信息。如您不同意《花海仓隐私政策》，很遗憾我们将无法为您提供完整的服务。");
        // Offsets 24 to 33 are fixed for this literal: the bracketed policy title starts at
        // character 24 and is 9 characters long, so editing the text before it moves the link.
        spannableText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                URLUtils.openBrowser(context, "https://legal.example/h5/static/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(context.getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(context.getResources().getColor(R.color.txt_blue));
                }
            }
        }, 24, 33, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Dialog dialog = new CustomDialogBuilder(context)
                .title("同意政策才能体验完整服务")
                .text(spannableText)
                .leftBtn("不同意", (di, which) -> {
                    di.dismiss();
                    if (callback != null) {
                        callback.onReject();
                    }
                })
                .rightBtn("同意并继续", (di, which) -> {
                    FlowerApplication.getFlowerApplication().setSendPrivacyAgreementCheck(true,pageType);
                    if (callback != null) {
                        callback.onAgree();
                    }
                })
                .build();
        // With cancelable false, outside taps and the back key are both ignored; with true, the
        // builder's defaults apply.
        if (!cancelable) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener((di, keyCode, event) -> {
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
        }
        dialog.show();
    }

    /**
     * Marks two titles in the permission_content string as links, one to the privacy policy and
     * one to the user agreement page. Each span covers the title's index plus its 9 characters;
     * the string must contain both titles, or indexOf gives -1 and setSpan throws.
     */
    protected void initData(Bundle savedInstanceState) {
        String permissionHintContent = getResources().getString(R.string.permission_content);
        SpannableString spannableString = new SpannableString(permissionHintContent);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                URLUtils.openBrowser(getContext(), "https://legal.example/h5/static/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(getResources().getColor(R.color.txt_blue));
                }
            }
        }, permissionHintContent.indexOf("《花海仓隐私政策》"), permissionHintContent.indexOf("《花海仓隐私政策》") + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                URLUtils.openBrowser(getContext(), "https://legal.example/h5/static/user_agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(getResources().getColor(R.color.txt_blue));
                }
            }
        }, permissionHintContent.indexOf("《花海仓用户协议》"), permissionHintContent.indexOf("《花海仓用户协议》") + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the spans receive taps.
        mPermissionHintText.setMovementMethod(LinkMovementMethod.getInstance());
        mPermissionHintText.setText(spannableString);

    }

    /**
     * Held only in memory, not in the arguments, so it is lost when the dialog is recreated;
     * onViewCreated then falls back to the host activity.
     */
    private Callback callback;

    /**
     * onAgree follows a stored agreement from either dialog; onReject comes only from the left
     * button of the confirm1 dialog.
     */
    public interface Callback {

        void onAgree();

        void onReject();
    }


    /**
     * Must be set before the buttons are tapped; startMe calls it right before show.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing, and never calls the callback, unless context is a FragmentActivity that is
     * neither finishing nor destroyed. pageType goes into the arguments and callback is set on the
     * instance before show; a dialog recreated with its screen answers the screen, if it is a Callback.
     */
    public static void startMe(Context context,String pageType, Callback callback) {
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                PermissionNotifierDialog dialog = new PermissionNotifierDialog();
                Bundle args = new Bundle();
                args.putString("pageType", pageType);
                dialog.setArguments(args);
                dialog.setCallback(callback);
                dialog.show(fragmentActivity.getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
