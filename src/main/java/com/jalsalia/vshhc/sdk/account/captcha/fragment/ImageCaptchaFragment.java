/*
 * Shows a full-screen dialog that cannot be cancelled, for captchas answered by typing: either an
 * ImageCaptchaData (a title and one picture) or a QuestionCaptchaData (a question picture and an
 * answer picture). startMe packs the data into the fragment arguments. A task posted from onStart
 * later builds an ImageCaptchaViewModel from them, passing this fragment as the model's IView,
 * which supplies init, refresh and finish. Typed text goes to the model on every change, confirm
 * starts a check, and reload asks the model for a new captcha. When the dialog is destroyed, the
 * listener fires only if the model's state is Success.
 */
package com.jalsalia.vshhc.sdk.account.captcha.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.ICaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.ImageCaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.QuestionCaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.viewmodel.ImageCaptchaViewModel;

import java.io.Serializable;

public class ImageCaptchaFragment extends DialogFragment implements ImageCaptchaViewModel.IView {

    TextView tvTitle;

    ImageView ivQuestion;

    EditText edtContent;

    ImageView ivAnswer;

    View btnReload;

    ImageView ivNotice;

    TextView tvNotice;

    View btnCancel;

    View btnConfirm;

    /**
     * Created once, in the task posted from onStart, and null until that task has run.
     */
    ImageCaptchaViewModel viewModel;
    /**
     * Kept only in this field, not in the arguments, so a fragment that the system recreates from
     * its arguments has no listener.
     */
    private OnCompleteListener onCompleteListener;

    /**
     * 当前的验证码在Dialog被销毁时是否成功
     */
    public interface OnCompleteListener {
        /**
         * Called from onDestroy only when the model's state is Success; closing through cancel, or
         * before a check succeeds, produces no call.
         */
        void onComplete();
    }

