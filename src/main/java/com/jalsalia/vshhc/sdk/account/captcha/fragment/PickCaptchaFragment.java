/*
 * Shows a full-screen dialog for a pick captcha, where the user taps spots on an answer image as
 * directed by a question image or question text. startMe stores the PickCaptchaData in the
 * arguments, onViewCreated builds the PickCaptchaViewModel, and each onStart posts a task that
 * hands the data to the model. The fragment serves as the model's IView. init wires the buttons
 * and loads the images, refresh switches between the question, the loading overlay and the notice
 * row by state, and finish dismisses. Confirm converts the tapped view points into image pixel
 * coordinates and sends them as a flat JSON array. onDestroy calls the listener only if the state
 * is Success.
 */
package com.jalsalia.vshhc.sdk.account.captcha.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.PickCaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.ui.CaptchaPickImageView;
import com.jalsalia.vshhc.sdk.account.captcha.viewmodel.PickCaptchaViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickCaptchaFragment extends DialogFragment implements PickCaptchaViewModel.IView {

    /**
     * Built in onViewCreated, before onStart posts the captcha data to it.
     */
    PickCaptchaViewModel viewModel;

    /**
     * Held only in this field, so a fragment recreated by the system from its arguments has no
     * listener.
     */
    private OnCompleteListener onCompleteListener;

    View btnRefresh;

    /**
     * Supplies the tapped points, in view coordinates, that confirm scales to image coordinates.
     */
    CaptchaPickImageView ivAnswer;

    ImageView ivQuestion;

    TextView tvQuestion;

    /**
     * Container whose size bounds the question image in loadQuestImage. It is hidden whenever the
     * notice row is shown.
     */
    View layoutQuestion;

    /**
     * Overlay that is made visible only in the Loading state.
     */
    View loadingLayer;

    ImageView ivNotice;

    TextView tvNotice;

    View layoutNotice;

    View btnClose;

    View btnConfirm;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_captcha_pick, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnRefresh = view.findViewById(R.id.captcha_pick_refresh);
        ivAnswer = view.findViewById(R.id.captcha_pick_answer);
        ivQuestion = view.findViewById(R.id.captcha_pick_question_iv);
        tvQuestion = view.findViewById(R.id.captcha_pick_question_tv);
        layoutQuestion = view.findViewById(R.id.captcha_pick_question_layout);
        loadingLayer = view.findViewById(R.id.captcha_pick_loading_layer);
        ivNotice = view.findViewById(R.id.captcha_pick_notice_iv);
        tvNotice = view.findViewById(R.id.captcha_pick_notice_tv);
        layoutNotice = view.findViewById(R.id.captcha_pick_notice_layout);
        btnClose = view.findViewById(R.id.captcha_pick_cancel);
        btnConfirm = view.findViewById(R.id.captcha_pick_confirm);
        // A new model is built each time the view is created, with this fragment as its view.
        viewModel = new PickCaptchaViewModel(this, getContext());
    }

    @Override
    public void finish() {
        // Dismissal leads to onDestroy, which reports success to the listener.
        PickCaptchaFragment.this.dismiss();
    }

    /**
     * Loading only raises the overlay and leaves everything else as it was. Submit, Failed and
     * Success hide the question and show the notice row. Any other state brings the question back
     * and hides the notice row and the overlay.
     */
    @Override
    public void refresh(PickCaptchaViewModel viewModel) {
        PickCaptchaViewModel.State state = viewModel.getState();
        switch (state) {
            case Loading:
                loadingLayer.setVisibility(View.VISIBLE);
                break;
            case Submit:
                layoutNotice.setVisibility(View.VISIBLE);
                layoutQuestion.setVisibility(View.GONE);
                ivNotice.setImageResource(R.drawable.loading);
                ivNotice.setVisibility(View.VISIBLE);
                loadingLayer.setVisibility(View.GONE);
                tvNotice.setText("正在校验");
                tvNotice.setTextColor(Color.parseColor("#999999"));
                break;
            case Failed:
                layoutNotice.setVisibility(View.VISIBLE);
                layoutQuestion.setVisibility(View.GONE);
                ivNotice.setImageResource(R.drawable.loading);
                ivNotice.setVisibility(View.GONE);
                loadingLayer.setVisibility(View.GONE);
                // Failed shows the model's error message in red, with the icon hidden.
                tvNotice.setText(viewModel.getErrorMsg());
                tvNotice.setTextColor(Color.parseColor("#dd2628"));
                break;
            case Success:
                layoutNotice.setVisibility(View.VISIBLE);
                layoutQuestion.setVisibility(View.GONE);
                loadingLayer.setVisibility(View.GONE);
                ivNotice.setImageResource(R.drawable.approved);
                ivNotice.setVisibility(View.VISIBLE);
                tvNotice.setText("验证成功");
                tvNotice.setTextColor(Color.parseColor("#44BE3A"));
                break;
            default:
                layoutNotice.setVisibility(View.GONE);
                layoutQuestion.setVisibility(View.VISIBLE);
                loadingLayer.setVisibility(View.GONE);
                ivNotice.setImageResource(R.drawable.loading);
                ivNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Each call replaces the button listeners, so confirm always scales against the data from the
     * latest init.
     */
    @Override
    public void init(PickCaptchaViewModel viewModel) {
        PickCaptchaData data = viewModel.getCaptchaData();
        btnClose.setOnClickListener(v -> dismiss());
        btnRefresh.setOnClickListener(v -> {
            viewModel.setErrorMsg(null);
            viewModel.reload();
        });
        // A tap on confirm with no points selected does nothing.
        btnConfirm.setOnClickListener(v -> {
            if (ivAnswer.getPoints() == null || ivAnswer.getPoints().size() == 0) {
                return;
            }
            // 窗口宽高
            float layoutWidth = ivAnswer.getWidth();
            float layoutHeight = ivAnswer.getHeight();
            // 图片宽高
            float imageWidth = data.aw;
            float imageHeight = data.ah;

            // Scales each point from view pixels to image pixels using aw over the view width and
            // ah over the view height. For example, with aw 300 and a view 600 wide, a tap at x
            // 200 becomes 300/600*200 = 100. If aw or ah is 0, the matching coordinates all become
            // 0.
            List<PickCaptchaData.CaptchaPoint> list = new ArrayList<>();
            for (int i = 0; i < ivAnswer.getPoints().size(); i++) {
                Point point = ivAnswer.getPoints().get(i);
                Point point1 = new Point();
                point1.x = (int) ((imageWidth / layoutWidth) * point.x);
                point1.y = (int) ((imageHeight / layoutHeight) * point.y);
                list.add(PickCaptchaData.CaptchaPoint.make(i, point1));
            }
            // The model receives a flat array of coordinates in tap order, such as [100, 40, 250,
            // 90].
            viewModel.checkCaptcha(PickCaptchaData.CaptchaPoint.toJson(list));
        });


        //请务必先使点阵重置，再加载图片。
        ivAnswer.reset();
        loadAnswerImage(data);
        // A question image takes precedence over question text; when neither is present, both
        // views are hidden.
        if (!TextUtils.isEmpty(data.qp)) {
            ivQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setVisibility(View.GONE);
            loadQuestImage(data);
        } else if (!TextUtils.isEmpty(data.q)) {
            ivQuestion.setVisibility(View.GONE);
            tvQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setText(data.q);
        } else {
            ivQuestion.setVisibility(View.GONE);
            tvQuestion.setVisibility(View.GONE);
        }
    }

    /**
     * If ah or aw is 0, the image loads into the view at its current size. Otherwise the view is
     * resized to the image's aspect ratio within its current size: a relatively wider image fixes
     * the width, a taller one the height, and the side that is fixed is never smaller than the
     * image's own size. For example, aw 300 and ah 100 in a 400x200 view: 3 > 2, so width =
     * max(300, 400) = 400 and height = 400/300*100 = 133.
     */
    private void loadAnswerImage(PickCaptchaData data) {
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.null_small).error(R.drawable.null_small);
        if (data.ah == 0 || data.aw == 0) {
            Glide.with(this).load(data.ap).apply(requestOptions).into(ivAnswer);
            return;
        }

        // The cast requires ivAnswer to sit in a ConstraintLayout. Without layout params the
        // method returns without loading any image.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivAnswer.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        float imageHeight = data.ah;
        float imageWidth = data.aw;
        float maxWidth = ivAnswer.getWidth();
        float maxHeight = ivAnswer.getHeight();
        if (imageWidth / imageHeight < maxWidth / maxHeight) {
            // When the image is relatively taller, the height is fixed instead: aw 100 and ah 300
            // in a 400x200 view give 100/300 < 2, so height = max(300, 200) = 300 and width =
            // 300/300*100 = 100.
            layoutParams.height = (int) Math.max(imageHeight, maxHeight);
            layoutParams.width = (int) ((layoutParams.height / imageHeight) * imageWidth);
        } else {
            layoutParams.width = (int) Math.max(imageWidth, maxWidth);
            layoutParams.height = (int) ((layoutParams.width / imageWidth) * imageHeight);
        }
        ivAnswer.setLayoutParams(layoutParams);
        Glide.with(this).load(data.ap).apply(requestOptions).into(ivAnswer);
    }

    /**
     * Measured against layoutQuestion rather than the image view. Here too a relatively wider image
     * fixes the width, as in loadAnswerImage. For example, qw 200 and qh 50 in a 300x100
     * container: 4 > 3, so width = max(200, 300) = 300 and height = 300/200*50 = 75.
     */
    private void loadQuestImage(PickCaptchaData data) {
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.null_small).error(R.drawable.null_small);
        if (data.qh == 0 || data.qw == 0) {
            Glide.with(this).load(data.qp).apply(requestOptions).into(ivQuestion);
            return;
        }

        // The cast requires ivQuestion to sit in a ConstraintLayout; without layout params no
        // question image is loaded.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivQuestion.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        float imageHeight = data.qh;
        float imageWidth = data.qw;
        float maxWidth = layoutQuestion.getWidth();
        float maxHeight = layoutQuestion.getHeight();
        if (imageWidth / imageHeight > maxWidth / maxHeight) {
            layoutParams.width = (int) Math.max(imageWidth, maxWidth);
            layoutParams.height = (int) ((layoutParams.width / imageWidth) * imageHeight);
        } else {
            // Taller case: qw 50 and qh 100 in a 300x100 container give 0.5 < 3, so height =
            // max(100, 100) = 100 and width = 100/100*50 = 50.
            layoutParams.height = (int) Math.max(imageHeight, maxHeight);
            layoutParams.width = (int) ((layoutParams.height / imageHeight) * imageWidth);
        }
        ivQuestion.setLayoutParams(layoutParams);
        Glide.with(this).load(data.qp).apply(requestOptions).into(ivQuestion);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Uses the same full-screen window setup with a transparent background as the image
        // captcha dialog.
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

        // 延后到dialog创建完成后再设置数据
        final Handler baseHandler = new Handler();
        // The model is built once per view, but the data is handed to it again on every onStart.
        // Null arguments or a missing extra skip the hand-over, and the model is left without
        // data.
        baseHandler.post(() -> {
            Bundle arguments = getArguments();
            if (arguments != null) {
                Extra extra = (Extra) arguments.getSerializable("extra");
                if (extra != null) {
                    viewModel.setCaptchaData(extra.captchaData);
                }
            }
        });
    }

    /**
     * Returns this so calls can be chained.
     */
    public PickCaptchaFragment setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
        return this;
    }

    /**
     * Returns without showing anything for a context that is not a FragmentActivity, or for an
     * activity that is finishing or destroyed. Unlike the image dialog, this one stays cancelable,
     * so the back key can also close it.
     */
    public static void startMe(Context context, PickCaptchaData data, OnCompleteListener listener) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        PickCaptchaFragment fragment = new PickCaptchaFragment();
        fragment.setOnCompleteListener(listener);
        Bundle bundle = new Bundle();
        Extra extra = new Extra();
        extra.captchaData = data;
        bundle.putSerializable("extra", extra);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Calls the listener only on Success, clears it, and releases the model last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel.getState() == PickCaptchaViewModel.State.Success) {
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }
        }
        onCompleteListener = null;
        viewModel.onDestroy();
    }

    /**
     * 当前的验证码在Dialog被销毁时是否成功
     */
    public interface OnCompleteListener {
        /**
         * Invoked from onDestroy, and only when the model's state is Success.
         */
        void onComplete();
    }

    /**
     * Serializable wrapper that carries the pick data in the argument Bundle under the key
     * "extra".
     */
    static class Extra implements Serializable {
        PickCaptchaData captchaData;
    }

}
