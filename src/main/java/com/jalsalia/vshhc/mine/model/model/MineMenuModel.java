/*
 * Holds one entry of the menu grid: its label, icon resource, badge flags and the click listener
 * that MineMenuView's holder binds on each display.
 */
package com.jalsalia.vshhc.mine.model.model;

import android.view.View;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

public class MineMenuModel implements QuickItemModel.ItemModel{
    public String text;
    public int icon;
    public boolean isShowNew;
    public boolean isVersion;
    public boolean isShowCpsTaskNotice;
    public View.OnClickListener onClickListener;
    /**
     * Leaves both badge flags false, so the entry shows no badge.
     */
    public MineMenuModel (String text, int icon, View.OnClickListener listener){
        this(text, icon, false, false, listener);
    }
    /**
     * isShowCpsTaskNotice is not set here, so it stays false unless assigned directly.
     */
    public MineMenuModel (String text, int icon, boolean isVersion, boolean isShowNew, View.OnClickListener listener){
        this.text = text;
        this.icon = icon;
        this.isVersion = isVersion;
        this.isShowNew = isShowNew;
        this.onClickListener = listener;
    }
}
