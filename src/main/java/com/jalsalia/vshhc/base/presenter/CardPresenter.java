package com.jalsalia.vshhc.base.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds one cell of a size/stock grid; the type tells the adapters' cell kinds apart.
 */
public interface CardPresenter {
    View getView(int position, View convertView, ViewGroup viewGroup, LayoutInflater layoutInflater);

    int getType();
}
