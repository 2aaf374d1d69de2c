/*
 * Collects a price range from two text fields and hosts the price-tag grid of the filter box. One
 * TextWatcher is shared by both fields, so an edit in either reports the current text of both,
 * highest first, to the single OnValueChangeListener. setData writes the fields, which runs that
 * same watcher. Tag data, tag selection and tag clicks pass straight through to the grid.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse;

import java.util.List;

/**
 * The price part of the filter box: a lowest and a highest price typed in, and the price tags.
 * Every change of either price reports both, highest first.
 */
public class BoxCategoryPriceRangeView extends LinearLayout {

    /**
     * Both arguments are raw field text and may be empty or not a number, as nothing here checks
     * them.
     */
    public interface OnValueChangeListener {
        void onChange(String max, String min);
    }

    private EditText etMin;
    private EditText etMax;
    private BoxCategoryPriceRangeGridView tagGrid;
    private OnValueChangeListener onValueChangeListener;

    public BoxCategoryPriceRangeView(Context context) {
        super(context);
        init(context);
    }

    public BoxCategoryPriceRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_box_category_price_range, this, true);
        etMin = findViewById(R.id.box_category_price_min);
        etMax = findViewById(R.id.box_category_price_max);
        tagGrid = findViewById(R.id.box_category_price_tags);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads both fields rather than s, since one watcher serves both and s is only the
                // field that changed.
                if (onValueChangeListener != null) {
                    onValueChangeListener.onChange(etMax.getText().toString(), etMin.getText().toString());
                }
            }
        };
        etMin.addTextChangedListener(watcher);
        etMax.addTextChangedListener(watcher);
    }

    /**
     * Sets max before min, and each setText runs the watcher, so a listener set beforehand hears
     * two calls: first the new max with the old min, then both new values.
     */
    public void setData(String max, String min) {
        etMax.setText(max);
        etMin.setText(min);
    }

    public void setTagData(List<PmsGoodCategoryResponse.PriceTag> priceTags) {
        tagGrid.setData(priceTags);
        // The grid gets the list even when it is null or empty; only its visibility depends on
        // there being tags.
        tagGrid.setVisibility(priceTags == null || priceTags.isEmpty() ? GONE : VISIBLE);
    }

    public void setSelectPriceTag(PmsGoodCategoryResponse.PriceTag priceTag) {
        tagGrid.setSelectPriceTag(priceTag);
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public void setOnPriceTagSelectListener(BoxCategoryPriceRangeGridView.OnPriceTagSelectListener listener) {
        tagGrid.setPriceTagSelectListener(listener);
    }

    /**
     * Hides the soft keyboard through this view's window token, then clears focus from both fields
     * so neither keeps the cursor.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        etMin.clearFocus();
        etMax.clearFocus();
    }
}
