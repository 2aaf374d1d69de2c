/*
 * Renders a home-page RecyclerView of ad blocks, picking one of four row holders by view type: a
 * banner carousel, a full-width image, a three-image block and a four-image row. initAdapterItem
 * maps each MainAdapterModel type constant to its holder class and layout. Each holder finds its
 * views once when it is built and fills them in setData from the model's getData(), which holds
 * one SalesADDataItemV2 or a list of them, depending on the type. Image rows size their views from
 * the display width, tag each view with its ad item and load the picture through GlideUtils. A tap
 * reads the tag back and passes the item to AdDispatchManager.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.widget.adview.MainBannerView;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CommonRecyclerViewAdapter;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class MainAdapterV2 extends CommonRecyclerViewAdapter {

    public MainAdapterV2(Context context) {
        super(context);
    }

    public MainAdapterV2(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerViewAdapterItem initAdapterItem(int viewType) {
        RecyclerViewAdapterItem item = null;
        switch (viewType) {
            case MainAdapterModel.TYPE_BANNER:
                item = new BannerItem(mContext, R.layout.adapter_main_banner_item);
                break;
            case MainAdapterModel.TYPE_FILL_WIDTH:
                item = new FillWidthItem(mContext, R.layout.adapter_main_fill_width_item);
                break;
            case MainAdapterModel.TYPE_THREE_GRID:
                item = new ThreeGridItem(mContext, R.layout.adapter_main_three_grid_item);
                break;
            case MainAdapterModel.TYPE_FOUR_GRID:
                item = new FourGridItem(mContext, R.layout.adapter_main_four_grid_item);
                break;
            default:
                break;
        }
        return item;
    }

    /**
     * Holder for the top carousel; unlike the image rows, its data is the whole list of banner
     * ads.
     */
    private class BannerItem extends RecyclerViewAdapterItem<MainAdapterModel> {

        /**
         * 顶部轮播图
         */
        private MainBannerView adTopBannerView;


        public BannerItem(Context context, int id) {
            super(context, id);
            // Both constructors call initView, so the view lookup happens however the holder is
            // created.
            initView();
        }


        public BannerItem(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            adTopBannerView = (MainBannerView) getView(R.id.main_head_banner_view);
        }

        @Override
        public void setData(MainAdapterModel data, int position) {
            // Unchecked cast: for banner rows getData() must hold a List of SalesADDataItemV2.
            List<SalesADDataItemV2> list = (List<SalesADDataItemV2>) data.getData();
            // A null or empty list leaves the banner as it was.
            if (list != null && list.size() > 0) {
                // The carousel takes its height from the first item alone.
                adTopBannerView.updateViewHeight(list.get(0).getImageHeight());
                adTopBannerView.setList(MainAdapterV2.this.mContext, list, true);
            }
        }
    }

    /**
     * Holder for one ad image stretched to screen width, with its height kept to the image's
     * aspect ratio.
     */
    private class FillWidthItem extends RecyclerViewAdapterItem<MainAdapterModel> {

        private ImageView imageView;

        public FillWidthItem(Context context, int id) {
            super(context, id);
            initView();
        }

        public FillWidthItem(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            imageView = (ImageView) getView(R.id.image);
        }

        @Override
        public void setData(MainAdapterModel data, int position) {
            // For this type getData() holds a single SalesADDataItemV2, not a list.
            SalesADDataItemV2 item = (SalesADDataItemV2) data.getData();
            int screenWidth = AndroidUtils.getDisplayWidth();
            int imageheight = 0;
            try {
                // Multiplying before dividing keeps integer precision; for example, screen 1080
                // and image 750x300 give 1080*300/750 = 432. A zero width or missing adImage
                // throws, is caught, and leaves the height at 0.
                imageheight = screenWidth * item.adImage.adImageHeight / item.adImage.adImageWidth;
            } catch (Exception e) {
                // do nothing
            }

            // The cast expects the image's parent to be a LinearLayout; a new params object is
            // made only when the view has none yet.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = screenWidth;
            layoutParams.height = imageheight;
            imageView.setLayoutParams(layoutParams);
            // The tag is reset on every bind, so a recycled view dispatches the ad it currently
            // shows.
            imageView.setTag(item);
            imageView.setOnClickListener(mListener);
            GlideUtils.loadImage(MainAdapterV2.this.mContext, imageView, item.adImage.adImageUrl, R.color.white, 0.0F,
                    false, false);
        }

        private View.OnClickListener mListener = view -> {
            SalesADDataItemV2 item = (SalesADDataItemV2) view.getTag();
            if (item != null) {
                // A view with no tag is ignored.
                AdDispatchManager.dispatchAd(MainAdapterV2.this.mContext, item);
            }
        };
    }

    /**
     * Holder for one large image on the left and two half-height images stacked on the right, each
     * half the screen wide.
     */
    private class ThreeGridItem extends RecyclerViewAdapterItem<MainAdapterModel> {

        private ImageView leftImage;
        private ImageView rightTopImage;
        private ImageView rightBottomImage;

        public ThreeGridItem(Context context, int id) {
            super(context, id);
            initView();
        }

        public ThreeGridItem(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            leftImage = (ImageView) getView(R.id.image1);
            rightTopImage = (ImageView) getView(R.id.image2);
            rightBottomImage = (ImageView) getView(R.id.image3);

            // Sizes are fixed at construction from the display width, not from the ad data, so
            // every three-grid row has the same shape.
            int viewWidth = AndroidUtils.getDisplayWidth();
            int viewHeight;
            int imageWidth = viewWidth / 2;


            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) leftImage.getLayoutParams();
            if (layoutParams1 == null) {
                layoutParams1 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams1.width = imageWidth;
            // Height follows a fixed 750:298 ratio; for example, width 1080 gives 1080*298/750 =
            // 429, which is raised to 430 so each right image gets 215.
            viewHeight = viewWidth * 298 / 750;
            if (viewHeight % 2 == 1) {
                viewHeight = viewHeight + 1;// 保证高度为偶数，右侧两图可平分
            }
            layoutParams1.height = viewHeight;
            leftImage.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) rightTopImage.getLayoutParams();
            if (layoutParams2 == null) {
                layoutParams2 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams2.width = imageWidth;
            // Integer halves of an even height add up exactly to the left image's height.
            layoutParams2.height = viewHeight / 2;
            rightTopImage.setLayoutParams(layoutParams2);

            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) rightBottomImage.getLayoutParams();
            if (layoutParams3 == null) {
                layoutParams3 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams3.width = imageWidth;
            layoutParams3.height = viewHeight / 2;
            rightBottomImage.setLayoutParams(layoutParams3);

            leftImage.setOnClickListener(mListener);
            rightTopImage.setOnClickListener(mListener);
            rightBottomImage.setOnClickListener(mListener);
        }

        @Override
        public void setData(MainAdapterModel data, int position) {
            // The list must hold at least three items, else get(2) throws
            // IndexOutOfBoundsException; index 0 fills the left image and 1 and 2 the right pair.
            List<SalesADDataItemV2> imageList = (List<SalesADDataItemV2>) data.getData();
            leftImage.setTag(imageList.get(0));
            rightTopImage.setTag(imageList.get(1));
            rightBottomImage.setTag(imageList.get(2));

            GlideUtils.loadImage(MainAdapterV2.this.mContext, leftImage,
                    imageList.get(0).adImage.adImageUrl, R.color.white, 0.0F, false, false);
            GlideUtils.loadImage(MainAdapterV2.this.mContext, rightTopImage,
                    imageList.get(1).adImage.adImageUrl, R.color.white, 0.0F, false, false);
            GlideUtils.loadImage(MainAdapterV2.this.mContext, rightBottomImage,
                    imageList.get(2).adImage.adImageUrl, R.color.white, 0.0F, false, false);

        }

        /**
         * Field initializers run right after super(...) returns and before initView in the
         * constructor body, so the listeners attached in initView are not null.
         */
        private View.OnClickListener mListener = view -> {
            SalesADDataItemV2 item = (SalesADDataItemV2) view.getTag();
            if (item != null) {
                AdDispatchManager.dispatchAd(MainAdapterV2.this.mContext, item);
            }
        };
    }

    /**
     * Holder for a row of four images, each a quarter of the screen wide.
     */
    private class FourGridItem extends RecyclerViewAdapterItem<MainAdapterModel> {

        private ImageView imageView1;
        private ImageView imageView2;
        private ImageView imageView3;
        private ImageView imageView4;

        public FourGridItem(Context context, int id) {
            super(context, id);
            initView();
        }

        public FourGridItem(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            imageView1 = (ImageView) getView(R.id.image1);
            imageView2 = (ImageView) getView(R.id.image2);
            imageView3 = (ImageView) getView(R.id.image3);
            imageView4 = (ImageView) getView(R.id.image4);

            // Listeners are attached once here; setData only swaps the tags they read.
            imageView1.setOnClickListener(mListener);
            imageView2.setOnClickListener(mListener);
            imageView3.setOnClickListener(mListener);
            imageView4.setOnClickListener(mListener);
        }

        @Override
        public void setData(MainAdapterModel data, int position) {
            // The list must hold at least four items, else get(3) throws.
            List<SalesADDataItemV2> imageList = (List<SalesADDataItemV2>) data.getData();
            int screenWidth = AndroidUtils.getDisplayWidth();
            // For example, a 1080 screen gives 270 per image.
            int imageWidth = screenWidth / 4;
            int imageheight = 0;
            try {
                // The first item's dimensions set one height for all four; for example, a 200x150
                // image gives 270*150/200 = 202. A zero width or missing image info leaves the
                // height at 0.
                imageheight = imageWidth * imageList.get(0).adImage.adImageHeight / imageList.get(0).adImage.adImageWidth;
            } catch (Exception e) {
                // do nothing
            }

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
            if (layoutParams1 == null) {
                layoutParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams1.width = imageWidth;
            layoutParams1.height = imageheight;
            imageView1.setLayoutParams(layoutParams1);
            imageView1.setTag(imageList.get(0));
            GlideUtils.loadImage(MainAdapterV2.this.mContext, imageView1,
                    imageList.get(0).adImage.adImageUrl, R.color.white, 0.0F, false, false);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
            if (layoutParams2 == null) {
                layoutParams2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams2.width = imageWidth;
            layoutParams2.height = imageheight;
            imageView2.setLayoutParams(layoutParams2);
            imageView2.setTag(imageList.get(1));
            GlideUtils.loadImage(MainAdapterV2.this.mContext, imageView2,
                    imageList.get(1).adImage.adImageUrl, R.color.white, 0.0F, false, false);

            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
            if (layoutParams3 == null) {
                layoutParams3 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams3.width = imageWidth;
            layoutParams3.height = imageheight;
            imageView3.setLayoutParams(layoutParams3);
            imageView3.setTag(imageList.get(2));
            GlideUtils.loadImage(MainAdapterV2.this.mContext, imageView3,
                    imageList.get(2).adImage.adImageUrl, R.color.white, 0.0F, false, false);

            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
            if (layoutParams4 == null) {
                layoutParams4 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams4.width = imageWidth;
            layoutParams4.height = imageheight;
            imageView4.setLayoutParams(layoutParams4);
            imageView4.setTag(imageList.get(3));
            GlideUtils.loadImage(MainAdapterV2.this.mContext, imageView4,
                    imageList.get(3).adImage.adImageUrl, R.color.white, 0.0F, false, false);
        }

        private View.OnClickListener mListener = view -> {
            SalesADDataItemV2 item = (SalesADDataItemV2) view.getTag();
            if (item != null) {
                AdDispatchManager.dispatchAd(MainAdapterV2.this.mContext, item);
            }
        };
    }

    /**
     * Row model whose view type, one of these constants, tells initAdapterItem which holder to
     * build; each holder reads its payload from getData().
     */
    public static class MainAdapterModel extends BaseAdapterModel {
        public static final int TYPE_BANNER = 1;
        public static final int TYPE_FILL_WIDTH = 2;
        public static final int TYPE_THREE_GRID = 3;
        public static final int TYPE_FOUR_GRID = 4;
    }
}
