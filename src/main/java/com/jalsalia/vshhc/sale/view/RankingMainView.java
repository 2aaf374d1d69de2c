/*
 * Renders one ranking card: a background ad image sized to the screen, an optional title, and up
 * to three goods items with their rank icons. setData drives everything: it hides the card when
 * data is missing, fills the item slots in order, and scales the image height to the ad's aspect
 * ratio. The rounded flag from setRound changes both the width and the image loader, so it has to
 * be set before setData. Tapping anywhere on the card hands the ad to AdDispatchManager.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.TopInfo;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class RankingMainView extends LinearLayout {

    TextView subTitle;
    TextView tvTitle;
    View icon_1;
    View icon_2;
    View icon_3;

    RankingMainItemView item_1;
    RankingMainItemView item_2;
    RankingMainItemView item_3;
    ImageView imageView;

    /**
     * Read only inside setData; changing it later has no effect until setData runs again.
     */
    private boolean isRound;

    public RankingMainView(Context context) {
        super(context);
        init(context);
    }

    public RankingMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ranking_main_view, this, true);
        findView();
    }

    /**
     * The card stays hidden only when adData or dataList is null. An empty list still shows the
     * card and the image, but with no items.
     */
    public void setData(final SalesADDataItemV2 adData, TopInfo topInfo, List<V2Goods> dataList) {
        if(adData==null || dataList==null){
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // All slots are reset first so that a shorter list does not leave items from an earlier
        // call on screen. INVISIBLE keeps their space, so the layout does not shift. Items past
        // the third are ignored.
        item_1.setVisibility(View.INVISIBLE);
        item_2.setVisibility(View.INVISIBLE);
        item_3.setVisibility(View.INVISIBLE);
        icon_1.setVisibility(INVISIBLE);
        icon_2.setVisibility(INVISIBLE);
        icon_3.setVisibility(INVISIBLE);

        if(dataList.size()>0) {
            item_1.setData(dataList.get(0));
            item_1.setVisibility(VISIBLE);
            icon_1.setVisibility(VISIBLE);
        }
        if(dataList.size()>1) {
            item_2.setData(dataList.get(1));
            item_2.setVisibility(VISIBLE);
            icon_2.setVisibility(VISIBLE);
        }
        if(dataList.size()>2){
            item_3.setData(dataList.get(2));
            item_3.setVisibility(VISIBLE);
            icon_3.setVisibility(VISIBLE);
        }

        // The subtitle is shown or hidden together with the title, but its text is not set here.
        if (topInfo!=null) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(topInfo.topName);
            subTitle.setVisibility(VISIBLE);
        } else {
            tvTitle.setVisibility(GONE);
            subTitle.setVisibility(GONE);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // When the card is rounded, it is 14dp narrower than the display.
        int maxWidth = AndroidUtils.getDisplayWidth();
        if(isRound){
            maxWidth -= AndroidUtils.dip2px(getContext(),14f);
        }
        int height = 0;
        // The height keeps the ad image's aspect ratio at the target width. For example, with a
        // 750x300 image and a width of 1080, the height is 300*1080/750 = 432. A null adImage or a
        // zero width throws, and the catch then leaves the height at 0.
        try {
            height = adData.adImage.adImageHeight * maxWidth / adData.adImage.adImageWidth;
        }catch (Exception e){
            height = 0;
        }
        // Fallback for when the image has no layout params yet; width and height are overwritten
        // just below.
        if(layoutParams == null){
            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = maxWidth;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);

        // The rounded path uses a corner radius of 7.5dp (5*1.5) and passes the app background
        // color. A null adImage passes a null URL to the loader in both branches.
        if(isRound){
            GlideUtils.loadRoundCornersImage(getContext(), adData.adImage == null ? null : adData.adImage.adImageUrl, imageView, R.color.white, R.color.white, AndroidUtils.dip2px(getContext(), 5*1.5f), true, true, true, true, getContext().getResources().getColor(R.color.app_bg));
        }else {
            GlideUtils.loadImage(getContext(),imageView,adData.adImage == null ? null : adData.adImage.adImageUrl,R.color.white,0,false,false);
        }
        // The click listener is replaced on every setData, so a tap always dispatches the latest
        // ad.
        setOnClickListener(v -> {
            AdDispatchManager.dispatchAd(getContext(),adData);
        });
    }

    public void setRound(boolean round){
        isRound = round;
    }

    private void findView() {
        item_1 = (RankingMainItemView) findViewById(R.id.ranking_main_item_1);
        item_2 = (RankingMainItemView) findViewById(R.id.ranking_main_item_2);
        item_3 = (RankingMainItemView) findViewById(R.id.ranking_main_item_3);
        tvTitle = (TextView) findViewById(R.id.ranking_main_title);
        subTitle = (TextView) findViewById(R.id.ranking_main_subtitle);
        imageView = (ImageView) findViewById(R.id.ranking_main_bg_image);
        icon_1 = findViewById(R.id.ranking_main_icon_1);
        icon_2 = findViewById(R.id.ranking_main_icon_2);
        icon_3 = findViewById(R.id.ranking_main_icon_3);
    }
}
