/*
 * Shows a two-button confirmation dialog and reports the user's choice to the host activity, which
 * must implement ConfirmDialogCallback. The message and button labels are set through the setters
 * before showing. They are saved to the state bundle and read back in onCreate, so a recreated
 * fragment rebuilds the same dialog. onCreateDialog inflates the layout once and caches the
 * AlertDialog, and both buttons route to onClick.
 */
package com.jalsalia.vchat.view;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalsalia.vchat.R;
import com.jalsalia.vchat.callback.ConfirmDialogCallback;

public class ConfirmDialog extends DialogFragment implements View.OnClickListener{

    private CharSequence message;
    private TextView msg,confirm,cancel;
    private AlertDialog dialog;
    private String positiveMsg;
    private String negativeMsg;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restored before super.onCreate so the texts are in place before onCreateDialog runs; on
        // a first creation the bundle is null and the setter values are kept.
        if(savedInstanceState != null){
            message = savedInstanceState.getCharSequence("msg");
            positiveMsg = savedInstanceState.getString("pm");
            negativeMsg = savedInstanceState.getString("nm");
        }
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putCharSequence("msg", message);
        outState.putString("pm", positiveMsg);
        outState.putString("nm", negativeMsg);
        super.onSaveInstanceState(outState);
    }

    public void setMessage(CharSequence msg){
        message = msg;
    }

    @Override
    public void onClick(View v) {
        // Any click other than the confirm button counts as cancel; only the two buttons carry
        // this listener. The callback fires before the dialog is dismissed.
        if(v.getId() == R.id.dialog_confrim_btn) {
            ((ConfirmDialogCallback)getActivity()).onConfirm();
            dialog.dismiss();
        }else{
            ((ConfirmDialogCallback)getActivity()).onCancel();
            dialog.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Building only once keeps the same views and dialog if onCreateDialog is called again on
        // this instance.
        if(dialog == null) {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.chat_dialog_confirm, null);
            confirm = (TextView) dialogView.findViewById(R.id.dialog_confrim_btn);
            cancel = (TextView) dialogView.findViewById(R.id.dialog_cancle_btn);
            msg = (TextView) dialogView.findViewById(R.id.dialog_msg);
            if(message != null){
                msg.setText(message);
            }
            // A null or empty label leaves the button text from the layout.
            if(!TextUtils.isEmpty(positiveMsg)){
                confirm.setText(positiveMsg);
            }
            if(!TextUtils.isEmpty(negativeMsg)){
                cancel.setText(negativeMsg);
            }
            confirm.setOnClickListener(this);
            cancel.setOnClickListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Dialog);
            builder.setView(dialogView).setCancelable(false);
            dialog = builder.create();
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setPositiveMsg(String msg){
        this.positiveMsg = msg;
    }

    public void setNegativeMsg(String msg){
        this.negativeMsg = msg;
    }
}
