/*
 * Static entry points for goods list, search, ranking, favourites and group goods requests. Most
 * methods post their request object to a fixed endpoint with AQueryCallbackUtil, naming the result
 * class the response is parsed into, and pass the caller's callback through unchanged.
 * requestProductListV2Task wraps the product list call in an RxJava Observable.
 * requestRecommendCategoryV2 wraps its callback to read the payload before forwarding it. No state
 * is kept between calls.
 */
package com.jalsalia.vshhc.sale.manager;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.sale.model.request.EdlpCategoryParam;
import com.jalsalia.vshhc.sale.model.request.GroupGoodsBrandListParam;
import com.jalsalia.vshhc.sale.model.request.GroupGoodsInfoParam;
import com.jalsalia.vshhc.sale.model.request.TodaySaleCategoryParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsCollectDeleteParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsCollectParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsFavListParam;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.request.V2SearchCategoryParam;
import com.jalsalia.vshhc.sale.model.request.V2SearchPropParam;
import com.jalsalia.vshhc.sale.model.request.V2SuggestKeywordParam;
import com.jalsalia.vshhc.sale.model.request.V2TopGetMidParam;
import com.jalsalia.vshhc.sale.model.request.V2TopMoreParam;
import com.jalsalia.vshhc.sale.model.request.V2TopRecommendParam;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.EdlpCategoryResult;
import com.jalsalia.vshhc.sale.model.response.GoodCategoryResponse;
import com.jalsalia.vshhc.sale.model.response.GoodsListCountResult;
import com.jalsalia.vshhc.sale.model.response.GrouoGoodsBrandListResult;
import com.jalsalia.vshhc.sale.model.response.GrouoGoodsInfoResult;
import com.jalsalia.vshhc.sale.model.response.RecommendHotSaleCategoryResult;
import com.jalsalia.vshhc.sale.model.response.SearchPropResult;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResultV2;
import com.jalsalia.vshhc.sale.model.response.TopGetMidResult;
import com.jalsalia.vshhc.sale.model.response.V2GoodCategoryResult;
import com.jalsalia.vshhc.sale.model.response.V2GoodCollectCateResult;
import com.jalsalia.vshhc.sale.model.response.V2GoodListResult;
import com.jalsalia.vshhc.sale.model.response.V2GoodsFavListResult;
import com.jalsalia.vshhc.sale.model.response.V2GoodsHotwordListResult;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sale.model.response.V2RecommendGoodsListResultV2;
import com.jalsalia.vshhc.sale.model.response.V2SuggestKeywordResult;
import com.jalsalia.vshhc.sale.model.response.V2TopMoreResult;
import com.jalsalia.vshhc.sale.model.response.V2TopOneListResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class GoodsListManager {

    public static final int PAGE_SIZE = 20;

    /**
     * 获取商品列表.
     *
     * @param param
     * @param callback
     */
    public static void requestProductListV2(V2ProductListParam param, VipAPICallback callback) {
        // V2ProductListParam is shared with the sort and count endpoints, so the same filter
        // object can fetch a page, a sorted page or just the count.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods_list/v2", param, V2GoodListResult.class, callback);
    }

    /**
     * Each subscription sends a new request, since the work runs inside Observable.create; exactly
     * one value and a completion follow each reply.
     */
    public static Observable<V2GoodListResult> requestProductListV2Task(final V2ProductListParam param) {
        return Observable.create(new ObservableOnSubscribe<V2GoodListResult>() {
            @Override
            public void subscribe(final ObservableEmitter<V2GoodListResult> emitter) throws Exception {
                try {
                    requestProductListV2(param, new VipAPICallback() {
                        @Override
                        public void onSuccess(Object returnObj) {
                            super.onSuccess(returnObj);
                            // The cast shows the callback gets the V2GoodsListResponse payload, so
                            // a V2GoodListResult wrapper is rebuilt with code 200 to give
                            // subscribers one shape for both outcomes.
                            V2GoodListResult result = new V2GoodListResult();
                            result.data = (V2GoodsListResponse) returnObj;
                            result.code = 200;
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailed(VipAPIStatus apiStatus) {
                            super.onFailed(apiStatus);
                            // Server failures are emitted as a normal value carrying the status
                            // code and message, not through onError, so subscribers must check
                            // code to tell success from failure.
                            V2GoodListResult result = new V2GoodListResult();
                            result.code = apiStatus.getCode();
                            result.msg = apiStatus.getMessage();
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    });
                } catch (Exception e) {
                    // onError is reached only when requestProductListV2 throws synchronously while
                    // sending; failures reported later arrive through onFailed above.
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * 分类排序需要先选择分类,在选择限定的选项后排序的
     *
     * @param param
     * @param callback
     */
    public static void requestSortGoodsListV2(V2ProductListParam param, VipAPICallback callback) {
        // Same filter parameter as the plain list but a different endpoint, parsed as
        // SortGoodsListResultV2.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods_list/sort/v2", param, SortGoodsListResultV2.class, callback);
    }

    /**
     * 获取推荐商品列表id.
     */
    public static void requestRecommendGoodsIdsV2(V2RecommendGoodsListParam param, VipAPICallback callback) {
        // Parsed as V2RecommendGoodsListResultV2 and passed to the callback without any processing
        // here.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/recommend/goods_list/v2", param, V2RecommendGoodsListResultV2.class, callback);
    }


    /**
     * 推荐搜索分类
     *
     * @param callBack
     */
    public static void requestRecommendCategoryV2(V2SearchCategoryParam param, final VipAPICallback callBack) {
        // callBack is invoked without a null check, so callers must always pass one; both outcomes
        // are forwarded after the wrapper's own handling.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/search/random/category/v1", param, V2GoodCategoryResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object returnObj) {
                super.onSuccess(returnObj);
                // The payload arrives as GoodCategoryResponse, not the V2GoodCategoryResult class
                // named for parsing; a null payload is still forwarded to callBack.
                GoodCategoryResponse result = (GoodCategoryResponse) returnObj;
                if (result != null) {
                    List<CategoryModel> list = result.list;
                }
                callBack.onSuccess(returnObj);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
                callBack.onFailed(apiStatus);
            }
        });
    }

    /**
     * 根据关键词查询分类
     */
    public static void requestGoodCategoryV2(V2SearchCategoryParam param, VipAPICallback callback) {
        // Shares V2GoodCategoryResult parsing with the random-category request, so both responses
        // reach callers in the same form.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/search/category/v2", param, V2GoodCategoryResult.class, callback);
    }

    /**
     * 今日热卖分类列表
     */
    public static void requestRecommendTodaysaleCategoryV2(TodaySaleCategoryParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/recommend/today_sale/category/v1", param, RecommendHotSaleCategoryResult.class, callback);
    }


    /**
     * 当日特价分类.
     */
    public static void requestEdlpCategory(String ptpTagId, VipAPICallback callback) {
        // Builds the request itself, so callers supply only the tag id; a null id is copied into
        // the parameter unchanged.
        EdlpCategoryParam param = new EdlpCategoryParam();
        param.ptpTagId = ptpTagId;
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/day_low_price/category/v1", param, EdlpCategoryResult.class, callback);
    }

    /**
     * 获取联想词
     */
    public static void requestSuggestKeyword(V2SuggestKeywordParam param, VipAPICallback callback) {
        // Suggestion lookup parsed as V2SuggestKeywordResult; the parameter is posted as supplied,
        // without copying or validation.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/suggest/get_keyword/v1", param, V2SuggestKeywordResult.class, callback);
    }

    /**
     * 获取更多榜单
     *
     * @param param
     * @param callback
     */
    public static void requestMoreRanking(V2TopMoreParam param, VipAPICallback callback) {
        // Parsed with V2TopMoreResult, the same type requestRecommendRanking uses, so one handler
        // can read both ranking responses.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/top/more/v1", param, V2TopMoreResult.class, callback);
    }

    /**
     * 为你推荐
     *
     * @param param
     * @param callback
     */
    public static void requestRecommendRanking(V2TopRecommendParam param, VipAPICallback callback) {
        // Uses its own V2TopRecommendParam but the same V2TopMoreResult as requestMoreRanking.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/top/recommend/v1", param, V2TopMoreResult.class, callback);
    }

    /**
     * 首页的今日热卖
     */
    public static void requestHomePageTodaySaleV2(VipAPICallback callback) {
        // Sends a NewApiParam with no request-specific fields set, and parses the reply as the
        // same V2GoodListResult the product list uses.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/recommend/today_sale/home_page/v1", new NewApiParam(), V2GoodListResult.class, callback);
    }

    /**
     * 商品收藏.
     */
    public static void requestGoodsCollect(V2GoodsCollectParam param, VipAPICallback callback) {
        // Favourite action whose reply is parsed as the plain BaseResult rather than a dedicated
        // result class.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/fav/action/v1", param, BaseResult.class, callback);
    }

    /**
     * 商品收藏列表
     */
    public static void requestGoodsCollectListV1(V2GoodsFavListParam param, VipAPICallback callback) {
        // List reply parsed as V2GoodsFavListResult; any paging or category filters travel in the
        // supplied V2GoodsFavListParam.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/fav/list/v1", param, V2GoodsFavListResult.class, callback);
    }

    /**
     * 获取商品收藏分类
     */
    public static void requestGoodsCollectCateV1(VipAPICallback callback) {
        // Takes no filter; a fresh NewApiParam is posted on each call.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/fav/category/list/v1", new NewApiParam(), V2GoodCollectCateResult.class, callback);
    }

    /**
     * 商品收藏删除
     */
    public static void requestGoodsCollectDeleteV1(V2GoodsCollectDeleteParam param, VipAPICallback callback) {
        // Deletion reply is parsed as the plain BaseResult, like the favourite action request.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/fav/delete/v1", param, BaseResult.class, callback);
    }

    /**
     * 搜索热词
     */
    public static void requestGoodsHotWordListV2(VipAPICallback callback) {
        // Hot words need no input, so a new NewApiParam is posted each time.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/search/hotword/list/v2", new NewApiParam(), V2GoodsHotwordListResult.class, callback);
    }

    /**
     * 拼团商品
     */
    public static void requestGroupGoodsInfoV1(GroupGoodsInfoParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/zuhuo/info/v1", param, GrouoGoodsInfoResult.class, callback);
    }

    /**
     * 拼团品牌
     */
    public static void requestGroupGoodsBrandListV1(GroupGoodsBrandListParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/zuhuo/brand/list/v1", param, GrouoGoodsBrandListResult.class, callback);
    }

    /**
     * 分类页商品个数.
     */
    public static void requestGoodsListCount(V2ProductListParam param, VipAPICallback callback) {
        // Posts the same V2ProductListParam as the list request, parsed as GoodsListCountResult,
        // so a filter can be counted before loading pages.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods_list/count/v1", param, GoodsListCountResult.class, callback);
    }

    /**
     * 分类top得到中分类
     */
    public static void requestGoodsTopGetMidV1(V2TopGetMidParam param, VipAPICallback callback) {
        // Parsed as TopGetMidResult from a V2TopGetMidParam request; the callback receives the
        // reply unchanged.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/top/get_mid/v1", param, TopGetMidResult.class, callback);
    }

    /**
     * 根据关键词查询商品属性
     */
    public static void requestSearchPropV1(V2SearchPropParam param, VipAPICallback callback) {
        // Keyword property search parsed as SearchPropResult, alongside requestGoodCategoryV2,
        // which searches categories by keyword.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/search/prop/v1", param, SearchPropResult.class, callback);
    }

    /**
     * 分类TopList
     */
    public static void requestTopOneList(NewApiParam param, VipAPICallback callback) {
        // Accepts any NewApiParam, so callers may pass a subclass carrying extra fields for this
        // request.
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods/top/get_one_list/v1", param, V2TopOneListResult.class, callback);
    }


}
