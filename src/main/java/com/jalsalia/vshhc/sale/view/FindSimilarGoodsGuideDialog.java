/*
 * A full-screen guide dialog that appears at most once per placement, one flag for the product
 * detail page and one for the list. `show` displays it only when the FIND_SIMILAR_GOODS A/B test
 * passes, that placement's SharedPreferences flag is unset and the context is a live
 * FragmentActivity. `onViewCreated` then sets the flag, so the guide is marked seen as soon as it
 * is displayed, not when it is closed. The close button and the back key both dismiss it.
 * `onStart` stretches the window over the whole screen with a dimmed backdrop.
 */
package com.jalsalia.vshhc.sale.view;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

public class FindSimilarGoodsGuideDialog extends DialogFragment {

    public static void show(Context context) {
        show(context, false);
    }

    /**
     * `isFromProduct` chooses the detail key or the list key. The same boolean reaches
     * `newInstance` as `isDetail`, so the check and the later write use the same key.
     */
    public static void show(Context context, boolean isFromProduct) {
        boolean useFindSimilar = StartUpInfoConfiguration.getInstance()
                .abTestCheck(ABTestConfig.FIND_SIMILAR_GOODS);

        if (!SharePreferencesUtil.getBoolean(isFromProduct ? "find_similar_detail_dialog_show" : "find_similar_list_dialog_show", false)
                && useFindSimilar) {
            // Any other context, or an Activity that is finishing or destroyed, skips the dialog
            // silently rather than committing a fragment to a host that is going away.
            if (context instanceof FragmentActivity)
                if (!((FragmentActivity) context).isFinishing() && !((FragmentActivity) context).isDestroyed()) {
                    FindSimilarGoodsGuideDialog dialog = FindSimilarGoodsGuideDialog.newInstance(isFromProduct);
                    FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                    dialog.show(fragmentManager, "FindSimilarGoodsGuideDialog");
                }
        }
    }

    public static FindSimilarGoodsGuideDialog newInstance(boolean isDetailShow) {
        FindSimilarGoodsGuideDialog findSimilarGoodsGuideDialog = new FindSimilarGoodsGuideDialog();

        Bundle args = new Bundle();
        // The "isDetail" key must match the read in `onViewCreated`.
        args.putBoolean("isDetail", isDetailShow);
        findSimilarGoodsGuideDialog.setArguments(args);
        return findSimilarGoodsGuideDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Clearing the decor padding lets the MATCH_PARENT size below reach the screen
                // edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                // The window is filled with a semi-transparent black backdrop.
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // The status bar colour is set twice in this block; the later transparent value is
                // the one that stays.
                window.setStatusBarColor(Color.parseColor("#ffffff"));

                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);

                // View.VISIBLE is 0, so this resets the decor's system UI flags set a few lines
                // above to none.
                window.getDecorView().setSystemUiVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.find_similar_goods_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.image_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        boolean isDetailShow = false;
        // Without arguments the list key is assumed.
        if (getArguments() != null) {
            isDetailShow = getArguments().getBoolean("isDetail", false);
        }

        // Written on display, so the guide counts as seen even if it is closed immediately or the
        // app exits.
        if (isDetailShow) {
            SharePreferencesUtil.saveBoolean("find_similar_detail_dialog_show", true);
        } else {
            SharePreferencesUtil.saveBoolean("find_similar_list_dialog_show", true);
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key closes through `onClose`; returning false leaves the event to the
                // dialog's default handling as well.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onClose();
                }
                return false;
            }
        });
        return dialog;
    }

    private void onClose() {
        dismiss();
    }
}
