/*
 * Integer ids that data binding uses for bindable properties. The first thirteen, 0 to 12, are the
 * ones DataBinderMapperImpl turns back into names. The later ids reuse values from 8 upward, so
 * one number can stand for two names.
 */
package com.jalsalia.vshhc;

public class BR {
  /**
   * Id 0 is the one data binding uses to signal that every property changed.
   */
  public static final int _all = 0;

  public static final int categoryModels = 1;

  public static final int cleanAble = 2;

  public static final int enableCategory = 3;

  public static final int enableSize = 4;

  public static final int maxPrice = 5;

  public static final int minPrice = 6;

  public static final int selectCategory = 7;

  public static final int selectCategoryMap = 8;

  public static final int selectPriceTag = 9;

  public static final int selectSizeMap = 10;

  public static final int sizes = 11;

  public static final int viewModel = 12;

  // The ids of the goods-detail view model (V2GoodsDetailViewModel) in the numbering its bindings
  // (ActivityGoodDetailV2, FragmentGooddetailV2, IncludeGoodsDetailContentV2) listen to.
  public static final int allowShare = 8;

  /**
   * Shares 9 with selectPriceTag; convertBrIdToString(9) gives only "selectPriceTag".
   */
  public static final int allowanceInfo = 9;

  public static final int anchorIndex = 10;

  public static final int buynum = 17;

  public static final int canShowRecommend = 19;

  public static final int clickFindSimilar = 36;

  public static final int goodDetails = 54;

  public static final int limitSaleStockTips = 80;

  public static final int limitSaleTips = 81;

  public static final int paramGoodsId = 97;

  public static final int recommendGoodsId = 110;

  public static final int recommendGoodsList = 111;

  public static final int recommendLoadFailed = 112;

  public static final int rewardMoney = 117;

  public static final int rewardRatio = 118;

  public static final int scrollOffset = 119;

  public static final int selectColor = 124;

  public static final int selectSize = 134;

  public static final int showFindSimilar = 144;
}
