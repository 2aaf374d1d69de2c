/*
 * Binds a full-width ad image row with an optional promotion strip and a corner tag. bindView
 * reads the row's SalesADDataItemV2, prefers the cover image from its MainFillCoverModel props
 * over the item's own image URL, and sizes the image against the screen width less 16dp. When
 * adTipsSwitch is 1 the strip shows tip text, a description and an icon chosen by adTipsType; taps
 * on the image or the strip both go to AdDispatchManager.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.MainFillCoverModel;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.AutoSizeImageView;

import net.tsz.afinal.db.utils.GlideUtils;

public class V2FillWidthPmsHolder extends V2BaseHolder<V2FillWidthPmsHolder> {
    View contentView;
    AutoSizeImageView imageView;
    View pmsLayout;
    ImageView pmsIcon;
    ImageView tagImage;
    TextView pmsTips;
    TextView pmsDesc;

    public V2FillWidthPmsHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void findView(Context context, View parentView, View itemView) {
        findViewByIdImpl(parentView);
    }

    @Override
    public void bindView(Context context, V2FillWidthPmsHolder holder, WrapperModel dataModel, int position) {
        SalesADDataItemV2 adItem = (SalesADDataItemV2) dataModel.data;
        if (adItem != null) {
            MainFillCoverModel fillCoverModel = adItem.getPropsWithClass(MainFillCoverModel.class);
            // A missing props model or an empty cover URL makes the image call below fall back to
            // adItem.getImageUrl().
            String fillImg = fillCoverModel != null ? fillCoverModel.sysImgCover : null;
            imageView.setOnClickListener(view -> {
                AdDispatchManager.dispatchAd(view.getContext(), adItem);
            });
            {
                // The last argument is the screen width minus 16dp; on a 1080px screen at density
                // 3 that is 1080 − 48 = 1032px.
                imageView.setImage(
                        TextUtils.isEmpty(fillImg) ? adItem.getImageUrl() : fillImg,
                        R.color.white,
                        adItem.getImageWidth(),
                        adItem.getImageHeight(),
                        AndroidUtils.getDisplayWidth() - AndroidUtils.dip2px(context, 16));
            }
            // Visibility is set on every bind, so a recycled holder that showed the strip hides it
            // when the new item's switch is anything but 1.
            pmsLayout.setVisibility(adItem.adTipsSwitch == 1 ? View.VISIBLE : View.GONE);
            pmsLayout.setOnClickListener(v -> {
                AdDispatchManager.dispatchAd(v.getContext(), adItem);
            });
            // Text and icon are updated only while the strip is shown; a hidden strip keeps the
            // content of the item bound before.
            if (adItem.adTipsSwitch == 1) {
                pmsTips.setText(adItem.adTipsPms);
                pmsDesc.setText(adItem.adDesc);
                // adTipsType 0 to 3 each map to their own icon; any other value clears the icon
                // with a transparent drawable.
                switch (adItem.adTipsType) {
                    case 0:
                        pmsIcon.setImageResource(R.mipmap.icon_main_ziying);
                        break;
                    case 1:
                        pmsIcon.setImageResource(R.mipmap.icon_main_haitao);
                        break;
                    case 2:
                        pmsIcon.setImageResource(R.mipmap.icon_main_linqi);
                        break;
                    case 3:
                        pmsIcon.setImageResource(R.mipmap.icon_main_temai);
                        break;
                    default:
                        pmsIcon.setImageResource(R.drawable.transparent);
                }
            }
            // Without a corner label the tag is reset to transparent, so a reused row does not
            // keep another item's tag.
            if(adItem.cornerLabel != null) {
                GlideUtils.loadNoneScaleImage(context, tagImage, adItem.cornerLabel.imageUrl, R.drawable.transparent);
            } else {
                tagImage.setImageResource(R.drawable.transparent);
            }
        } else {
            // A null item leaves every view as it was and only logs the position.
            System.out.println("item == null!! position = " + position);
        }
    }

    private void findViewByIdImpl(View itemView) {
        imageView = itemView.findViewById(R.id.main_ad_fill_image);
        pmsLayout = itemView.findViewById(R.id.main_ad_fill_pms_layout);
        pmsIcon = itemView.findViewById(R.id.main_ad_fill_pms_icon);
        tagImage = itemView.findViewById(R.id.main_ad_fill_tag);
        pmsTips = itemView.findViewById(R.id.main_ad_fill_pms_tips);
        pmsDesc = itemView.findViewById(R.id.main_ad_fill_pms_desc);
        contentView = itemView.findViewById(R.id.main_ad_fill_content);
    }
}
