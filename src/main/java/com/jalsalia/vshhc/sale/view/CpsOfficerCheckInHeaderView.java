/*
 * Builds the check-in header row: it inflates a data-bound layout, adds that layout as its only
 * child with a width fixed to the display width, and passes the view model to the binding in
 * setViewModel.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.databinding.IncludeCpsOfficerCheckinHeaderLayoutBinding;
import com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel;

public class CpsOfficerCheckInHeaderView extends LinearLayout {
    CpsOfficerMainViewModel viewModel;

    IncludeCpsOfficerCheckinHeaderLayoutBinding binding;

    public CpsOfficerCheckInHeaderView(Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, so the params built below decide how its root
        // sits inside this view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.include_cps_officer_checkin_header_layout, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces MATCH_PARENT with an explicit pixel width taken from the display.
        params.width = AndroidUtils.getDisplayWidth();
        addView(binding.getRoot(), params);
    }

    public void setViewModel(CpsOfficerMainViewModel viewModel) {
        this.viewModel = viewModel;
        if (binding != null) {
            // The binding is set in the constructor, so it is present here and the view model
            // reaches the layout at once.
            binding.setViewModel(viewModel);
        }
    }
}
