/*
 * A header strip above a goods list with price-sort, discount-sort, filter, brand and in-stock
 * items. All its sort and filter state lives in a shared GoodListCacheBean, which setCacheBean
 * must supply before any click or refresh, since those handlers read it directly. A sort click
 * shows progress, then runs changeStatus, refreshViewsState and updateSortParam, then notifies
 * mFilterChangedListener. A filter click copies the bean's filters into V2BoxCategoryActivity and,
 * on its result, writes them back and repeats the same redraw, update and notify steps. A brand
 * click opens the brand drawer once brand data has entries.
 */
package com.jalsalia.vshhc.base.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.sale.activity.BrandDrawerLayoutActivity;
import com.jalsalia.vshhc.sale.activity.V2BoxCategoryActivity;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;
import com.jalsalia.vshhc.sale.model.cp.SequencePropety;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;
import com.jalsalia.vshhc.sale.subcategory.CategoryFilterValue;

import java.util.ArrayList;
import java.util.List;

public class ChooseViewStrip extends LinearLayout {
    private Context context;
    private ViewGroup aDLayout;
    private LinearLayout priceView;
    private ImageView ivPrice;
    private LinearLayout discountView;
    private ImageView ivDiscount;
    private RelativeLayout categoryLayout;
    private CheckBox cbCategory;
    private View brandView;
    private String adId;
    private String searchKeyword;
    private boolean isPmsList;
    
    private GoodListCacheBean cacheBean;
    private List<BrandListModel> brandListData;
    
    public ChooseViewStrip(Context context) {
        this(context, null);
    }

