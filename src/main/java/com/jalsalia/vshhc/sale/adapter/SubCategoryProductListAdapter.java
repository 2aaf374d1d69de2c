/*
 * Binds a two-column list where each row holds either a pair of products or a pair of brands, and
 * the row's Model type decides which. getView inflates or reuses a row view and keeps a row holder
 * on it under the tag R.id.convertView; that holder fills a left and a right cell. Each cell view
 * carries its bound item and a position number as tags. Two shared click listeners read those tags
 * to open the product detail page or the brand's product list, and to send a tracking event. The
 * category names and page source passed to the setters are only read when a cell is tapped.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.domain.DomainTransformer;
import com.synerel.sdk.session.common.utils.Utils;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.helper.FontHelper;
import com.jalsalia.vshhc.base.model.page.GoodDetailExtra;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.base.utils.SizeStringFilter;
import com.jalsalia.vshhc.base.widget.VerticalImageSpan;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.model.model.ImageSize;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.cp.CategoryProperty;
import com.jalsalia.vshhc.sale.model.cp.ClickGoodsProperty;

import java.io.File;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Rows come from the caller's list of Model objects, which is used directly and not copied.
 * Changes to that list show up on the next getCount or getView call.
 */
public class SubCategoryProductListAdapter extends HHCBaseAdapter {

    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_BRAND = 1;


    /**
     * Only the length of this array is used. It tells the list how many kinds of recycled row
     * views to keep apart.
     */
    private static final int[] ViewType = {
            TYPE_PRODUCT,
            TYPE_BRAND,
    };

    private final List<Model> mAdapterList;
    /**
     * Square cell size used for every brand cell and as the target width when a brand logo is
     * scaled. Product cells calculate their own image size instead.
     */
    private final ImageSize mImageSize;
    /**
     * Sent as the page-source value in the product click event. It is read when the tap happens,
     * not when the row is bound.
     */
    private int mPageFrom;

    public SubCategoryProductListAdapter(Context context, List<Model> list) {
        super(context);
        this.mAdapterList = list;
        // The width is half of the display width minus four margins. For example, a 1080 px
        // display with a 10 px margin gives (1080 - 40) / 2 = 520, so each brand cell is 520 x
        // 520.
        int width = (AndroidUtils.getDisplayWidth() - 4 * mContext.getResources().getDimensionPixelOffset(R.dimen.sub_category_productlist_margin)) / 2;
        int heigth = width;
        mImageSize = new ImageSize(width, heigth);
    }

    public void setPageFrom(int pageFrom) {
        this.mPageFrom = pageFrom;
    }

    /**
     * Both names are copied into the detail-page extra and the tracking events only when a product
     * or brand is clicked. A setter call made after rows are bound still affects the next tap.
     */
    private String mCategoryOneName;
    private String mCategoryThreeName;

    public void setCategoryOneName(String mCategoryOneName) {
        this.mCategoryOneName = mCategoryOneName;
    }

