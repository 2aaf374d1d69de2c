/*
 * Shows a full-screen allowance dialog whose image depends on an isConfirm flag, and reports how
 * it was closed. Callers use the static show helper. It builds the fragment through newInstance,
 * with the flag in the arguments Bundle and the listener kept only in a field, then shows it and
 * records the show time in shared preferences. onCreate reads the flag back, onViewCreated picks
 * the image and wires both clicks, and onStart stretches the window over the screen with a dimmed
 * backdrop. The two clicks upload a statistics event first; they and the back key all end in
 * onClose, which dismisses and then tells the listener whether the close was a cancel.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveNewbornRewardsPopupParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.sale.activity.AllowanceInfoActivity;

//领取补贴
public class AllowanceAcceptFragment extends DialogFragment {

    /**
     * When true, selects the confirm artwork and the value 1 in statistics events; restored from
     * the arguments in onCreate.
     */
    boolean isConfirm;

    /**
     * isCancel is false only when the user tapped the image and was sent on to the allowance info
     * screen.
     */
    public interface OnClickCancelListener {
        public void onClickCancel(boolean isCancel);
    }

    /**
     * Set only by newInstance and not put in the Bundle, so a fragment rebuilt by the system has
     * no listener; onClose checks for null.
     */
    OnClickCancelListener onClickCancelListener;

    /**
     * Returns null without showing anything when the context is not a FragmentActivity or the
     * activity is finishing or destroyed, so callers must handle a null result.
     */
    public static AllowanceAcceptFragment show(Context context, boolean isConfirm, OnClickCancelListener onClickCancelListener) {
        if(context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                AllowanceAcceptFragment dialog = AllowanceAcceptFragment.newInstance(isConfirm, onClickCancelListener);
                dialog.show(activity.getSupportFragmentManager(),isConfirm ? "AllowanceAcceptFragment" : "AllowanceAcceptConfirmFragment" );
                // Reached only after show was called, so the stored timestamp marks an actual
                // display of the dialog.
                SharePreferencesUtil.saveLong("allowance_dialog_show",System.currentTimeMillis());
                return dialog;
            }
        }
        return null;
    }

    public static AllowanceAcceptFragment newInstance(boolean isConfirm, OnClickCancelListener onClickCancelListener) {
        AllowanceAcceptFragment fragment = new AllowanceAcceptFragment();
        fragment.onClickCancelListener = onClickCancelListener;
        // The flag travels in the arguments Bundle so it survives fragment recreation, unlike the
        // listener.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isConfirm", isConfirm);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isConfirm = arguments.getBoolean("isConfirm");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window setup happens in onStart, once the dialog window exists; both null checks cover a
        // fragment with no dialog or window.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                //消除padding
                decorView.setPadding(0, 0, 0, 0);
                // MATCH_PARENT in both directions plus zero decor padding makes the dialog cover
                // the whole screen, and the half-transparent black background serves as the dim
                // layer.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));

                // Drawing system bar backgrounds must be enabled for setStatusBarColor to take
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#ffffff"));
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.allowance_accept_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same ImageView shows the confirm or normal artwork and also acts as the accept
        // button.
        ImageView gifImage = view.findViewById(R.id.gif_image);

        if (isConfirm) {
            gifImage.setImageResource(R.mipmap.img_allowance_dialog_confirm);
        } else {
            gifImage.setImageResource(R.mipmap.img_allowance_dialog);
        }

        gifImage.setOnClickListener(v -> {
            // Both buttons send the same newborn_rewards_popup event. The constructor gets 1 in
            // confirm mode and 0 otherwise, and claim_status records the choice: 0 for the image
            // tap, 1 for the cancel button.
            ActiveNewbornRewardsPopupParam popupParam = new ActiveNewbornRewardsPopupParam(isConfirm ? 1 : 0);
            popupParam.claim_status = 0;
            StatisticsV2.getInstance().uploadCpEventV2(getActivity(), CpEventV2.newborn_rewards_popup, popupParam);

            // The info screen is started before onClose, and the close is reported with isCancel
            // false.
            AllowanceInfoActivity.startMe(getContext());
            onClose(false);
        });
        view.findViewById(R.id.image_cancel).setOnClickListener(v -> {
            ActiveNewbornRewardsPopupParam popupParam = new ActiveNewbornRewardsPopupParam(isConfirm ? 1 : 0);
            popupParam.claim_status = 1;
            StatisticsV2.getInstance().uploadCpEventV2(getActivity(), CpEventV2.newborn_rewards_popup, popupParam);

            onClose(true);
        });
    }

    protected void initData() {

    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog =  super.onCreateDialog(savedInstanceState);
        // Back counts as a cancel; returning false leaves the key unconsumed, so the dialog's
        // default back handling still runs.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onClose(true);
                }

                return false;
            }
        });

        return dialog;
    }

    /**
     * Dismisses first and then calls the listener; with no listener the close is silent.
     */
    private void onClose(boolean isCancel) {
        dismiss();
        if (onClickCancelListener != null) {
            onClickCancelListener.onClickCancel(isCancel);
        }
    }

    /**
     * False when no dialog exists yet, or once it is hidden or dismissed.
     */
    public boolean isShown() {
        return (getDialog() != null) && getDialog().isShowing();
    }
}
