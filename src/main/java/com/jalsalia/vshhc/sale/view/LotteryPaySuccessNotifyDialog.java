/*
 * Shows a full-screen dialog whose background image comes from an ImageCfgModel, and closes it
 * from either of two buttons or the back key. show checks that the context is a live
 * FragmentActivity, newInstance stores the model in the fragment arguments, and onCreate reads it
 * back before onViewCreated loads the image. onStart then sizes the dialog window to fill the
 * screen over a translucent black background.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.ImageCfgModel;

import net.tsz.afinal.db.utils.GlideUtils;

public class LotteryPaySuccessNotifyDialog extends DialogFragment {
    ImageCfgModel imageCfgModel;

    /**
     * Shows nothing and returns null when ctx is not a FragmentActivity or the activity is
     * finishing or destroyed; the tag names the fragment in the support FragmentManager.
     */
    public static LotteryPaySuccessNotifyDialog show(Context ctx, ImageCfgModel bean) {
        if (ctx instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) ctx;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
            LotteryPaySuccessNotifyDialog dialog = LotteryPaySuccessNotifyDialog.newInstance(bean);
            dialog.show(activity.getSupportFragmentManager(), "LotteryPaySuccessNotifyDialog");
            return dialog;
        }
        return null;
    }

    public static LotteryPaySuccessNotifyDialog newInstance(ImageCfgModel bean) {
        LotteryPaySuccessNotifyDialog fragment = new LotteryPaySuccessNotifyDialog();
        Bundle bundle = new Bundle();
        // Keeping the model in the arguments lets the framework restore it when the fragment is
        // recreated, which a plain field set in a constructor would not do.
        bundle.putSerializable("imageCfgModel", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the model stored by newInstance; a null model later leads to a null image
        // URL.
        imageCfgModel = (ImageCfgModel) getArguments().getSerializable("imageCfgModel");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart, so the window size and background are set
        // here.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Zero decor padding together with MATCH_PARENT width and height makes the window
                // cover the whole screen.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                // #80000000 is black at alpha 0x80, about 50% opaque, drawn behind the content.
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));

                // setStatusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                // set and FLAG_TRANSLUCENT_STATUS is cleared.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#ffffff"));
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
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
        ImageView gifImage = view.findViewById(R.id.gif_image);
        // A null model passes a null URL, so the plain Glide path runs and the error drawable can
        // show.
        String bgImageUrl = imageCfgModel!=null?imageCfgModel.imageUrl:null;
        setLotteryBgImage(gifImage, bgImageUrl);
        // Both close buttons dismiss the dialog the same way.
        view.findViewById(R.id.image_cancel_center).setOnClickListener(v -> {
            onClose();
        });
        view.findViewById(R.id.image_cancel).setOnClickListener(v -> {
            onClose();
        });
    }
    
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key closes the dialog; returning false leaves the event unconsumed, so
                // the default handling still runs.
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

    protected void initData() {

    }

    private void setLotteryBgImage(ImageView imageView, String url) {
        // .gif URLs load as animated GIFs in ARGB_8888 and all others as plain images; both are
        // fitted to the centre and fall back to bg_lottery_dialog if loading fails.
        if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
            Glide.with(getContext()).asGif().set(GifOptions.DECODE_FORMAT
            , DecodeFormat.PREFER_ARGB_8888).load(GlideUtils.getGlideUrl(url)).apply(new RequestOptions().error(R.mipmap.bg_lottery_dialog).transform(new FitCenter())).into(imageView);
        } else {
            Glide.with(getContext()).load(GlideUtils.getGlideUrl(url)).apply(new RequestOptions().error(R.mipmap.bg_lottery_dialog).transform(new FitCenter())).into(imageView);
        }
    }
}