    public void setCategoryThreeName(String mCategoryThreeName) {
        this.mCategoryThreeName = mCategoryThreeName;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, but getItem, getItemViewType and getView index the list
        // without a null check.
        return null == mAdapterList ? 0 : mAdapterList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAdapterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The list requires this to be in the range 0 to getViewTypeCount() - 1. Because the count
        // is 2, only TYPE_PRODUCT and TYPE_BRAND fit.
        return mAdapterList.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return ViewType.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView always comes from a row of the same view type. That is why the
        // holder fetched from its tag can be cast to the holder class for that type.
        int type = getItemViewType(position);
        View ret = null;
        Model model = mAdapterList.get(position);
        ProductViewHolder holder;
        BrandViewHolder brandViewHolder;
        switch (type) {
            case TYPE_PRODUCT:
                @SuppressWarnings("unchecked")
                List<GoodList> productList = (List<GoodList>) model.object;
                // A new row view is inflated only when none is offered for reuse. Otherwise the
                // holder's cached child views are reused, so findViewById runs once per row view.
                if (convertView == null) {
                    holder = new ProductViewHolder();
                    convertView = mInflater.inflate(R.layout.adapter_product_list_double_item, null);
                    holder.findView(convertView);
                    convertView.setTag(R.id.convertView, holder);
                } else {
                    holder = (ProductViewHolder) convertView.getTag(R.id.convertView);
                }
                // Every field is bound again on each call, because a reused view still shows the
                // previous row's data.
                holder.bindView(mContext, productList, mOnProductItemClickListener, position);
                ret = convertView;
                break;
            case TYPE_BRAND:
                @SuppressWarnings("unchecked")
                List<BrandListModel> brandList = (List<BrandListModel>) model.object;
                if (null == convertView) {
                    brandViewHolder = new BrandViewHolder();
                    convertView = mInflater.inflate(R.layout.adapter_subcategory_pruductlist_brand, null);
                    brandViewHolder.findView(convertView, mImageSize);
                    convertView.setTag(R.id.convertView, brandViewHolder);
                } else {
                    brandViewHolder = (BrandViewHolder) convertView.getTag(R.id.convertView);
                }
                brandViewHolder.bindView(mContext, brandList, mOnBrandItemClickListener, mImageSize, position);
                ret = convertView;
                break;
            // Any other type value returns the offered view unchanged, which may be null.
            default:
                ret = convertView;
                break;
        }

        return ret;
    }

    /**
     * Holds the two product cells of one row. The right cell is optional.
     */
    static class ProductViewHolder {
        SingleProductItemViewHolder left;
        SingleProductItemViewHolder right;

        void findView(View convertView) {
            View viewLeft = convertView.findViewById(R.id.content_item);
            View viewRight = convertView.findViewById(R.id.content_itemEx);
            SingleProductItemViewHolder leftHolder = new SingleProductItemViewHolder(viewLeft);
            SingleProductItemViewHolder rightHolder = new SingleProductItemViewHolder(viewRight);
            left = leftHolder;
            right = rightHolder;
        }

        /**
         * objectList needs at least one entry. The position numbers are 1-based across the whole
         * grid: row 0 gives 1 and 2, and row 3 gives 7 and 8.
         */
        void bindView(Context context, List<GoodList> objectList, View.OnClickListener onProductItemClickListener, int position) {
            left.bindView(context, objectList.get(0), onProductItemClickListener, 2 * (position + 1) - 1);
            // A one-item row hides the right cell with INVISIBLE rather than GONE. The left cell
            // keeps its half-width place.
            if (objectList.size() > 1) {
                right.setViewVisible(true);
                right.bindView(context, objectList.get(1), onProductItemClickListener, 2 * (position + 1));
            } else {
                right.setViewVisible(false);
            }
        }
    }

    /**
     * Caches the child views of one product cell and fills them from a GoodList.
     */
    static class SingleProductItemViewHolder {
        View contentView;
        ImageView mIvlargeImage;
        TextView mTvGoodTitle;
        TextView mTvGoodVipPrice;
        TextView mTvGoodOldPrice;
        TextView mTvGoodDiscount;
        ImageView mIvGoodBrand;
        ImageView mIvStock;
        TextView mIvLack;
        LinearLayout lackLayout;

        SingleProductItemViewHolder(View contentView) {
            findView(contentView);
        }

