/*
 * Multi-choice coupon list in which choosing a coupon locks every other usable coupon that shares
 * one of its brand ids. Data enters only through setData(CouponListV2Info): a header row, then the
 * usable coupons, each registered in mBrandsSepMap under its brand ids, then the unusable ones.
 * Every selection change goes through dispatchItemClick and handleDiffer, which flip selectedFlag
 * and keep mSelectedItems in order. searchForBrandAndShift then raises or lowers lockCount on all
 * rows sharing a brand, and a row is usableForUi only while its count is zero. Coupons the
 * controller reports as in use are replayed as clicks while loading.
 */
package com.synerel.sdk.vippms.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.model.CouponListV2Info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UsableCouponListV2Adapter extends CouponListAdapter {
    /**
     * Rows in the order they were selected; getSelectedCoupon returns their coupons in this order.
     */
    protected final List<V2ViewData> mSelectedItems = new LinkedList<V2ViewData>();
    /**
     * Maps each brand id to every usable row carrying it, so a row appears once per brand it
     * lists. Stays null until the first usable coupon is added, and dispatchItemClick(int) ignores
     * clicks while it is null.
     */
    protected Map<String, List<V2ViewData>> mBrandsSepMap;
    
    public UsableCouponListV2Adapter(Context context) {
        super(context);
        //Override the strings before set data
        mCouponUseableSection = mContext.getString(R.string.sdk_coupon_section_incart_useable);
        mCouponUselessSection = mContext.getString(R.string.sdk_coupon_section_incart_useless);
        mSelectedItems.clear();
    }
    
    private void test() {
    	CouponListV2Info data = new CouponListV2Info();
    	data.usable = new ArrayList<CouponItem>(5);
    	data.unUsable = new ArrayList<CouponItem>(5);
    	CouponItem temp = new CouponItem();
    	temp.couponSn = "M78";
    	temp.beginTime = "2015-10-10";
    	temp.endTime = "2015-11-20";
    	temp.couponFav = "100";
    	temp.useLimit = "100";
    	temp.couponName = "满100减100，不要钱的买卖";
    	temp.couponType = "3";
    	temp.couponFieldName = "全场";
    	temp.status = "0";
    	temp.usable = true;
    	temp.pmsCouponType = "101";
    	temp.brandId = "0";
    	data.usable.add(temp);
    	temp = new CouponItem();
    	temp.couponSn = "M78";
    	temp.beginTime = "2015-10-10";
    	temp.endTime = "2015-11-20";
    	temp.couponFav = "100";
    	temp.useLimit = "100";
    	temp.couponName = "满100减100，不要钱的买卖";
    	temp.couponType = "3";
    	temp.couponFieldName = "全场";
    	temp.status = "0";
    	temp.usable = true;
    	temp.pmsCouponType = "101";
    	temp.brandId = "0";
    	data.usable.add(temp);
    	for(int i = 1; i < 4; i++) {
	    	temp = new CouponItem();
	    	temp.couponSn = "M78";
	    	temp.beginTime = "2015-10-10";
	    	temp.endTime = "2015-11-20";
	    	temp.couponFav = "" + i;
	    	temp.useLimit = "100";
	    	temp.couponName = "满100减" + i + "，不错哟";
	    	temp.couponType = "3";
	    	temp.couponFieldName = "全场";
	    	temp.status = "0";
	    	temp.usable = true;
	    	temp.pmsCouponType = "101";
	    	temp.brandId = "" + i;
	    	data.usable.add(temp);
    	}
    	temp = new CouponItem();
    	temp.couponSn = "M78";
    	temp.beginTime = "2015-10-10";
    	temp.endTime = "2015-11-20";
    	temp.couponFav = "100";
    	temp.useLimit = "100";
    	temp.couponName = "满100减100，不要钱的买卖";
    	temp.couponType = "3";
    	temp.couponFieldName = "全场";
    	temp.status = "0";
    	temp.usable = true;
    	temp.pmsCouponType = "101";
    	temp.brandId = "2,3";
    	data.usable.add(temp);
    	temp = new CouponItem();
    	temp.couponSn = "M78";
    	temp.beginTime = "2015-10-10";
    	temp.endTime = "2015-11-20";
    	temp.couponFav = "100";
    	temp.useLimit = "100";
    	temp.couponName = "满100减100，不要钱的买卖";
    	temp.couponType = "3";
    	temp.couponFieldName = "全场";
    	temp.status = "0";
    	temp.usable = true;
    	temp.pmsCouponType = "101";
    	temp.brandId = "1,2,3";
    	data.usable.add(temp);
    	for(int i = 0; i < 5; i++) {
	    	temp = new CouponItem();
	    	temp.couponSn = "M78";
	    	temp.beginTime = "2015-10-10";
	    	temp.endTime = "2015-10-20";
	    	temp.couponFav = "100";
	    	temp.useLimit = "100";
	    	temp.couponName = "满100减100，不要钱的买卖";
	    	temp.couponType = "3";
	    	temp.couponFieldName = "全场";
	    	temp.status = 0 == i % 2 ? "2" : "4";
	    	temp.usable = false;
	    	temp.pmsCouponType = "101";
	    	temp.brandId = "1,2,3";
	    	data.unUsable.add(temp);
    	}
    	setData(data);
    }
    
    /**
     * Every row is built as a V2ViewData, which the casts in getItem, transferData and setItemData
     * rely on.
     */
    @Override
    protected V2ViewData createViewData(int type, Object object) {
    	return new V2ViewData(type, object);
    }
    
    /**
     * Brand map, selections and rows are all cleared before transferData runs, so lock counts
     * start from zero on every load.
     */
    public void setData(CouponListV2Info datas) {
        mBrandsSepMap = null;
        this.mSelectedItems.clear();
        mContentData.clear();
        transferData(datas);
        notifyDataSetChanged();
    }
    
    /**
     * Returns null rather than an empty list when nothing is selected.
     */
    public List<CouponItem> getSelectedCoupon() {
    	if(mSelectedItems.isEmpty()) {
    		return null;
    	}
        List<CouponItem> ret = new ArrayList<CouponItem>(mSelectedItems.size());
        for (V2ViewData viewData : mSelectedItems) {
			if(viewData.type == ViewData.TYPE_ITEM) {
				ret.add((CouponItem)viewData.data);
			}
		}
        return ret;
    }

    /**
     * UI所见即所得的规范数据也可以在这里做
     */
    protected void transferData(CouponListV2Info couponItems) {
    	// type 2 is the header entry, type 0 a coupon entry
    	mContentData.add(createViewData(ViewData.TYPE_ACTIVATE_COUPON, null));
    	// The header row is added even when the info is null, which leaves a list holding only
    	// that row.
    	if(null == couponItems)
    		return;
        if(couponItems.hasUsable()) {
            for (CouponItem couponItem : couponItems.usable) {
            	transferUsable(couponItem);
            }
        }
        // In-use coupons are replayed as clicks only after all usable rows exist, so each lock
        // reaches every row sharing a brand, including rows listed later. Unusable rows are
        // appended afterwards and never enter the brand map.
        if(null != mContentData && !mContentData.isEmpty()) {
            for (ViewData viewData : mContentData) {
            	V2ViewData v2 = (V2ViewData)viewData;
				if(v2.type == ViewData.TYPE_ITEM
						&& VipPMSCreator.getVipPMSController().isCurrentUsed((CouponItem) v2.data)) {
					dispatchItemClick(v2);
				}
			}
        }
        if(couponItems.hasUnusable()) {
            for (CouponItem couponItem : couponItems.unUsable) {
            	transferUnusable(couponItem);
            }
        }
    }
    
    protected void transferUsable(CouponItem couponItem) {
    	couponItem.usable = true;
    	V2ViewData data = createViewData(ViewData.TYPE_ITEM, couponItem);
    	data.isInUsableList = true;
    	data.usableForUi = true;
    	data.selectedFlag = false;
    	if(!TextUtils.isEmpty(couponItem.brandId)) {
    		// Splits on commas with any surrounding whitespace, e.g. "1, 2,3" gives {"1", "2",
    		// "3"}; an empty or null brandId leaves brandIds null, so the coupon neither locks
    		// others nor gets locked.
    		data.brandIds = couponItem.brandId.split("\\s*[,]\\s*");
    	}
    	if(mBrandsSepMap == null) {
    		mBrandsSepMap = new HashMap<String, List<V2ViewData>>();
    	}
    	if(data.brandIds != null) {
    		for(int i = 0; i < data.brandIds.length; i++) {
    			String brandId = data.brandIds[i];
    			List<V2ViewData> tempBrandsSepList = mBrandsSepMap.get(brandId);
    			if(null == tempBrandsSepList) {
    				tempBrandsSepList = new ArrayList<UsableCouponListV2Adapter.V2ViewData>();
    				mBrandsSepMap.put(brandId, tempBrandsSepList);
    			}
    			tempBrandsSepList.add(data);
    		}
    	}
    	mContentData.add(data);
    }
    
    protected void transferUnusable(CouponItem couponItem) {
    	couponItem.usable = false;
    	V2ViewData data = createViewData(ViewData.TYPE_ITEM, couponItem);
    	// usableForUi keeps its default false and brandIds stays null, so clicks on these rows go
    	// to onUnusableForUiItemClicked and the rows never take part in locking.
    	data.isInUsableList = false;
    	mContentData.add(data);
    }

    public void dispatchItemClick(int position) {
    	// Clicks do nothing until a usable coupon has been added.
    	if(null == mBrandsSepMap) {
    		return;
    	}
    	V2ViewData viewData = null;
    	// A position that getItem cannot resolve is logged and the click dropped.
    	try {
			viewData = getItem(position);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
    	dispatchItemClick(viewData);
    }
    
    protected void dispatchItemClick(V2ViewData viewData) {
    	if(null == viewData) {
    		return;
    	}
    	// Header rows are ignored; locked or unusable items go to the hook instead of toggling.
    	if(viewData.type == ViewData.TYPE_ITEM) {
    		if(!viewData.usableForUi) {
    			onUnusableForUiItemClicked(viewData);
    		} else {
    			handleDiffer(viewData);
    			notifyDataSetChanged();
    		}
    	}
    }
    
    protected void handleDiffer(V2ViewData viewData) {
    	if(viewData.selectedFlag) {
    		//需要UNSELECT
    		viewData.selectedFlag = false;
    		// The flag is cleared before the shift so the counts are decremented; unselecting A in
    		// the example below brings A and B back to 0 and usable.
    		mSelectedItems.remove(viewData);
    		searchForBrandAndShift(viewData);
    	} else {
    		//需要SELECT
    		viewData.selectedFlag = true;
    		searchForBrandAndShift(viewData);
    		// The shift above counts this row among its own brand peers and locks it, so restoring
    		// usableForUi keeps it tappable for unselecting. Example: A has brands {1,2} and B has
    		// {2}; selecting A leaves A at lockCount 2 and B at 1, so B is disabled while A stays
    		// clickable.
    		viewData.usableForUi = true;
    		mSelectedItems.add(viewData);
    	}
    }
    
    /**
     * 务必保证这个方法在卡券的选中状态改变后调用
     */
    protected void searchForBrandAndShift(V2ViewData viewData) {
    	if(viewData == null) {
    		return;
    	}
    	CouponItem couponData = (CouponItem)viewData.data;
    	// Only usable rows have brandIds, so mBrandsSepMap has already been built whenever this
    	// loop runs.
    	if(null != couponData && viewData.brandIds != null) {
    		for(int i = 0; i < viewData.brandIds.length; i++) {
    			String brandId = viewData.brandIds[i];
    			List<V2ViewData> tempBrandsSepList = mBrandsSepMap.get(brandId);
    			if(tempBrandsSepList != null && !tempBrandsSepList.isEmpty()) {
    				for (V2ViewData brandSepItem : tempBrandsSepList) {
						if(viewData.selectedFlag) {
							//因为自己已经变成被选中，所有的共享品牌券的上锁计数都++
							brandSepItem.lockCount ++;
						} else {
							// Floors at zero so an extra decrement cannot leave a negative count.
							brandSepItem.lockCount = Math.max(0, brandSepItem.lockCount - 1);
						}
						// A row stays locked while any selected row shares a brand with it,
						// counted once per shared brand.
						brandSepItem.usableForUi = brandSepItem.lockCount <= 0;
					}
    			}
    		}
    	}
    }
    
    @Override
    public V2ViewData getItem(int i) {
    	return (V2ViewData)super.getItem(i);
    }

    @Override
    protected void setItemData(int position, View view, ViewData baseViewData, ViewGroup parent) {
        super.setItemData(position, view, baseViewData, parent);
        
        V2ViewData viewData = (V2ViewData)baseViewData;
        // The marker follows each row's own selectedFlag, so any number of rows can show it.
        ViewUtils.setViewVisibility(coupon_select_v, viewData.selectedFlag);
    }
    
    @Override
    protected boolean isCouponViewItemUsableState(ViewData viewData) {
        // A locked row renders as unusable even when the base class would accept it.
        return ((V2ViewData)viewData).usableForUi && super.isCouponViewItemUsableState(viewData);
    }
    
    protected void onUnusableForUiItemClicked(V2ViewData viewData) {
    	//RESERVED FOR SUB CLASS
    }

    /**
     * This and the next list-based override do nothing, so only setData(CouponListV2Info) fills
     * the rows.
     */
    @Override
	@Deprecated
	protected void transferData(List<CouponItem> couponItems) {
		// RESERVED
	}

	@Override
	@Deprecated
	public void setData(List<CouponItem> datas) {
		// RESERVED
	}
	
	//在这里添加新字段
	public static class V2ViewData extends ViewData {
		/**
		 * Fields start at their defaults: no locks, unselected, not usable for the UI, no brands;
		 * transferUsable sets usableForUi to true.
		 */
		public V2ViewData(int type, Object data) {
			super(type, data);
		}
		
		/**
		 * 记录上锁的计数
		 */
		public int lockCount;
		
		/**
		 * 是否被选中
		 */
		public boolean selectedFlag;
		
		/**
		 * 在当前界面逻辑下是否可以被使用
		 */
		public boolean usableForUi;
		
		/**
		 * 在API定义了品牌信息的可用品牌
		 */
		public String[] brandIds;
		
		/**
		 * 卡券是否可用，根据在api的返回数据定义
		 */
		public boolean isInUsableList;
	}
}
