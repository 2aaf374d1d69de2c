/*
 * Builds a system-style alert from plain strings: an optional title header, an optional message
 * body, and a footer with either a left and right button pair or a single submit button, each
 * tagged through vipSetTag. The views are produced when VCSPVipDialog asks for them, and the
 * button fields stay null until the footer has been built. A 300dp wide Builder is created in the
 * constructor and handed to the dialog. Show and dismiss notifications are forwarded to an
 * optional NormalDialogCallBack.
 */
package com.synerel.vcsp.common.ui.vipdialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.synerel.vcsp.common.ui.R;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;

/**
 * 类似系统提示对话框
 */
public class VCSPNormalHolderView extends VCSPCustomHolderView {

    private String title;
    private String content;
    private String leftBt;
    private String rightBt;
    private String submitBt;
    private String leftBtTag;
    private String rightBtTag;
    private String submitBtTag;
    private VCSPVipDialog.Builder builder;
    private Button left_button;
    private Button right_button;
    private Button submit_button;
    /**
     * -1 means no explicit gravity; any other value overrides the centring applied when there is
     * no title.
     */
    private int contentViewGravity = -1;// 内容字体对齐方式
    private NormalDialogCallBack dialogCallBack;

    public interface NormalDialogCallBack {
        void onDialogShow();

        void onDialogDismiss();
    }

    /**
     * The delegating constructors pass empty strings for unused parts. This one has no title and
     * only a submit button, so the footer uses the single-button layout.
     */
    public VCSPNormalHolderView(Activity activity, ClickCallBack callBack, String content, String submitBt, String submitBtTag) {
        this(activity, callBack, "", content, "", "", submitBt, "", "", submitBtTag);
    }

    /**
     * No title and no submit text here; the two-button layout appears only if both leftBt and
     * rightBt are non-empty.
     */
    public VCSPNormalHolderView(Activity activity, ClickCallBack callBack, String content, String leftBt, String rightBt, String leftBtTag, String rightBtTag) {
        this(activity, callBack, "", content, leftBt, rightBt, "", leftBtTag, rightBtTag, "");
    }

    public VCSPNormalHolderView(Activity activity, ClickCallBack callBack, String title, String content, String submitBt, String submitBtTag) {
        this(activity, callBack, title, content, "", "", submitBt, "", "", submitBtTag);
    }

    public VCSPNormalHolderView(Activity activity, ClickCallBack callBack, String title, String content, String leftBt, String rightBt, String leftBtTag, String rightBtTag) {
        this(activity, callBack, title, content, leftBt, rightBt, "", leftBtTag, rightBtTag, "");
    }

    public VCSPNormalHolderView(Activity activity, ClickCallBack callBack, String title, String content, String leftBt, String rightBt, String submitBt, String leftBtTag, String rightBtTag, String submitBtTag) {
        this.clickCallBack = callBack;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.title = title;
        this.content = content;
        this.leftBt = leftBt;
        this.rightBt = rightBt;
        this.submitBt = submitBt;
        this.leftBtTag = leftBtTag;
        this.rightBtTag = rightBtTag;
        this.submitBtTag = submitBtTag;
        builder = new VCSPVipDialog.Builder();
        builder.width = VCSPSDKUtils.dp2px(activity, 300);
    }

    /**
     * VCSPVipDialog builds the content view in its constructor, so this must be called before that
     * dialog is created to have any effect.
     */
    public void setContentViewGravity(int contentViewGravity) {
        this.contentViewGravity = contentViewGravity;
    }

    /**
     * Outside-tap dismissal is read when VCSPVipDialog builds its layout, but back-key dismissal
     * is read on each back press. Calling this after the dialog exists therefore changes only the
     * back-key behaviour.
     */
    public void setCancelable(boolean cancelable) {

        if (builder != null) {
            builder.isOutsideDismiss = cancelable;
            builder.isKeyBackDismiss = cancelable;
        }
    }

    /**
     * Empty: clicks reach callers through the ClickCallBack passed to the constructor.
     */
    @Override
    protected void onClick(View v) {

    }