        void findView(View contentView) {
            this.contentView = contentView;
            mIvlargeImage = (ImageView) contentView.findViewById(R.id.iv_good_item_middle_good);
            mTvGoodTitle = (TextView) contentView.findViewById(R.id.tv_good_item_middle_title);
            mTvGoodVipPrice = (TextView) contentView.findViewById(R.id.tv_good_item_middle_vip_price);
            mTvGoodOldPrice = (TextView) contentView.findViewById(R.id.tv_good_item_middle_old_price);
            mTvGoodDiscount = (TextView) contentView.findViewById(R.id.tv_good_item_middle_discount);
            mIvGoodBrand = (ImageView) contentView.findViewById(R.id.iv_good_item_middle_brand);
            mIvStock = (ImageView) contentView.findViewById(R.id.iv_good_item_middle_out);
            mIvLack = (TextView) contentView.findViewById(R.id.tv_good_lack);
            lackLayout = (LinearLayout) contentView.findViewById(R.id.goodlist_item_lack_layout);
            FontHelper.applyFont(contentView.getContext(), mTvGoodVipPrice, "font/flower.ttf");
            ViewGroup.LayoutParams params = mIvlargeImage.getLayoutParams();
            // The image is half the display width minus 20 dp, with a 5:4 height ratio. On a 1080
            // px display at density 3, that is (1080 - 60) / 2 = 510 wide and 510 * 5 / 4 = 637
            // high, using integer division.
            int imageWidth = (AndroidUtils.getDisplayWidth() - Utils.dp2px(contentView.getContext(), 20)) / 2;
            int imageHeight = imageWidth * 5 / 4;
            params.width = imageWidth;
            params.height = imageHeight;
            mIvlargeImage.setLayoutParams(params);
        }

        /**
         * The cell view stores the item as its plain tag and the grid position under
         * R.id.convertView1. The product click listener reads both back.
         */
        void bindView(Context context, GoodList item, View.OnClickListener onProductItemClickListener, int position) {
            contentView.setTag(item);
            contentView.setTag(R.id.convertView1, position);
            contentView.setOnClickListener(onProductItemClickListener);
            String productRemark = item.productName;
            // The Chinese store name is used first, then the English one, as a bracketed prefix on
            // the title. If both are empty, the product name is shown on its own.
            if (!TextUtils.isEmpty(item.brandStoreName)) {
                productRemark = "【" + item.brandStoreName + "】" + productRemark;
            } else if (!TextUtils.isEmpty(item.brandStoreEngName)) {
                productRemark = "【" + item.brandStoreEngName + "】" + productRemark;
            }
            // Only one badge is shown, checked in this order: sale tip, free shipping and tax,
            // then free shipping. The badge image span replaces the single leading space added at
            // index 0.
            if (item.hasPmsTip) {
                CharSequence tag = " " + productRemark;
                SpannableStringBuilder sb = new SpannableStringBuilder(tag);
                VerticalImageSpan span = new VerticalImageSpan(context, R.drawable.good_detail_sale_icon);
                sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvGoodTitle.setText(sb);
            } else if (item.isFreeShippingAndTax) {
                CharSequence tag = " " + productRemark;
                SpannableStringBuilder sb = new SpannableStringBuilder(tag);
                VerticalImageSpan span = new VerticalImageSpan(context, R.drawable.good_detail_free_and_tax_icon);
                sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvGoodTitle.setText(sb);
            } else if (item.isFreeShipping) {
                CharSequence tag = " " + productRemark;
                SpannableStringBuilder sb = new SpannableStringBuilder(tag);
                VerticalImageSpan span = new VerticalImageSpan(context, R.drawable.good_detail_free_icon);
                sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvGoodTitle.setText(sb);
            } else {
                mTvGoodTitle.setText(productRemark);
            }
            mTvGoodVipPrice.setText(String.valueOf(item.jalsaliaPrice));

            // Fixed-price items hide the old price with INVISIBLE, so the row keeps its height,
            // and show fixed-price text in the discount field.
            if (item.isFixedPrice) {
                mTvGoodOldPrice.setVisibility(View.INVISIBLE);
                mTvGoodDiscount.setText(R.string.fixed_price_text);
            } else {
                mTvGoodOldPrice.setVisibility(View.VISIBLE);
                mTvGoodOldPrice.setText(String.format(context.getString(R.string.good_list_item_price), String.valueOf(item.marketPrice)));
                // The strike-through flag is added to the existing paint flags, so the font and
                // other flags stay as they are.
                mTvGoodOldPrice.getPaint().setFlags(mTvGoodOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvGoodDiscount.setText(item.agio);
            }

            // For stockType values other than 0, 1 or 2, the stock badge is not changed. A reused
            // cell then keeps the state from its previous item.
            switch (item.stockType) {
                case 0:
                    mIvStock.setVisibility(View.GONE);
                    break;
                case 1:
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.drawable.goodlist_sale_out_double);
                    break;
                case 2:
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.drawable.goodlist_has_chance);
                    break;
            }

