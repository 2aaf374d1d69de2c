/*
 * Sizes and fills a three-image ad grid with one tall image on the left and two stacked
 * half-height images on the right. findView looks up the three images in contextView, sizes them
 * from the display width and attaches one shared click listener. bindView must run after findView:
 * it tags each image with its ad item and loads that item's image URL. A click reads the image's
 * tag and passes the ad item to AdDispatchManager, so the tags set in bindView are what link
 * clicks to ads.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class V2ThreeGridHolder implements V2AdapterViewHolder<V2ThreeGridHolder> {
    private ImageView leftImage;
    private ImageView rightTopImage;
    private ImageView rightBottomImage;


    @Override
    public void findView(Context context, View contextView, View itemView) {
        leftImage = (ImageView) contextView.findViewById(R.id.image1);
        rightTopImage = (ImageView) contextView.findViewById(R.id.image2);
        rightBottomImage = (ImageView) contextView.findViewById(R.id.image3);
        int screenWidth = AndroidUtils.getDisplayWidth();
        // Each column takes half the display width, and integer division drops any odd pixel.
        int imageWidth = screenWidth / 2;

        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftImage.getLayoutParams();
        if (null == leftParams) {
            leftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        leftParams.width = imageWidth;
        // The left height keeps a 298:750 ratio to the screen width; on a 1080-pixel screen,
        // 1080*298/750 truncates to 429.
        leftParams.height = screenWidth * 298 /750;
        // An odd height is bumped by one, here 429 to 430, so each right image gets exactly half
        // (215) and the stacked pair matches the left image's height.
        if (leftParams.height % 2 == 1) {//高度是偶数
            leftParams.height = leftParams.height +1;
        }
        leftImage.setLayoutParams(leftParams);

        RelativeLayout.LayoutParams rightTopParams = (RelativeLayout.LayoutParams) rightTopImage.getLayoutParams();
        if (null == rightTopParams) {
            rightTopParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        rightTopParams.width = imageWidth;
        rightTopParams.height = leftParams.height / 2;
        rightTopImage.setLayoutParams(rightTopParams);

        RelativeLayout.LayoutParams rightBottomParams = (RelativeLayout.LayoutParams) rightBottomImage.getLayoutParams();
        if (null == rightBottomParams) {
            rightBottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        rightBottomParams.width = imageWidth;
        rightBottomParams.height = leftParams.height / 2;
        rightBottomImage.setLayoutParams(rightBottomParams);


        leftImage.setOnClickListener(mListener);
        rightTopImage.setOnClickListener(mListener);
        rightBottomImage.setOnClickListener(mListener);
    }



    @Override
    public void bindView(Context context, V2ThreeGridHolder holder, WrapperModel data) {
        // data.data must be a list of at least three ad items: index 0 goes to the left image, 1
        // to the right top and 2 to the right bottom.
        List<SalesADDataItemV2> salesADDataItemList = (List<SalesADDataItemV2>) data.data;
        leftImage.setTag(salesADDataItemList.get(0));
        rightTopImage.setTag(salesADDataItemList.get(1));
        rightBottomImage.setTag(salesADDataItemList.get(2));
        GlideUtils.loadImage(context,leftImage,salesADDataItemList.get(0).adImage.adImageUrl, R.color.white,0,false,false);
        GlideUtils.loadImage(context,rightTopImage,salesADDataItemList.get(1).adImage.adImageUrl,R.color.white,0,false,false);
        GlideUtils.loadImage(context,rightBottomImage,salesADDataItemList.get(2).adImage.adImageUrl,R.color.white,0,false,false);
    }


    private View.OnClickListener mListener = v -> {
        // An image has a tag only after bindView has run, so an unbound image ignores clicks.
        Object object = v.getTag();
        if (null != object){
            SalesADDataItemV2 salesADDataItemV2 = (SalesADDataItemV2) object;
            AdDispatchManager.dispatchAd(v.getContext(), salesADDataItemV2);
        }
    };
}
