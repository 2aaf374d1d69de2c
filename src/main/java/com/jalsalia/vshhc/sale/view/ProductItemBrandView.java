/*
 * Draws one brand entry in a product list. It inflates its layout, sizes the logo to half the
 * display width with a height of five quarters of that width, and fills a title plus either the
 * logo or a text name from a BrandListModel. setData takes the first non-empty of cnName, enName
 * and nameCombination, both for the title and for the text fallback. It also attaches a click
 * handler that reports the model and its position to the item click listener.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.mine.model.model.ImageSize;

import net.tsz.afinal.db.utils.GlideUtils;

public class ProductItemBrandView extends RelativeLayout {

    private ImageView brandLogo;
    private TextView brandName;
    private TextView title;

    private ImageSize mImageSizeInfo;
    protected OnItemClickListener mOnItemClickListener;

    public ProductItemBrandView(Context context) {
        this(context, null);
    }

    public ProductItemBrandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductItemBrandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Subclasses may override inflaterView and initView. Inflation runs first, so the lookups
        // in initView find the inflated children.
        inflaterView();
        initView();
    }

    protected void inflaterView() {
        LayoutInflater.from(getContext()).inflate(R.layout.adapter_subcategory_pruductlist_brand_item, this);
    }

    /**
     * Unchecked cast to whatever type the caller assigns the result to. A mismatched type fails
     * with ClassCastException at that assignment.
     */
    protected <K extends View> K getView(int id) {
        return (K) findViewById(id);
    }

    public void setImageSizeInfo(ImageSize imageSizeInfo) {
        this.mImageSizeInfo = imageSizeInfo;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    protected void initView() {
        brandLogo = getView(R.id.brand_logo);
        title = (TextView) findViewById(R.id.title);
        brandName = getView(R.id.brand_name);
        // The logo's layout params are changed in place. For example, a 1080 px wide display gives
        // width 540 and height 540*5/4 = 675; integer division drops any fraction, so 541 gives
        // 676.
        ViewGroup.LayoutParams layoutParams = brandLogo.getLayoutParams();
        layoutParams.width = AndroidUtils.getDisplayWidth() / 2;
        layoutParams.height = layoutParams.width * 5 / 4;
    }

    public void setData(final BrandListModel model, final int position) {
        // The title formats the first non-empty of cnName, enName and nameCombination into
        // category_brand_title. When all three are empty, the title is set blank instead of
        // formatting an empty argument.
        if (!TextUtils.isEmpty(model.cnName)) {
            title.setText(getContext().getResources().getString(R.string.category_brand_title, model.cnName));
        } else if (!TextUtils.isEmpty(model.enName)) {
            title.setText(getContext().getResources().getString(R.string.category_brand_title, model.enName));
        } else if (!TextUtils.isEmpty(model.nameCombination)) {
            title.setText(getContext().getResources().getString(R.string.category_brand_title, model.nameCombination));
        } else {
            title.setText("");
        }
        // A logo URL shows the image and hides the text name. Without one, the text name takes its
        // place, using the same name order as the title. Both visibilities are set on every call
        // because setData can run again on the same view with a different model.
        if (!TextUtils.isEmpty(model.logo)) {
            brandName.setVisibility(GONE);
            brandLogo.setVisibility(VISIBLE);
            displayLogoImage(model.logo, brandLogo);
        } else {
            brandName.setVisibility(VISIBLE);
            brandLogo.setVisibility(GONE);
            if (!TextUtils.isEmpty(model.cnName)) {
                brandName.setText(model.cnName);
            } else if (!TextUtils.isEmpty(model.enName)) {
                brandName.setText(model.enName);
            } else if (!TextUtils.isEmpty(model.nameCombination)) {
                brandName.setText(model.nameCombination);
            } else {
                brandName.setText("");
            }
        }
        // Each call replaces the click listener with one that captures this call's model and
        // position. mOnItemClickListener is read at click time, so it can be set after setData.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(model, position);
                }
            }
        });
    }

    private void displayLogoImage(final String url, ImageView imageView) {
        // Loads with the default and error list drawables. The trailing 0.0f and the two false
        // flags are passed to GlideUtils as they are.
        GlideUtils.loadImage(getContext(), imageView, url, R.drawable.goodlist_image_default_bg,
                R.drawable.goodlist_image_error, 0.0f, false, false);
    }

    public interface OnItemClickListener {
        void onItemClick(BrandListModel model, int position);
    }
}
