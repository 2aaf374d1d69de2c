/*
 * Lists the app's setting permissions so the user can grant a missing one or open the system
 * settings page for one already granted. A notice below contains a clickable privacy-policy title.
 * The list is rebuilt from PermissionModel.getSettingPermissions in initData, after a successful
 * request, on a settings-page result, and in every onResume. This keeps it current when
 * permissions change outside the app.
 */
package com.jalsalia.vshhc.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerel.sdk.AssetWebViewActivity;
import com.synerel.sdk.NativeWebViewActivity;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.permission.PermissionModel;
import com.jalsalia.vshhc.mine.view.PermissionSettingListView;

public class PermissionSettingActivity extends BaseActivity {

    /**
     * Starts the activity from any context with a plain explicit intent.
     */
    public static void startMe(Context context) {
        context.startActivity(new Intent(context, PermissionSettingActivity.class));
    }

    @BindView(R.id.permission_list)
    PermissionSettingListView listView;

    @BindView(R.id.permission_notice)
    TextView tvNotice;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fills listView and tvNotice from the layout; the listener and data hooks use both.
        ButterKnife.bind(this);

    }

    @Override
    protected void initListener() {
        // A permission that is not yet granted is requested, and the list is refreshed only when
        // the request reports success. A granted permission opens the system settings page
        // instead. A result carrying SettingPageRequestCode triggers a refresh in
        // onActivityResult.
        listView.setOnItemClickListener(model -> {
            if (!model.checkPermission(this)) {
                model.requestPermission(this, success ->{
                    if (success) {
                        listView.refreshList(PermissionModel.getSettingPermissions());
                    }
                });
            } else {
                model.gotoSystemSettingPage(this);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        listView.refreshList(PermissionModel.getSettingPermissions());
        String source = getResources().getString(R.string.permission_content_setting);
        SpannableString ss = new SpannableString(source);
        // Tapping the title opens the online policy page when a network is available, and the
        // bundled asset copy otherwise. The span covers nine characters from the first occurrence
        // of the bracketed title, which is its full length including the brackets.
        ss.setSpan(new ClickableSpan() {
               @Override
               public void onClick(View widget) {
                   if (NetworkUtils.isNetworkAvailable(PermissionSettingActivity.this)) {
                       NativeWebViewActivity.startMe(PermissionSettingActivity.this, "https://www.example/privacy_policy.html", "花海仓", "https://static.example/privacy_policy.pdf");
                   } else {
                       AssetWebViewActivity.startMe(PermissionSettingActivity.this, "hhc_privacy_policy.html", "", "hhc_privacy_policy.pdf");
                   }

               }

               @Override
               public void updateDrawState(TextPaint ds) {
                   super.updateDrawState(ds);
                   ds.setUnderlineText(false);
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                       ds.setColor(getResources().getColor(R.color.txt_blue, null));
                   } else {
                       ds.setColor(getResources().getColor(R.color.txt_blue));
                   }
               }

           }, source.indexOf("《花海仓隐私政策》"), source.indexOf("《花海仓隐私政策》") + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
        tvNotice.setText(ss);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_setting_permission;
    }

    @Override
    public void onLeftClicked() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissionModel.SettingPageRequestCode) {
            listView.refreshList(PermissionModel.getSettingPermissions());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps onResume from touching the list if the bound view is not there.
        if (listView != null) listView.refreshList(PermissionModel.getSettingPermissions());
    }
}
