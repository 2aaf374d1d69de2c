/*
 * Shows a list of string options, optionally under a title, and reports the tapped row's index
 * with a caller-chosen flag to the host activity, which must implement OptionsCallback. initData
 * must supply the list before the dialog is shown. The list, flag and title go into the state
 * bundle and come back in onCreate. The dialog is built once in onCreateDialog and dismissed after
 * the first selection.
 */
package com.jalsalia.vchat.view;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalia.vchat.R;
import com.jalsalia.vchat.adapter.OptionsAdapter;
import com.jalsalia.vchat.callback.OptionsCallback;

import java.util.ArrayList;
import java.util.List;

public class OptionsDialog extends DialogFragment implements AdapterView.OnItemClickListener{

    private ListView lv;
    private List<String> datas;
    private AlertDialog dialog;
    private int flag;
    private TextView title;
    private String titleText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(savedInstanceState != null){
            datas = savedInstanceState.getStringArrayList("datas");
            flag = savedInstanceState.getInt("flag");
            titleText = savedInstanceState.getString("titleText");
        }
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Copied into an ArrayList because the bundle stores string lists only as ArrayList.
        outState.putStringArrayList("datas", new ArrayList<>(datas));
        outState.putInt("flag", flag);
        // A null title is not stored; on restore getString then returns null, which again leaves
        // the title as the layout defines it.
        if(titleText!=null)
            outState.putString("titleText", titleText);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if(dialog == null) {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.chat_dialog_options, null);
            lv = (ListView) dialogView.findViewById(R.id.dialog_options_lv);
            title = (TextView) dialogView.findViewById(R.id.dialog_title);

            OptionsAdapter adapter = new OptionsAdapter(getActivity(), datas);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(this);
            // The title view is made visible only when a title was set.
            if(titleText!=null){
                title.setText(titleText);
                title.setVisibility(View.VISIBLE);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Dialog);
            builder.setView(dialogView);
            dialog = builder.create();
        }
        return dialog;
    }

    /**
     * The flag comes back unchanged with each selection, so one activity can tell several options
     * dialogs apart; for example initData(list, 3) and tapping the second row calls
     * onOptionSelected(1, 3).
     */
    public void initData(List<String> list, int flag){
        this.datas = list;
        this.flag = flag;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((OptionsCallback)getActivity()).onOptionSelected(position, flag);
        dialog.dismiss();
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
