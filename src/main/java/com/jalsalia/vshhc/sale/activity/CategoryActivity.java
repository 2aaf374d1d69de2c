/*
 * Inflates a shared fragment-container layout for the category goods list and adds nothing else
 * itself. The page is tagged category_goodsList for statistics.
 */
package com.jalsalia.vshhc.sale.activity;

import android.os.Bundle;

import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;

@StatisticsPage(CpPageV2.category_goodsList)
public class CategoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_activity_fragment_container);
    }
}