            // The lack label only shows when neither stock badge does. Even then, it only changes
            // for ptype 0 or 1.
            if (1 == item.stockType || 2 == item.stockType) {
                mIvLack.setVisibility(View.GONE);
            } else {
                switch (item.ptype) {
                    case 0:
                        mIvLack.setVisibility(View.GONE);
                        break;

                    case 1:
                        mIvLack.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // The size labels from the previous item are cleared first, because the cell view may
            // be reused.
            lackLayout.removeAllViews();
            if (!TextUtils.isEmpty(item.goodsSize)) {
                // Empty pieces are skipped. For example, "S,,M" adds two labels, S and M.
                String[] sizes = item.goodsSize.split(",");
                for (String size : sizes) {
                    if (!TextUtils.isEmpty(size)) {
                        String formatSize = SizeStringFilter.filter(size);
                        View sizeLayout = LayoutInflater.from(context).inflate(R.layout.size_layout, null);
                        TextView tv_size = (TextView) sizeLayout.findViewById(R.id.tv_size);
                        tv_size.setText(formatSize);
                        lackLayout.addView(sizeLayout);
                    }
                }
            }

            // Only a null URL falls back to the default image directly. An empty string is still
            // passed to the loader.
            if (null != item.imagePrefixURL) {
                GlideUtils.loadImage(context, mIvlargeImage, item.imagePrefixURL, R.drawable.goodlist_image_default_bg, 0, false, false);
            } else {
                mIvlargeImage.setImageResource(R.drawable.goodlist_image_default_bg);
            }

            // The brand logo is hidden with GONE when the item has no logo URL.
            if (!TextUtils.isEmpty(item.brandLogoUrl)) {
                mIvGoodBrand.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, mIvGoodBrand, item.brandLogoUrl, R.color.transparent, 0, false, false);
            } else {
                mIvGoodBrand.setVisibility(View.GONE);
            }
        }

        /**
         * Uses INVISIBLE rather than GONE so the paired cell keeps its width.
         */
        void setViewVisible(boolean visible) {
            contentView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    //商品详情
    private View.OnClickListener mOnProductItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds a GoodList only if the cell has been bound. An unbound cell does
            // nothing on tap.
            Object obj = v.getTag();
            if (null != obj) {
                GoodList item = (GoodList) obj;
                CategoryProperty extra = new CategoryProperty();
                extra.categoryOneName = mCategoryOneName;
                extra.categoryThreeName = mCategoryThreeName;
                extra.leixing_id = 1;
                extra.shouyelaiyuan = mPageFrom;
                // This is the 1-based grid position stored by
                // SingleProductItemViewHolder.bindView.
                Integer itemPosition = (Integer) v.getTag(R.id.convertView1);
                GoodDetailExtra goodDetailExtra = new GoodDetailExtra();
                goodDetailExtra.goodList = item;
                goodDetailExtra.shareUrlModel = null;
                goodDetailExtra.pageFrom = 1;
                // The rank sent to the detail page is 0-based. Position 7 gives the rank "0"-based
                // value "6".
                goodDetailExtra.goodsRank = String.valueOf(itemPosition - 1);
                goodDetailExtra.isGift = false;
                goodDetailExtra.fromGood = false;
                goodDetailExtra.categoryProperty = extra;
                goodDetailExtra.originPageName = "fenlei_liebiao";
                MineController.gotoGoodDetailPage(v.getContext(), goodDetailExtra);
                if (itemPosition != null) {
                    ClickGoodsProperty clickGoods = new ClickGoodsProperty();
                    clickGoods.dianjishangpin1 = mCategoryOneName;
                    clickGoods.dianjishangpin3 = mCategoryThreeName;
                    // The promotion flag is 1 when the item has a sale tip and 0 otherwise. The
                    // click position in this event stays 1-based.
                    clickGoods.cuxiaobiaozhi = item.hasPmsTip ? 1 : 0;
                    clickGoods.dianjishangpin = itemPosition;
                    CpEvent.trig(CpBaseDefine.EVENT_FENLEILIEBIAO_DIANJISHANGPIN, new Gson().toJson(clickGoods));
                }
            }
        }
    };


