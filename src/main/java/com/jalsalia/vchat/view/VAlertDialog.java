/*
 * Shows a one-button alert and tells the host activity, which must implement VAlertDialogCallback,
 * when the button is pressed, then dismisses itself. The message from setMessage is saved in the
 * state bundle and restored in onCreate, and the AlertDialog is built once and cached.
 */
package com.jalsalia.vchat.view;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalsalia.vchat.R;
import com.jalsalia.vchat.callback.VAlertDialogCallback;

public class VAlertDialog extends DialogFragment implements View.OnClickListener{

    private String message;
    private TextView msg,confirm;
    private AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(savedInstanceState != null){
            message = savedInstanceState.getString("msg");
        }
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("msg", message);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if(dialog == null) {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.chat_dialog_alert, null);
            confirm = (TextView) dialogView.findViewById(R.id.dialog_confrim_btn);
            msg = (TextView) dialogView.findViewById(R.id.dialog_msg);
            // With no message, the text from the layout stays.
            if(message != null){
                msg.setText(message);
            }
            confirm.setOnClickListener(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Dialog);
            builder.setView(dialogView);
            dialog = builder.create();
            // The fragment-level flag makes the dialog not cancelable by back press or outside
            // touch, so the button is how the user closes it.
            this.setCancelable(false);
        }
        return dialog;
    }

    public void setMessage(String msg){
        message = msg;
    }

    @Override
    public void onClick(View v) {
        ((VAlertDialogCallback)getActivity()).onConfirm();
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
