/*
 * Holds the serializable state of a category goods-list screen. This covers the ids and request
 * param, the chosen subcategory and sizes, the size list, category boxes, and the paged product
 * rows. SubCategoryManager.requestCategorySizeList reads categoryId and fills sizeList, with ALL
 * as its first entry. The list fields start empty rather than null, so callers can clear and add
 * to them directly.
 */
package com.jalsalia.vshhc.sale.model.cachebean;

import com.jalsalia.vshhc.base.model.CacheBean;
import com.jalsalia.vshhc.sale.model.request.GoodListParam;
import com.jalsalia.vshhc.sale.model.response.BoxCategoryModel;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import com.jalsalia.vshhc.base.model.ShareUrlModel;
import com.jalsalia.vshhc.sale.model.DoubleProductDataItem;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodCategoryListCacheBean extends CacheBean implements Serializable {
    /**
     * Sent as cateIdThree when sizes are requested for this category.
     */
    public String categoryId;
    public String categoryName;
    public String brandId;
    public String brandIdTwo;
    public String warehouse;
    public GoodListParam param = new GoodListParam();
    /**
     * 已选中的子分类名称
     */
    public String selectedSubcategoryName = null;
    /**
     * 已选中的分类
     */
    public CategoryModel selectedSubcategoryModel;
    /**
     * 已选中的尺码
     */
    public ArrayList<V2CategorySize> selectedSize = new ArrayList<V2CategorySize>();

    /**
     * 尺码列表
     */
    public ArrayList<V2CategorySize> sizeList = new ArrayList<V2CategorySize>();

    /**
     * 盒子集合
     */
    public ArrayList<BoxCategoryModel> boxLists = new ArrayList<>();

    /**
     * 记录当前界面上显示的尺码列表
     */
    public ArrayList<V2CategorySize> nowSizeList = new ArrayList<V2CategorySize>();

    /**
     * Starts empty, like the other list fields, so it can be filled without a null check.
     */
    public ArrayList<V2CategorySize> selectSizeList = new ArrayList<V2CategorySize>();

    /**
     * 当前选择的子节点名字
     */
    public String selectName = null;

    /**
     * 列表数据（两个一行）、是否还有下一页、商品总数
     */
    public ArrayList<DoubleProductDataItem> totalList = new ArrayList<>();
    /**
     * Whether another page of products can be loaded after totalList.
     */
    public boolean hasMore;
    /**
     * Total product count; separate from totalList, whose rows each hold two products.
     */
    public int goodItemTotal;

    /**
     * 分享用的品牌信息
     */
    public ShareUrlModel getShareModel() {
        // Builds a new model on each call. It takes brandId from param, not from this bean's own
        // brandId field.
        ShareUrlModel shareUrlModel = new ShareUrlModel();
        shareUrlModel.brandId = param.brandId;
        return shareUrlModel;
    }
}