    /**
     * Holds the two brand cells of one row. Unlike product rows, both cells are always bound.
     */
    static class BrandViewHolder {
        SingleBrandViewHolder left;
        SingleBrandViewHolder right;

        void findView(View convertView, ImageSize imageSize) {
            View viewLeft = convertView.findViewById(R.id.brand_left);
            View viewRight = convertView.findViewById(R.id.brand_right);
            SingleBrandViewHolder leftHolder = new SingleBrandViewHolder();
            leftHolder.findView(viewLeft, imageSize);
            SingleBrandViewHolder rightHolder = new SingleBrandViewHolder();
            rightHolder.findView(viewRight, imageSize);
            left = leftHolder;
            right = rightHolder;
        }

        /**
         * brandList must have at least two entries, because index 1 is read without a size check.
         * Both cells store the row position itself, not a grid index.
         */
        void bindView(Context context, List<BrandListModel> brandList, View.OnClickListener onBrandItemClickListener, ImageSize imageSize, int position) {
            left.bindView(context, brandList.get(0), onBrandItemClickListener, imageSize, position);
            right.bindView(context, brandList.get(1), onBrandItemClickListener, imageSize, position);
        }

    }

    /**
     * Caches the child views of one brand cell and fills them from a BrandListModel.
     */
    static class SingleBrandViewHolder {
        View contentView;
        View brandLogoLayout;
        ImageView brandLogo;
        TextView title;
        TextView brandName;

        void findView(View convertView, ImageSize imageSize) {
            contentView = convertView;
            brandLogoLayout = convertView.findViewById(R.id.brand_logo_layout);
            brandLogo = (ImageView) convertView.findViewById(R.id.brand_logo);
            title = (TextView) convertView.findViewById(R.id.title);
            brandName = (TextView) convertView.findViewById(R.id.brand_name);

            // This cast expects the cell's parent layout to be a LinearLayout. If no layout params
            // are attached yet, new wrap-content ones are created and then sized to the square
            // cell.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) convertView.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.width = imageSize.width;
            params.height = imageSize.height;
            contentView.setLayoutParams(params);
        }

        /**
         * Like product cells, a brand cell stores its model and row position as tags for the brand
         * click listener.
         */
        void bindView(Context context, BrandListModel brandListModel, View.OnClickListener onBrandItemClickListener, ImageSize imageSize, int position) {
            contentView.setTag(brandListModel);
            contentView.setOnClickListener(onBrandItemClickListener);
            contentView.setTag(R.id.convertView1, position);
            // The name is chosen in this order: Chinese name, English name, then the combined
            // name. If all three are empty, the title is cleared.
            if (!TextUtils.isEmpty(brandListModel.cnName)) {
                title.setText(context.getResources().getString(R.string.category_brand_title, brandListModel.cnName));
            } else if (!TextUtils.isEmpty(brandListModel.enName)) {
                title.setText(context.getResources().getString(R.string.category_brand_title, brandListModel.enName));
            } else if (!TextUtils.isEmpty(brandListModel.nameCombination)) {
                title.setText(context.getResources().getString(R.string.category_brand_title, brandListModel.nameCombination));
            } else {
                title.setText("");
            }
            // A logo URL shows the image and hides the text name. Without one, the text name is
            // shown using the same name order as the title.
            if (!TextUtils.isEmpty(brandListModel.logo)) {
                brandName.setVisibility(View.GONE);
                brandLogo.setVisibility(View.VISIBLE);
                displayLogoImage(brandListModel.logo, brandLogo, imageSize);
            } else {
                brandName.setVisibility(View.VISIBLE);
                brandLogo.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(brandListModel.cnName)) {
                    brandName.setText(brandListModel.cnName);
                } else if (!TextUtils.isEmpty(brandListModel.enName)) {
                    brandName.setText(brandListModel.enName);
                } else if (!TextUtils.isEmpty(brandListModel.nameCombination)) {
                    brandName.setText(brandListModel.nameCombination);
                } else {
                    brandName.setText("");
                }
            }

        }

