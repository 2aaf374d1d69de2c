/*
 * Builds the main header row: it inflates a data-bound layout, adds it as its only child at full
 * display width, and hands the view model to the binding when setViewModel is called.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.databinding.IncludeCpsOfficerHeaderLayoutBinding;
import com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel;

public class CpsOfficerHeaderView extends LinearLayout {
    CpsOfficerMainViewModel viewModel;

    IncludeCpsOfficerHeaderLayoutBinding binding;

    public CpsOfficerHeaderView(Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // No parent and no attach here, so the root gets the params built below instead of ones
        // from the layout file.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.include_cps_officer_header_layout, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The explicit display width in pixels overrides the MATCH_PARENT passed above.
        params.width = AndroidUtils.getDisplayWidth();
        addView(binding.getRoot(), params);
    }

    public void setViewModel(CpsOfficerMainViewModel viewModel) {
        // The view model is kept on the view as well as handed to the binding.
        this.viewModel = viewModel;
        if (binding != null) {
            binding.setViewModel(viewModel);
        }
    }

}