    /**
     * Returns without showing anything, and without calling the listener, when the context is not
     * a FragmentActivity or the activity is finishing or destroyed.
     */
    public static void startMe(Context context, ICaptchaData captchaData, OnCompleteListener listener) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ImageCaptchaFragment fragment = new ImageCaptchaFragment();
        Bundle bundle = new Bundle();
        // The data travels wrapped in a Serializable Extra under the key "extra", which the task
        // posted from onStart reads back.
        Extra extra = new Extra();
        extra.captchaData = captchaData;
        bundle.putSerializable("extra", extra);
        fragment.setArguments(bundle);
        // Back presses and outside touches do not close the dialog. It closes only through cancel,
        // through confirm after success, or through finish.
        fragment.setCancelable(false);
        fragment.setOnCompleteListener(listener);
        fragment.show(activity.getSupportFragmentManager(), "");

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_captcha_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are only bound here; their content and listeners are set in init, once the model
        // exists.
        tvTitle = view.findViewById(R.id.captcha_image_title);
        ivQuestion = view.findViewById(R.id.captcha_image_question);
        edtContent = view.findViewById(R.id.captcha_image_edt);
        ivAnswer = view.findViewById(R.id.captcha_image_answer);
        btnReload = view.findViewById(R.id.captcha_image_reload);
        ivNotice = view.findViewById(R.id.captcha_image_notice_iv);
        tvNotice = view.findViewById(R.id.captcha_image_notice_tv);
        btnCancel = view.findViewById(R.id.captcha_image_cancel);
        btnConfirm = view.findViewById(R.id.captcha_image_confirm);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window over the whole screen with no decor padding and a
        // transparent window background, so only the inflated layout is visible.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                //设置状态栏背景白色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //设置状态栏为透明
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#ffffff"));
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    //布局延伸到状态栏下方
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
                            .SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }

        // 延后到dialog创建完成后再初始化
        final Handler baseHandler = new Handler();
        // The task runs after onStart returns, not inside it. Arguments are read without a null
        // check, so the fragment has to be shown through startMe. The viewModel null check stops a
        // later onStart, for example after the app returns from the background, from building a
        // second model and dropping the current one.
        baseHandler.post(() -> {
            Bundle arguments = getArguments();
            Extra extra = (Extra) arguments.getSerializable("extra");
            if (extra != null && viewModel == null) {
                ICaptchaData data = extra.captchaData;
                viewModel = new ImageCaptchaViewModel(this, getContext());
                viewModel.setCaptchaData(data);
            }
        });
    }

    /**
     * Picks the layout by data type. An ImageCaptchaData shows the title and puts its picture in
     * the answer view. Any other type is cast to QuestionCaptchaData, so DefaultCaptchaData,
     * PickCaptchaData or any other subclass fails here with a ClassCastException.
     */
    @Override
    public void init(ImageCaptchaViewModel viewModel) {
        ICaptchaData captchaData = viewModel.getCaptchaData();
        if (captchaData instanceof ImageCaptchaData) {
            ImageCaptchaData capt = (ImageCaptchaData) captchaData;
            ivQuestion.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            loadImage(ivAnswer, capt.pic);
        } else {
            QuestionCaptchaData capt = (QuestionCaptchaData) captchaData;
            ivQuestion.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            loadImage(ivQuestion, capt.qp);
            loadImage(ivAnswer, capt.ap);
        }

        // Clears any earlier answer before the listeners are set up.
        edtContent.setText(null);
        // Reload first clears the model's error message and then asks for a new captcha.
        btnReload.setOnClickListener(v -> {
            viewModel.setErrorMsg(null);
            viewModel.reload();
        });
        btnCancel.setOnClickListener(v -> dismiss());
        // Confirm closes the dialog once the check has succeeded. It ignores taps while a check is
        // running, so no second check starts, and in any other state it starts a check on the
        // input the model holds.
        btnConfirm.setOnClickListener(v -> {
            if (viewModel.getState() == ImageCaptchaViewModel.State.Success) {
                dismiss();
            } else if (viewModel.getState() != ImageCaptchaViewModel.State.Submit) {
                viewModel.startCheck();
            }
        });


        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, deletions included, replaces the model's input with the full current
                // text, so a check always uses what is on screen.
                viewModel.setInputContent(s.toString());
            }
        });
    }


    /**
     * Loads the picture as a bitmap and resizes the view to keep the picture's aspect ratio at the
     * view's current width. For example, a 200x100 bitmap in a view 600 wide gets a layout size of
     * 600x300. Only ConstraintLayout and LinearLayout params are resized, and under any other
     * parent the bitmap is set at the view's existing size.
     */
    private void loadImage(ImageView imageView, String pic) {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.null_small).error(R.drawable.null_small);
        Glide.with(this).asBitmap().load(pic).apply(requestOptions).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                float imageHeight = resource.getHeight();
                float imageWidth = resource.getWidth();
                float maxHeight = imageView.getHeight();
                float maxWidth = imageView.getWidth();
                if(imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams){
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                    if(layoutParams!=null){
                        layoutParams.width = (int)maxWidth;
                        layoutParams.height = (int)(imageHeight/imageWidth *maxWidth);
                        imageView.setLayoutParams(layoutParams);
                    }
                }
                if(imageView.getLayoutParams() instanceof LinearLayout.LayoutParams){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    if(layoutParams!=null){
                        layoutParams.width = (int)maxWidth;
                        layoutParams.height = (int)(imageHeight/imageWidth *maxWidth);
                        imageView.setLayoutParams(layoutParams);
                    }
                }

                imageView.setImageBitmap(resource);
            }
        });
    }


    /**
     * Lets the model close the dialog. Dismissal still runs onDestroy, so the listener fires if
     * the state is Success.
     */
    @Override
    public void finish() {
        dismiss();
    }

    /**
     * Maps the model state to the notice row: a spinner with "checking" text while a check is
     * submitted, the approved icon with green text on success, and the model's error message in
     * red, with no icon, on failure.
     */
    @Override
    public void refresh(ImageCaptchaViewModel viewModel) {
        ImageCaptchaViewModel.State state = viewModel.getState();
        switch (state) {
            case Submit:
                // A Submit state that already carries an error message shows that error instead of
                // the spinner.
                if (TextUtils.isEmpty(viewModel.getErrorMsg())) {
                    ivNotice.setImageResource(R.drawable.loading);
                    ivNotice.setVisibility(View.VISIBLE);
                    showLoadingText();
                }else{
                    ivNotice.setImageResource(R.drawable.loading);
                    ivNotice.setVisibility(View.GONE);
                    showErrorText();
                }

                break;
            case Failed:
                ivNotice.setImageResource(R.drawable.loading);
                ivNotice.setVisibility(View.GONE);
                showErrorText();
                break;
            case Success:
                ivNotice.setImageResource(R.drawable.approved);
                ivNotice.setVisibility(View.VISIBLE);
                showSuccessText();
                break;
            default:
                ivNotice.setImageResource(R.drawable.loading);
                ivNotice.setVisibility(View.GONE);
                if (TextUtils.isEmpty(viewModel.getErrorMsg())) {
                    showErrorText();
                } else {
                    showNormalText();
                }
        }
    }

    private void showSuccessText() {
        tvNotice.setVisibility(View.VISIBLE);
        tvNotice.setText("验证成功");
        tvNotice.setTextColor(Color.parseColor("#44BE3A"));
    }

    private void showLoadingText() {
        tvNotice.setVisibility(View.VISIBLE);
        tvNotice.setText("正在校验");
        tvNotice.setTextColor(Color.parseColor("#999999"));
    }

    private void showErrorText() {
        tvNotice.setVisibility(View.VISIBLE);
        tvNotice.setText(viewModel.getErrorMsg());
        tvNotice.setTextColor(Color.parseColor("#dd2628"));
    }

    /**
     * Grey text that is hidden entirely when there is no message.
     */
    private void showNormalText() {
        tvNotice.setText(viewModel.getErrorMsg());
        tvNotice.setVisibility(TextUtils.isEmpty(viewModel.getErrorMsg()) ? View.GONE : View.VISIBLE);
        tvNotice.setTextColor(Color.parseColor("#999999"));
    }


    /**
     * Returns this so calls can be chained. The listener must be set before the dialog is
     * destroyed to receive the result.
     */
    public ImageCaptchaFragment setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
        return this;
    }

    /**
     * Reports success before dropping the listener and then releases the model. Clearing the
     * listener means the destroyed fragment no longer holds on to the caller.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel.getState() == ImageCaptchaViewModel.State.Success) {
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }
        }
        onCompleteListener = null;
        viewModel.onDestroy();
    }

    /**
     * Serializable wrapper that lets the data go into the argument Bundle; the data's own fields
     * here are Strings and ints.
     */
    static class Extra implements Serializable {
        ICaptchaData captchaData;
    }
}