        /**
         * Downloads the logo to a file rather than loading it straight into the view. The bitmap's
         * own size is then used to set the view height before the image is shown.
         */
        public void displayLogoImage(String brandLogo, final ImageView imageView, final ImageSize imageSize) {
            final RequestManager requestManager = GlideUtils.getManager(FlowerApplication.getAppContext());
            // If no Glide request manager is available, the default logo is shown and no request
            // is made.
            if (null == requestManager) {
                imageView.setImageResource(R.drawable.brand_logo_def);
                return;
            }

            final String logoUrl = DomainTransformer.transformImageUrl(brandLogo);
            // The tag marks which URL this view is waiting for. A reused view that gets rebound to
            // another brand stops an older download from being applied to it.
            imageView.setTag(logoUrl);
            requestManager.load(logoUrl)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            // A download that finishes after the view was rebound to a different
                            // URL is ignored.
                            if (!TextUtils.equals(logoUrl, (String) imageView.getTag())) {
                                return;
                            }
                            Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                            if (null != bitmap) {
                                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                if (params == null) {
                                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                                int width = imageSize.width;
                                int height = imageSize.height;
                                // The height keeps the logo's aspect ratio at the cell width. For
                                // example, a 200 x 100 logo in a 520-wide cell gets 520 * 100 /
                                // 200 = 260. A zero bitmap width keeps the square cell height.
                                if (bitmap.getWidth() > 0) {
                                    height = width * bitmap.getHeight() / bitmap.getWidth();
                                }
                                params.width = width;
                                params.height = height;
                                imageView.setLayoutParams(params);
                                imageView.setImageBitmap(bitmap);
                            } else {
                                // A file that cannot be decoded falls back to the default logo.
                                imageView.setImageResource(R.drawable.brand_logo_def);
                            }
                        }
                    });
        }

    }

    /**
     * Opens the product list for the tapped brand, then records a click event with a position
     * value.
     */
    private View.OnClickListener mOnBrandItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the BrandListModel only after bindView. Without it, no navigation
            // happens, but the event below can still fire.
            Object obj = v.getTag();
            if (null != obj) {
                BrandListModel brandListModel = (BrandListModel) obj;
                SalesADDataItem item = new SalesADDataItem();
                // The brand's brandStoreSn is passed as the url of the item that opens the product
                // list.
                item.url = brandListModel.brandStoreSn;
                MineController.goToProductList(mContext, item, true, brandListModel.isFavBrand);
            }
            // This is the row position stored by SingleBrandViewHolder.bindView.
            Integer itemPosition = (Integer) v.getTag(R.id.convertView1);
            if (itemPosition != null) {
                // The position is doubled before sending. Row 3 is reported as "6".
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_CLICK_FENLEILIEBIAO_PINPAIWEI, "shangpinyema_id", String.valueOf(itemPosition * 2));
            }
        }
    };

    /**
     * One list row. type picks the layout, and object is the list of one or two GoodList items or
     * two BrandListModel items that the matching holder casts and reads.
     */
    public static class Model {
        public Object object;
        public int type;
    }
}