    @Override
    public View getHeaderView() {

        View tempView = null;

        if (!TextUtils.isEmpty(title)) {

            tempView = inflater.inflate(R.layout.vcsp_vip_dialog_normal_header, null);
            TextView titleTextView = (TextView) tempView.findViewById(R.id.vip_dialog_normal_title_text);
            View view = tempView.findViewById(R.id.vip_dialog_normal_title_text_view);
            // The second view in the header is visible only when there is no content text.
            if (TextUtils.isEmpty(content)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            titleTextView.setText(title);
        }

        return tempView;
    }

    @Override
    public View getContentView() {

        View tempView = null;

        if (!TextUtils.isEmpty(content)) {

            tempView = inflater.inflate(R.layout.vcsp_vip_dialog_normal_content, null);
            TextView contentTextView = (TextView) tempView.findViewById(R.id.vip_dialog_normal_content_view);
            // getHeaderView returns null exactly when title is empty, so this centres untitled
            // messages; it inflates a header again just to test that. Example: with title "" and
            // gravity -1 the text is CENTER_HORIZONTAL. After setContentViewGravity(Gravity.LEFT)
            // it is LEFT, because that setting is applied afterwards.
            if (getHeaderView() == null)
                contentTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            if (contentViewGravity != -1)
                contentTextView.setGravity(contentViewGravity);

            contentTextView.setText(content);
        }

        return tempView;
    }

    @Override
    public View getFooterView() {

        View tempView = null;

        // No footer is built when every button label is empty.
        if (!TextUtils.isEmpty(leftBt) || !TextUtils.isEmpty(rightBt) || !TextUtils.isEmpty(submitBt)) {

            tempView = inflater.inflate(R.layout.vcsp_vip_dialog_normal_footer, null);

            View multi_button_view = tempView.findViewById(R.id.vip_dialog_normal_multi_button);
            View one_button_view = tempView.findViewById(R.id.vip_dialog_normal_one_button);

            left_button = (Button) tempView.findViewById(R.id.vip_dialog_normal_left_button);
            right_button = (Button) tempView.findViewById(R.id.vip_dialog_normal_right_button);
            submit_button = (Button) tempView.findViewById(R.id.vip_dialog_normal_submit_button);

            left_button.setOnClickListener(onClickListener);
            right_button.setOnClickListener(onClickListener);
            submit_button.setOnClickListener(onClickListener);

            // Both side labels are needed for two buttons; otherwise the single submit button
            // shows submitBt. Example: leftBt "OK", rightBt "" and submitBt "" yield the single
            // button with empty text.
            if (!TextUtils.isEmpty(leftBt) && !TextUtils.isEmpty(rightBt)) {

                multi_button_view.setVisibility(View.VISIBLE);
                one_button_view.setVisibility(View.GONE);

                left_button.setText(leftBt);
                vipSetTag(left_button, leftBtTag);
                right_button.setText(rightBt);
                vipSetTag(right_button, rightBtTag);
            } else {

                multi_button_view.setVisibility(View.GONE);
                one_button_view.setVisibility(View.VISIBLE);

                submit_button.setText(submitBt);
                vipSetTag(submit_button, submitBtTag);
            }
        }

        return tempView;
    }

    @Override
    public VCSPVipDialog.Builder getBuilder() {
        return builder;
    }

    public void setNormalDialogCallBack(NormalDialogCallBack back) {
        this.dialogCallBack = back;
    }

    /**
     * VCSPVipDialog.vipShow calls this before showing the window, and vipDismiss calls
     * onDialogDismiss before closing it.
     */
    @Override
    public void onDialogShow() {
        if (dialogCallBack != null) {
            dialogCallBack.onDialogShow();
        }
    }

    @Override
    public void onDialogDismiss() {
        if (dialogCallBack != null) {
            dialogCallBack.onDialogDismiss();
        }

    }

    /**
     * These return null until getFooterView has run, and stay null if no button label was given.
     */
    public Button getLeftButton() {
        return left_button;
    }

    public Button getRightButton() {
        return right_button;
    }

    public Button getSubmitButton() {
        return submit_button;
    }

}
