/*
 * Turns a tapped ad into a screen to open, by switching on the ad's numeric jump type to start a
 * web page, a goods detail, a product list, a native page, a search or a category list. Two ad
 * models are handled. The legacy SalesADDataItem keeps the type as the string gomethod and its
 * target in url. SalesADDataItemV2 keeps an int adType and its target in adValue.adInfo. The wider
 * V2 overloads pass on to the two-argument V2 form, which reports every click that reaches it;
 * category ads first fetch the level-one and then the level-three list before routeCategory starts
 * the list screen.
 */
package com.jalsalia.vshhc.base.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.StringUtils;
import com.jalsalia.vshhc.base.webview.HHCCordovaWebViewActivity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.base.CpPageInterface;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.helper.TitleParser;
import com.jalsalia.vshhc.base.model.page.CategoryProductListExtra;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.network.networks.CategoryNetworks;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.network.results.CategoryResponse;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.activity.CategoryProductListActivity;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.SalesAdType;
import com.jalsalia.vshhc.sale.activity.SearchResultActivity;
import com.jalsalia.vshhc.base.network.params.SearchParam;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.sale.activity.BoomGoodsActivity;
import com.jalsalia.vshhc.sale.activity.EdlpActivity;
import com.jalsalia.vshhc.base.FlowerApplication;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class AdDispatchManager {
	/**
	 * Jump-type codes compared both with the legacy gomethod, once parsed, and with the V2 adType.
	 */
	public static final int BRAND_LIST = 3;
	public static final int GOOD_DETAIL = 4;
	public static final int BRAND_SN_LIST = 7;
	public static final int BRAND_SALE_LIST = 8;
	public static final int NO_JUMP = 1;
	public static final int NORMAL_WAP = 2;
	/**
	 * 跳转原生页面
	 */
	public static final int NATIVE_PAGE = 10;

	public static final int CATEGORY_ONE = 13;//分类一级
	public static final int CATEGORY_ONE_THREE = 14;//分类三级


    /**
     * Nova广告自动打开原生
     * @param item
     * @return
     */
    private static boolean isNova(SalesADDataItem item){
        // True when the url's query has nova=1, or else when TitleParser.filterTitle reads "1" for
        // the key nova out of pictitle; for example, a url ending in ?nova=1 returns true at the
        // query test.
        if(TextUtils.isEmpty(item.url)){
            return false;
        }

        // A parse failure is printed and falls through to the title check rather than ending the
        // method.
        try{
            Uri url = Uri.parse(item.url);
            if("1".equals(url.getQueryParameter("nova"))){
                return true;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        String novaFlag = TitleParser.filterTitle(item.pictitle, "nova");
        if("1".equals(novaFlag)){
            return true;
        }
        return false;
    }

	/**
	 * nova广告自动打开原生
	 * @return
	 */
	private static  boolean isNova(SalesADDataItemV2 item){
		// Unlike the legacy form, only the query of adInfo is tested, with no title fallback.
		if(item.adValue!=null && !TextUtils.isEmpty(item.adValue.adInfo)) {
			try {
				Uri url = Uri.parse(item.adValue.adInfo);
				if ("1".equals(url.getQueryParameter("nova"))) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * The same query test on a bare string, open to callers outside this class; a null or empty
	 * url gives false.
	 */
	public static boolean isNova(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		try {
			Uri u = Uri.parse(url);
			if ("1".equals(u.getQueryParameter("nova"))) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
     * 根据广告的链接分发跳转
     *
     * @param context
     * @param adItem
     */
    public static void dispatchAd(Context context, int itemIndex, SalesADDataItem adItem, boolean isFullScreen) {
    	// An empty url ends the dispatch before the zone event, so such an ad is neither opened
    	// nor reported.
    	if(TextUtils.isEmpty(adItem.url)) {
    		return;
    	}

    	// A missing or non-numeric gomethod keeps NO_JUMP, which matches no case below, so only
    	// the zone event fires.
    	int goMethod = NO_JUMP;//默认是不走的
    	try {
    		goMethod = Integer.parseInt(adItem.gomethod);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

		// The zone event is sent only for ads with a zone id, and before the jump; its title is
		// the title entry that TitleParser reads from pictitle.
		if(!TextUtils.isEmpty(adItem.zone_id)){
			String pictitle = TitleParser.filterTitle(adItem.pictitle, "title");
			HashMap<String, String> map = new LinkedHashMap<>();
			map.put("guanggaowei_id", adItem.zone_id);
			map.put("guanggao_id", adItem.bannerid);
			map.put("title", pictitle);
			CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_SHOUYE_GUANGGAOWEI, map);
		}
        // Only GOOD_DETAIL and NORMAL_WAP lead anywhere for legacy ads.
        switch (goMethod) {
            case GOOD_DETAIL:
                GoodList goodList = new GoodList();
                goodList.productId = adItem.url;
                // For GOOD_DETAIL the url field holds the goods id itself, e.g. url "123456" opens
                // the detail of goods 123456.
                V2GoodDetailExtra goodDetailExtra=new V2GoodDetailExtra();
                goodDetailExtra.goodsId=adItem.url;
                MineController.gotoGoodDetailPage(context,goodDetailExtra);
                break;

            case NORMAL_WAP:
                // The web url is stored under web_turntable_url before opening, whichever activity
                // then shows it.
                SharePreferencesUtil.saveString("web_turntable_url", adItem.url);
                if (TextUtils.isEmpty(adItem.url)) {
                    return;
                }
                // nova=1 ads open in HHCCordovaWebViewActivity with StringUtils.appendCommonPairs
                // applied; all others go to the common web activity with packageUrl's common
                // parameters.
                if (isNova(adItem)) {
                    HHCCordovaWebViewActivity.startMe(context, StringUtils.appendCommonPairs(adItem.url),
                            context.getString(R.string.app_name));
                }else {
                    HHCCommonWebActivity.startCommonWebActivity(context, packageUrl(adItem.url),
                            context.getString(R.string.app_name));
                }
                break;
            default:
                break;
        }
    }

	/**
	 * 通过接口传输过来的跳转
	 * @param context
	 * @param url
     */
	public static void jumpByGomethod(Context context, String url) {
		// Both the jump type and the goods id are read from url by TitleParser.filterTitle, under
		// the keys gomethod and goodsId; only GOOD_DETAIL leads anywhere, and an unreadable type
		// keeps NO_JUMP.
		int goMethod = NO_JUMP;//默认是不走的
		String gomethodStr = TitleParser.filterTitle(url, "gomethod");
		try {
			goMethod = Integer.parseInt(gomethodStr);
		} catch (Exception e) {
			e.printStackTrace();
		}

		switch (goMethod) {
			case GOOD_DETAIL:
				GoodList goodList = new GoodList();
				goodList.productId = TitleParser.filterTitle(url, "goodsId");
				V2GoodDetailExtra goodDetailExtra=new V2GoodDetailExtra();
				goodDetailExtra.goodsId= TitleParser.filterTitle(url, "goodsId");
				MineController.gotoGoodDetailPage(context,goodDetailExtra);
				break;
			case NO_JUMP:
                break;
			default:
				break;
		}
	}

	/**
	 * Single-ad form for legacy items: null is ignored, and BRAND_LIST is passed as the itemIndex,
	 * with no full-screen flag.
	 */
	public static void dispatchAd(Context context,SalesADDataItem item){
		if(item != null) {
			dispatchAd(context, BRAND_LIST, item, false);
		}
	}

	/**
	 * The statistics name of the calling page, from a context that implements CpPageInterface; any
	 * other context gives null, which the list screens then receive as their origin page.
	 */
	private static String getOriginPage(Context context) {
		if (context instanceof CpPageInterface) {
			return ((CpPageInterface) context).getPageStatisticNameOrClassName();
		}
		return null;
	}
	/**
     * 根据广告的链接分发跳转
     *
     * @param context
     * @param adItem
     */
    public static void dispatchAd(Context context, SalesADDataItemV2 adItem) {
        // A null item or a null adValue returns before any jump and also skips the click report.
        if (adItem == null || adItem.adValue == null) {
            return;
        }
		String originPage = getOriginPage(context);
		V2GoodDetailExtra goodDetailExtra;
	    // adType picks the screen; a type with no case opens nothing here but still reaches the
	    // click report below.
	    switch (adItem.adValue.adType) {
		    //url类型
		    case NORMAL_WAP:
			    if (TextUtils.isEmpty(adItem.adValue.adInfo)) {
				    return;
			    }
			    if (isNova(adItem)) {
				    HHCCordovaWebViewActivity.startMe(context, StringUtils.appendCommonPairs(adItem.adValue.adInfo),
						    context.getString(R.string.app_name));
			    } else {
				    HHCCommonWebActivity.startCommonWebActivity(context, packageUrl(adItem.adValue.adInfo),
						    context.getString(R.string.app_name));
			    }
				break;
			//运营专区类型
		    case BRAND_LIST:
			    // BRAND_LIST and BRAND_SALE_LIST build the same extra and pass the whole ad to the
			    // list screen, whereas BRAND_SN_LIST marks a single brand and passes adInfo as its
			    // brand sn.
			    V2ProductRecycleViewActivity.Extra bannerListExtra = new V2ProductRecycleViewActivity.Extra();
			    bannerListExtra.item = adItem;
				bannerListExtra.title = adItem.adDesc;
				bannerListExtra.mOriginPage = originPage;
			    V2ProductRecycleViewActivity.startMe(context, bannerListExtra);
				break;
			//品牌列表
            case BRAND_SALE_LIST:
				V2ProductRecycleViewActivity.Extra specialListExtra = new V2ProductRecycleViewActivity.Extra();
				specialListExtra.item = adItem;
				specialListExtra.title = adItem.adDesc;
				specialListExtra.mOriginPage = originPage;
				V2ProductRecycleViewActivity.startMe(context, specialListExtra);
                break;
			//品牌特卖
			case BRAND_SN_LIST:
				V2ProductRecycleViewActivity.Extra brandListExtra = new V2ProductRecycleViewActivity.Extra();
				brandListExtra.isSingleBrand = true;
				brandListExtra.brandSn = adItem.adValue.adInfo;
				brandListExtra.title = adItem.adDesc;
				brandListExtra.mOriginPage = originPage;
				V2ProductRecycleViewActivity.startMe(context, brandListExtra);
				break;
			//单品
			case GOOD_DETAIL:
				// For a goods ad, adInfo is the goods id, and the ad's adId is set beside it.
				goodDetailExtra = new V2GoodDetailExtra();
				goodDetailExtra.adId =adItem.adId;
				goodDetailExtra.goodsId = adItem.adValue.adInfo;
				MineController.gotoGoodDetailPage(context, goodDetailExtra);
                break;
			case NATIVE_PAGE:
				// NATIVE_PAGE reads its target from the key=value pairs in adInfo, in
				// RouterUtils.jump2Native.
				RouterUtils.jump2Native(context, adItem);
				break;
			case CATEGORY_ONE:
				// Both category types share one route; adInfo carries categoryOneId and/or
				// categoryThreeId.
				routeToCategoryOneThree(context, adItem);
				break;
			case CATEGORY_ONE_THREE:
				routeToCategoryOneThree(context, adItem);
				break;
			default:
                break;
        }

	    //任何类型跳转之后都是上报
	    HashMap<String, String> map = new LinkedHashMap<>();
		// The report is built after the switch, so it is sent even when the type opened nothing;
		// LinkedHashMap keeps these keys in the order put, and adType goes in as its decimal
		// string.
		map.put("adName", adItem.adName);
		map.put("zoneId", adItem.zoneId);
		map.put("adDesc", adItem.adDesc);
		map.put("adId", adItem.adId);
		map.put("adType", adItem.adValue.adType+"");
		CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_AD_CLICK,map);
    }

	/**
	 * The search screen's form: a search-word ad (SEARCH_RESULT) opens its search with the
	 * screen's statistics page, in-purchase ad and tag; any other ad is dispatched as above.
	 * put2StackTime names the screen's statistics stack entry, which the screen tags itself.
	 */
	public static void dispatchAd(Context context, SalesADDataItemV2 adItem, CpPageV2 pageV2, long put2StackTime, SalesADDataItemV2 neigouAd, String ptpTagId) {
		if (adItem != null && adItem.adValue != null && adItem.adValue.adType == SalesAdType.SEARCH_RESULT.type) {
			SearchResultActivity.startMe(new SearchParam.Builder(context)
					.pageV2(pageV2)
					.keyword(adItem.adValue.adInfo)
					.neigouAd(neigouAd)
					.ptpTagId(ptpTagId)
					.build());
			return;
		}
		dispatchAd(context, adItem);
	}

	/**
	 * The home cards' form, with the goods ids the card shows: a boom-goods or EDLP ad opens its
	 * page with those goods first; any other ad is dispatched as above. The click is reported for
	 * every type (those two types fall to the switch's default there).
	 */
	public static void dispatchAd(Context context, SalesADDataItemV2 adItem, List<String> goodsIds) {
		if (adItem != null && adItem.adValue != null) {
			// The ids are joined with commas, e.g. ["11","22"] gives "11,22"; a null or empty list
			// passes null.
			String defaultGoodsIds = goodsIds == null || goodsIds.isEmpty() ? null : TextUtils.join(",", goodsIds);
			CpPageV2 originPage = StatisticsV2.getInstance().getCpPageV2(context);
			if (adItem.adValue.adType == SalesAdType.BOOM_GOODS.type) {
				BoomGoodsActivity.startMe(context, defaultGoodsIds, originPage);
			} else if (adItem.adValue.adType == SalesAdType.EDLP.type) {
				EdlpActivity.startMe(context, defaultGoodsIds, originPage);
			}
		}
		dispatchAd(context, adItem);
	}

	private static void routeToCategoryOneThree(Context context, SalesADDataItemV2 adItem) {
		try {
			// adInfo is read as &-separated key=value pairs, e.g.
			// "categoryOneId=5&categoryThreeId=42" gives lv1 "5" and lv3 "42"; pairs with other
			// keys, or without exactly one "=", are skipped, and a key not found stays null.
			if (adItem.adValue != null && adItem.adValue.adInfo != null) {
				String lv1 = null;
				String lv3 = null;
				if (adItem.adValue.adInfo.split("&").length != 0) {
					for (String item : adItem.adValue.adInfo.split("&")) {
						String[] params = item.split("=");
						if (params.length == 2 && "categoryOneId".equals(params[0])) {
							lv1 = params[1];
						} else if (params.length == 2 && "categoryThreeId".equals(params[0])) {
							lv3 = params[1];
						}
					}
				}
				// The network route starts even when neither id was found.
				routeToCategoryOneThree(context, lv1, lv3, adItem);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 处理一级、三级分类跳转
	 * @param context
	 * @param oneId
	 * @param threeId
	 */
	private static void routeToCategoryOneThree(final Context context, final String oneId , final String threeId, final SalesADDataItemV2 adDataItemV2) {
		// The progress shown here is hidden in both failure callbacks, when the first answer has no
		// list and when the three-level list arrives.
		FLowerSupport.showProgress(context);
		// The level-one list is fetched first, and only an answer carrying a list goes on to
		// request the level-three list.
		CategoryNetworks.getCategoryOneListV2(new VipAPICallback() {
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				if (data instanceof CategoryResponse) {
					CategoryResponse categoryResponse = (CategoryResponse) data;
					if (categoryResponse.list != null) {
						List<CategoryListModel> categoryOneListModels = categoryResponse.list;
						int position = 0;
						if (categoryOneListModels != null && categoryOneListModels.size() != 0) {
							for (int i = 0; i < categoryOneListModels.size(); i++) {
								if (!TextUtils.isEmpty(oneId) && oneId.equals(categoryOneListModels.get(i).categoryId)) {
									position = i;
									break;
								}
							}
						}
						// The level-three list is requested for oneId even when that id was not
						// found in the level-one list.
						CategoryNetworks.getCategoryThreeListV2(oneId, new VipAPICallback() {
							@Override
							public void onSuccess(Object data) {
								super.onSuccess(data);
								FLowerSupport.hideProgress(context);
								if (data instanceof CategoryResponse) {
									CategoryResponse categoryResponse=(CategoryResponse)data;
									if(categoryResponse.list!=null){
										List<CategoryListModel> categoryList = categoryResponse.list;
										// positionThree is threeId's index in the level-three
										// list, and stays 0 when threeId is empty or absent; e.g.
										// ids [7, 42, 9] with threeId "42" give 1.
										int positionThree = 0;
										if (!TextUtils.isEmpty(threeId)) {
											for (int i = 0; i < categoryList.size(); i++) {
												if (threeId.equals(categoryList.get(i).categoryId)) {
													positionThree = i;
													break;
												}
											}
										}
										// An answer without a list hides the progress but opens no
										// screen.
										routeCategory(context, oneId, threeId, positionThree, adDataItemV2);
									}
								}
							}

							@Override
							public void onFailed(VipAPIStatus error) {
								super.onFailed(error);
								FLowerSupport.hideProgress(context);
								FLowerSupport.showError(context, error.getMessage());
							}
						});
						// Returning here leaves hiding the progress to the level-three callbacks.
						return;
					}
				}
				// an answer without a category list ends the wait too
				FLowerSupport.hideProgress(context);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				super.onFailed(error);
				FLowerSupport.hideProgress(context);
				FLowerSupport.showError(context,error.getMessage());
			}
		});
	}

    public static void routeCategory(final Context context, final String lv1, final String lv3, int lv3Position, SalesADDataItemV2 data) {
        // Packs the ids, the level-three index and the ad into a CategoryProductListExtra under
        // key_intent_data, with from set to 2, and starts CategoryProductListActivity from the
        // given context.
        Intent intentLv3 = new Intent(context, CategoryProductListActivity.class);
        CategoryProductListExtra categoryProductListExtra = new CategoryProductListExtra();
        categoryProductListExtra.categoryOneId = lv1;
        categoryProductListExtra.categoryThreeId = lv3;
        categoryProductListExtra.positionThree = lv3Position;
        categoryProductListExtra.salesADDataItemV2 = data;
        categoryProductListExtra.from = 2;
        intentLv3.putExtra("key_intent_data", categoryProductListExtra);
        context.startActivity(intentLv3);
    }

	//用于封公共参数
	public static String packageUrl(String url) {
		return StringUtil.appendCommonParam(url);
	}

	/** An employee-purchase (OA bind) ad: the user's binding has to be checked before it shows. */
	public static boolean needCheckNeigou(SalesADDataItemV2 item) {
		return item != null && item.adValue != null && item.adValue.adType == SalesAdType.NEIGOU_OA_BIND.type;
	}

	/** An ad that opens the CPS (promoter) home. */
	public static boolean isCpsOfficerAd(SalesADDataItemV2 item) {
		return item != null && item.adValue != null && item.adValue.adType == SalesAdType.CPS.type;
	}

	/** The statistics stack time of the page behind this context (0 when it has none). */
	public static long getPut2StackTime(Context context) {
		return FlowerApplication.getPut2StackTime(context);
	}
}
