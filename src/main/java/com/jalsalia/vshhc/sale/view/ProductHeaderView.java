/*
 * A product-list title bar with back, fav, share and menu buttons. Back finishes the hosting
 * Activity, and the other three forward taps to optional listeners. refreshDefaultView switches
 * between two looks. The top look has a transparent background, white icons, and no title or fav
 * button. The scrolled look has a white background, dark icons, a title, a divider line, and the
 * fav button if enabled. Each switch also sets the status-bar flags and a transparent status-bar
 * colour on the host window.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;

public class ProductHeaderView extends LinearLayout{
    TextView tvHeaderTitle;
    ImageView mIvFavView;
    ImageView mShareBtn;
    ImageView mMenuBtn;
    View line;
    ImageView ivBack;

    OnFavListener onFavListener;
    OnShareListener onShareListener;
    OnMenuListener onMenuListener;

    boolean isFavToggle;
    /**
     * Remembered so that leaving the top look restores the fav button only if it was enabled.
     */
    boolean showFavBtn;
    boolean showBg;

    public ProductHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.good_list_title_bar, this, true);
        findView();
    }

    /**
     * Does nothing when the context is not an Activity.
     */
    void onClickBack() {
        if(getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    void OnClickFav() {
        if(onFavListener != null) onFavListener.onFav();
    }

    void onClickShare() {
        if(onShareListener != null) onShareListener.onShare();
    }

    void onClickMenu() {
        if(onMenuListener != null) onMenuListener.onMenu();
    }

    public void setTitleText(String title) {
        tvHeaderTitle.setText(title);
    }

    public void setOnFavListener(OnFavListener onFavListener) {
        this.onFavListener = onFavListener;
    }

    public interface OnFavListener{
        void onFav();
    }

    public void setShowShareBtn(boolean show) {
        mShareBtn.setVisibility(show ? VISIBLE : GONE);
    }

    public void setFavToggle(boolean isFav) {
        this.isFavToggle = isFav;
        if (isFav) {
            mIvFavView.setImageResource(R.drawable.ic_details_fav);
        } else {
            mIvFavView.setImageResource(R.mipmap.icon_fav_black);
        }
    }

    /**
     * refreshDefaultView(true) still hides the button, whatever this flag says.
     */
    public void setShowFav(boolean showFavBtn) {
        this.showFavBtn = showFavBtn;
        mIvFavView.setVisibility(showFavBtn ? VISIBLE : GONE);
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public void setOnMenuListener(OnMenuListener listener) {
        this.onMenuListener = listener;
    }

    public void setDefaultView(boolean isTop) {
        refreshDefaultView(isTop);
    }

    /**
     * Casts getContext() to Activity without checking, so this view must be hosted directly by an
     * Activity.
     */
    public void refreshDefaultView(boolean isTop) {
        this.showBg = isTop;
        if (isTop) {
            line.setVisibility(GONE);
            setBackgroundResource(R.drawable.bg_shape_alpha_0);
            tvHeaderTitle.setVisibility(GONE);
            mIvFavView.setVisibility(GONE);
            ivBack.setImageResource(R.mipmap.icon_back_white);
            mShareBtn.setImageResource(R.mipmap.icon_share_white);
            mMenuBtn.setImageResource(R.mipmap.icon_menu_white);
        } else {
            line.setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.bg_shape_white_0);
            tvHeaderTitle.setVisibility(VISIBLE);
            mIvFavView.setVisibility(showFavBtn ? VISIBLE : GONE);
            ivBack.setImageResource(R.drawable.titlebar_back);
            mShareBtn.setImageResource(R.mipmap.icon_share_black);
            mMenuBtn.setImageResource(R.mipmap.icon_menu_black);
        }
        // From API 23, the scrolled look adds the light-status-bar flag so the status-bar icons
        // draw dark over the white background. In the top look, or below API 23, only the
        // fullscreen layout flags are set, and content still draws under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isTop) {
            ((Activity) getContext()).getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            ((Activity) getContext()).getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        ((Activity) getContext()).getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public interface OnShareListener{
        void onShare();
    }

    public interface OnMenuListener {
        void onMenu();
    }

    private void findView() {
        tvHeaderTitle = (TextView) findViewById(R.id.main_header_icon);
        mIvFavView = (ImageView) findViewById(R.id.btn_fav_brand);
        mShareBtn = (ImageView) findViewById(R.id.btn_header_share);
        mMenuBtn = (ImageView) findViewById(R.id.btn_header_menu);
        line = findViewById(R.id.line);
        ivBack = (ImageView) findViewById(R.id.btn_head_back);
        // Each button is wired by id to its click handler.
        findViewById(R.id.btn_head_back).setOnClickListener(v -> onClickBack());
        findViewById(R.id.btn_fav_brand).setOnClickListener(v -> OnClickFav());
        findViewById(R.id.btn_header_share).setOnClickListener(v -> onClickShare());
        findViewById(R.id.btn_header_menu).setOnClickListener(v -> onClickMenu());
    }

}
