package com.jalsalia.vchat.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The lines of an options dialog, one text a row.
 */
public class OptionsAdapter extends ArrayAdapter<String> {
    public OptionsAdapter(Context context, List<String> options) {
        super(context, android.R.layout.simple_list_item_1, options);
    }
}