    public ChooseViewStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseViewStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Inflating with this as root attaches the layout to the strip and returns the strip, so
        // aDLayout is this view and all lookups search its children.
        aDLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.adapter_goodlist_item_header, this);
        initView();
    }
    
    /**
     * The reference itself is kept, and clicks mutate the bean in place, so the owner sees every
     * change without a copy-back.
     */
    public void setCacheBean(GoodListCacheBean cacheBean) {
    	this.cacheBean = cacheBean;
    }

    private void initView() {
        priceView = (LinearLayout) aDLayout.findViewById(R.id.goodlist_header_price_layout);
        ivPrice = (ImageView) aDLayout.findViewById(R.id.iv_item_header_price);
        discountView = (LinearLayout) aDLayout.findViewById(R.id.goodlist_header_discount_layout);
        ivDiscount = (ImageView) aDLayout.findViewById(R.id.iv_item_header_discount);
        categoryLayout = (RelativeLayout) aDLayout.findViewById(R.id.goodlist_header_subcategory_layout);
        cbCategory = (CheckBox) aDLayout.findViewById(R.id.cb_item_header_has_good_subcategory);
        brandView = aDLayout.findViewById(R.id.goodlist_header_brand);
        priceView.setOnClickListener(switchListener);
        discountView.setOnClickListener(switchListener);
        categoryLayout.setOnClickListener(categoryListener);
        // Opens only when the list has entries and passes the currently selected brand sns. The
        // context must be an Activity, because it is cast here.
        brandView.setOnClickListener(view -> {
            if (brandListData != null && brandListData.size() != 0) {
                BrandDrawerLayoutActivity.show((Activity)getContext(),brandListData, cacheBean.selectedBrandSns);
            }
        });
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setIsPmsList(boolean isPmsList) {
        this.isPmsList = isPmsList;
    }

    public interface IFilterChangedListener {
        void filterChanged();
    }

    /**
     * Called after every sort or filter change so the owner can reload the list; a null listener
     * is skipped.
     */
    public IFilterChangedListener mFilterChangedListener;

	public void setFilterChangedListener(IFilterChangedListener mFilterChangedListener) {
		this.mFilterChangedListener = mFilterChangedListener;
	}

    /**
     * changeStatus must run first, because refreshViewsState and updateSortParam both read the
     * status it writes.
     */
    View.OnClickListener switchListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            FLowerSupport.showProgress(context);
            changeStatus(view);

            refreshViewsState();

            updateSortParam();

            if(mFilterChangedListener != null){
                mFilterChangedListener.filterChanged();
            }
        }
    };
    
    private OnClickListener categoryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	// Seeds the filter screen with the list's current price bounds, price tag, categories
        	// and sizes, keyed by category id and size id.
        	CategoryFilterValue categoryFilterValue = new CategoryFilterValue();
        	categoryFilterValue.maxPrice = cacheBean.maxPrice;
        	categoryFilterValue.minPrice = cacheBean.minPrice;
        	categoryFilterValue.priceList = cacheBean.priceList;
        	categoryFilterValue.selectedPriceTag = cacheBean.selectedPriceTag;
        	categoryFilterValue.categoryModels = cacheBean.categoryLists;
        	
        	if (cacheBean.getSelectedCategorys() != null) {
        		for (CategoryModel model : cacheBean.getSelectedCategorys()) {
					categoryFilterValue.selectedCategory.put(model.categoryId, model);
				}
        	}

        	if (cacheBean.selectedSize != null) {
        		for (V2CategorySize cts : cacheBean.selectedSize) {
        			categoryFilterValue.selectedSizes.put(cts.sizeId, cts);
				}
        	}
        	categoryFilterValue.enableCategory = true;
        
        	// The size filter is offered only when the list is not a PMS list.
        	if (isPmsList) {
        		categoryFilterValue.enableSize = false;
        	} else {
        		categoryFilterValue.enableSize = true;
        	}
        	
        	categoryFilterValue.adId = adId;
        	categoryFilterValue.searchKeyword = searchKeyword;
            // Selected brands are joined with commas, so ["a","b"] becomes "a,b"; when the set is
            // null, brandStoreSn is left unset.
            if (cacheBean.selectedBrandSns != null) {
                categoryFilterValue.brandStoreSn = TextUtils.join(",", cacheBean.selectedBrandSns);
            }
        	// When the screen returns a result, its choices overwrite the bean, with the size
        	// map's values copied into a new list. The strip then redraws, rebuilds the sort param
        	// and notifies the listener, in the same order as a sort click.
        	V2BoxCategoryActivity.startMe(context, categoryFilterValue, filterValue -> {
            cacheBean.maxPrice = filterValue.maxPrice;
            cacheBean.minPrice = filterValue.minPrice;
            cacheBean.selectedPriceTag = filterValue.selectedPriceTag;

                cacheBean.setSelectedCategory(filterValue.selectedCategory);
                cacheBean.selectedSize = new ArrayList<V2CategorySize>(filterValue.selectedSizes.values());
                refreshViewsState();
                updateSortParam();
            if (mFilterChangedListener != null) {
                mFilterChangedListener.filterChanged();
            }
            });
        	// The click event is recorded when the filter screen opens, whether or not the user
        	// applies anything.
        	CpUtils.cpClickProductListScreen();
        }
    };

    /**
     * Each status uses 0 for off, 2 for ascending and 3 for descending, and a click cycles it
     * 0→2→3→0. Changing one sort resets the other to 0 and clears hasGoodStatus, so at most one
     * sort is active. Each step fires EVENT_SEQUENCE with sequence_id 1 for price or 2 for
     * discount, and sequence_type 1, 2 or 3 for the step taken. Clicks on any other view change
     * nothing.
     */
    private void changeStatus(View view) {

    	SequencePropety property = new SequencePropety();
        switch (view.getId()) {
            case R.id.goodlist_header_price_layout:
                if (cacheBean.priceStatus == 0) {
                    property.sequence_id = "1";
                	property.sequence_type = "1";
                	// The property is sent as JSON built by Gson.
                	CpEvent.trig(CpBaseDefine.EVENT_SEQUENCE, new Gson().toJson(property));
                    cacheBean.priceStatus = 2;
                    cacheBean.discountStatus = 0;
                    cacheBean.hasGoodStatus = false;
                    return;
                } else if (cacheBean.priceStatus == 2) {
                    cacheBean.priceStatus = 3;
                    cacheBean.discountStatus = 0;
                    cacheBean.hasGoodStatus = false;
                    property.sequence_id = "1";
                    property.sequence_type = "2";
                	CpEvent.trig(CpBaseDefine.EVENT_SEQUENCE, new Gson().toJson(property));
                    return;
                } else if (cacheBean.priceStatus == 3) {
                    cacheBean.priceStatus = 0;
                    cacheBean.discountStatus = 0;
                    cacheBean.hasGoodStatus = false;
                    property.sequence_id = "1";
                    property.sequence_type = "3";
                	CpEvent.trig(CpBaseDefine.EVENT_SEQUENCE, new Gson().toJson(property));
                    return;
                }
                // any other price state falls through to the discount handling
            case R.id.goodlist_header_discount_layout:
                if (cacheBean.discountStatus == 0) {
                    property.sequence_id = "2";
                    property.sequence_type = "1";
                	CpEvent.trig(CpBaseDefine.EVENT_SEQUENCE, new Gson().toJson(property));
                    cacheBean.discountStatus = 2;
                    cacheBean.priceStatus = 0;
                    cacheBean.hasGoodStatus = false;
                } else if (cacheBean.discountStatus == 2) {
                    property.sequence_id = "2";
                    property.sequence_type = "2";
                	CpEvent.trig(CpBaseDefine.EVENT_SEQUENCE, new Gson().toJson(property));
                    cacheBean.discountStatus = 3;
                    cacheBean.priceStatus = 0;
                    cacheBean.hasGoodStatus = false;
                } else if (cacheBean.discountStatus == 3) {
                    cacheBean.discountStatus = 0;
                    cacheBean.priceStatus = 0;
                    cacheBean.hasGoodStatus = false;
                    property.sequence_id = "2";
                    property.sequence_type = "3";
                	CpEvent.trig(CpBaseDefine.EVENT_SEQUENCE, new Gson().toJson(property));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Status 0 shows the neutral icon, 2 the up arrow, and any other value the down arrow. The
     * filter checkbox is checked when a category list is set, a price tag is set, a min or max
     * price is non-empty, or sizes are selected. selectedSize must be non-null whenever the
     * earlier checks all fail, because its size is read then.
     */
    public void refreshViewsState() {
        switch (cacheBean.priceStatus) {
            case 0:
                ivPrice.setBackgroundResource(R.drawable.goodlist_sort_bg);
                break;
            case 2:
                ivPrice.setBackgroundResource(R.drawable.goodlist_sort_up);
                break;
            default:
                ivPrice.setBackgroundResource(R.drawable.goodlist_sort_down);
                break;
        }

        switch (cacheBean.discountStatus) {
            case 0:
                ivDiscount.setBackgroundResource(R.drawable.goodlist_sort_bg);
                break;
            case 2:
                ivDiscount.setBackgroundResource(R.drawable.goodlist_sort_up);
                break;
            default:
                ivDiscount.setBackgroundResource(R.drawable.goodlist_sort_down);
                break;
        }

        if (cacheBean.getSelectedCategorys() != null || 
        		cacheBean.selectedPriceTag != null || 
        		!TextUtils.isEmpty(cacheBean.minPrice) || 
        				!TextUtils.isEmpty(cacheBean.maxPrice) || 
        				cacheBean.selectedSize.size() != 0) {
        	cbCategory.setChecked(true);
        } else {
        	cbCategory.setChecked(false);
        }
    }

    /**
     * Every change restarts paging at 1. The sort starts as sale_d when hasGoodStatus is set and
     * null otherwise; the price status then overrides it, and the discount status is applied last.
     * For example, priceStatus 2 with discountStatus 0 gives "price_a", and discountStatus 3
     * always gives "agio_d". Status values other than 2 or 3 leave the sort as it was.
     */
    public void updateSortParam() {
        cacheBean.param.start = 1;
        if (cacheBean.hasGoodStatus) {
        	cacheBean.param.sort = "sale_d";
        } else {
            cacheBean.param.sort = null;
        }

        switch (cacheBean.priceStatus) {
            case 0:
                break;
            case 2:
                cacheBean.param.sort = "price_a";
                break;
            case 3:
                cacheBean.param.sort = "price_d";
                break;
            default:
        }

        switch (cacheBean.discountStatus) {
            case 0:
                break;
            case 2:
                cacheBean.param.sort = "agio_a";
                break;
            case 3:
                cacheBean.param.sort = "agio_d";
                break;
            default:
        }
    }
    
    /**
     * Clears all three sort flags, so updateSortParam sets sort to null and start to 1 before the
     * icons return to neutral.
     */
    public void refreshSortParams() {
        cacheBean.priceStatus = 0;
        cacheBean.discountStatus = 0;
        cacheBean.hasGoodStatus = false;
        updateSortParam();
        refreshViewsState();
    }

    public void setCategoryViewVisible(boolean visible) {
        categoryLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows the list's PMS (promotion) tip beside the sort items; an empty tip hides it.
     */
    public void updatePMS(String pmsMsg) {
        // The view is looked up on every call rather than kept in a field.
        TextView pmsView = (TextView) aDLayout.findViewById(R.id.tv_item_header_pms);
        pmsView.setText(pmsMsg);
        pmsView.setVisibility(android.text.TextUtils.isEmpty(pmsMsg) ? GONE : VISIBLE);
    }

    /**
     * Shows or hides the in-stock (有货) item of the header.
     */
    public void setHasGoodViewVisible(boolean visible) {
        aDLayout.findViewById(R.id.goodlist_header_has_good_layout).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBrandViewVisible(boolean visible) {
        if (visible) {
            brandView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the brand item's space, so the other items do not shift when it
            // hides.
            brandView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Gives the price, discount and category items a fixed width of 100dp each with weight 0. The
     * category item's left margin is the screen width minus 300dp; at density 3 on a 1080px
     * screen, that is 1080 − 900 = 180px. The values are written into the existing params objects.
     */
    public void updateLayoutParams() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) priceView.getLayoutParams();
        layoutParams.weight = 0;
        layoutParams.width = Utils.dip2px(getContext(), 100);
        layoutParams = (LinearLayout.LayoutParams) discountView.getLayoutParams();
        layoutParams.weight = 0;
        layoutParams.width = Utils.dip2px(getContext(), 100);
        layoutParams = (LinearLayout.LayoutParams) categoryLayout.getLayoutParams();
        layoutParams.weight = 0;
        layoutParams.width = Utils.dip2px(getContext(), 100);
        layoutParams.leftMargin= Utils.getScreenWidth(getContext()) - Utils.dip2px(getContext(), 100) * 3;
    }

    public void setBrandListData(List<BrandListModel> brandListData) {
        this.brandListData = brandListData;
    }
}
