/*
 * Shows a category picker as a bottom-anchored dialog. startMe packs the category list and the
 * current selection into a Serializable Extra in the arguments, stores the confirm listener on the
 * new instance and shows it. onCreateView inflates the data-bound layout. onViewCreated binds the
 * ButterKnife field and builds a BoxCategoryPopViewModel from this fragment and the binding.
 * onStart sizes the window and then posts delivery of the Extra to that view model. The listener
 * is exposed through getOnConfirmListener and dropped in onDestroy.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.databinding.FragmentCategoryPopBinding;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.view.BoxCategoryExpandGridView;
import com.jalsalia.vshhc.sale.viewmodel.BoxCategoryPopViewModel;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class BoxCategoryPopFragment extends DialogFragment {

    FragmentCategoryPopBinding binding;

    @BindView(R.id.category_pop_expand_view)
    public BoxCategoryExpandGridView expandGridView;

    private OnConfirmListener onConfirmListener;

    BoxCategoryPopViewModel viewModel;

    /**
     * Argument payload that startMe puts into the Bundle under the key "extra" and onStart reads
     * back; it must be Serializable to go through putSerializable.
     */
    public static class Extra implements Serializable {

        public List<CategoryModel> categoryModels;
        /**
         * A LinkedHashMap keeps the selected categories in insertion order, and this map is what
         * OnConfirmListener receives.
         */
        public LinkedHashMap<String, CategoryModel> selectCategory;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_pop, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Built here, after both the data binding and ButterKnife fields exist; the task posted in
        // onStart dereferences viewModel, so it relies on this having run first.
        viewModel = new BoxCategoryPopViewModel(this, binding);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0,0,0,0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Because gravity is BOTTOM, the dialog covers the screen height minus 54.5dp
                // converted to pixels, which leaves that strip visible at the top.
                layoutParams.height = Utils.getScreenHeight(getContext()) - Utils.dip2px(getContext(),54.5f);
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // The status-bar colour and flag calls need API 21, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#ffffff"));
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
                window.getDecorView().setSystemUiVisibility(0);
            }
        }
        // Posting defers setParam to a later pass of the main looper, after onStart has returned
        // and the window is configured; the arguments are expected to have been set by startMe.
        new Handler().post(() -> {
            Extra extra = (Extra) getArguments().getSerializable("extra");
            if(extra != null) {
                viewModel.setParam(extra);
            }
        });
    }

    /**
     * Does nothing unless context is a FragmentActivity that is neither finishing nor destroyed,
     * so no show is attempted on a dying activity.
     */
    public static void startMe(Context context, List<CategoryModel> models, LinkedHashMap<String, CategoryModel> selectCategory,
                               OnConfirmListener onConfirmListener) {
        if(context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            if(!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                BoxCategoryPopFragment boxCategoryPopFragment = new BoxCategoryPopFragment();
                Bundle bundle = new Bundle();
                Extra extra = new Extra();
                extra.categoryModels = models;
                extra.selectCategory = selectCategory;
                bundle.putSerializable("extra", extra);
                boxCategoryPopFragment.setArguments(bundle);
                boxCategoryPopFragment.onConfirmListener = onConfirmListener;
                boxCategoryPopFragment.show(fragmentActivity.getSupportFragmentManager(),"");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the caller's listener so the destroyed fragment no longer holds it;
        // getOnConfirmListener returns null afterwards.
        onConfirmListener = null;
    }

    /**
     * Nothing in this class invokes it; it is exposed through getOnConfirmListener.
     */
    public interface OnConfirmListener {
        void onConfirm(LinkedHashMap<String, CategoryModel> selectCategory);
    }

    public OnConfirmListener getOnConfirmListener() {
        return onConfirmListener;
    }
}
