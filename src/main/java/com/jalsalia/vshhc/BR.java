package com.jalsalia.vshhc;

/**
 * Data-binding property ids, where 0 stands for all properties. The numbers must match
 * InnerBrLookup in DataBinderMapperImpl.
 */
public class BR {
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
}
