/*
 * Turns the home page cache bean into one ordered list of WrapperModel entries, each tagged with
 * an integer view type, for an adapter. transform appends sections in a fixed order: brand wall,
 * banner, web item, operation items, trade-up item, category items, recommend and best-brand
 * blocks, then welfare groups. Operation and category items are merged from several lists, sorted
 * by shownum, and cut into runs by zone id. Small helpers flush each pending group into a model
 * and clear it, so the order of their calls decides which items land in which model.
 */
package com.jalsalia.vshhc.sale.transformer;

import android.text.TextUtils;

import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.sale.holder.BestBrandModel;
import com.jalsalia.vshhc.sale.holder.MainCustomWebModel;
import com.jalsalia.vshhc.sale.holder.MainExposedGoodModel;
import com.jalsalia.vshhc.sale.holder.MainSingleWrapperModel;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.cachebean.MainCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 首页数据转换model，按不同的view类型，转为可展示的model,提供给adapter
 *
 */
public class MainTransformer {
    /**
     * Returns null for a null cache bean; otherwise sections whose lists are empty add nothing. It
     * also writes back into ca: the welfare start position, the order of the best-brand lists, and
     * any shownum that the sort rewrites.
     */
    public static List<WrapperModel> transform(MainCacheBean ca, Map<String, List<GoodList>> exposedGoodMap, boolean needDisplayTradeUp) {
        if (ca == null) return null;

        //模型集合
        List<WrapperModel> data = new ArrayList<>();

        //品牌墙
        if (!checkEmpty(ca.mEnterpriseList)) {
            addToModelList(ca.mEnterpriseList, data, 4);
        }

        //banner
        if (!checkEmpty(ca.mBannerTopList)) {
            addToModelList(ca.mBannerTopList, data, 5);
        }

        // Only the first web item is used, and only when its url is non-empty.
        if (!checkEmpty(ca.mMainWebviewList)) {
            SalesADDataItem salesADDataItem = ca.mMainWebviewList.get(0);
            if (salesADDataItem != null && !TextUtils.isEmpty(salesADDataItem.url)) {
                MainCustomWebModel customWeb = new MainCustomWebModel();
                customWeb.type = 6;
                customWeb.data = salesADDataItem;
                data.add(customWeb);
            }
        }

        // Titles, big and small items are concatenated in that order before sorting;
        // Collections.sort is stable, so items with equal shownum keep this order.
        List<SalesADDataItem> operationList = new ArrayList<>();
        operationList.addAll(ca.mOperationTitleList);
        operationList.addAll(ca.mOperationBigList);
        operationList.addAll(ca.mOperationSmallList);
        //控位排序
        desSortList(operationList);

        List<SalesADDataItem> operationBigGroup = new ArrayList<>();
        List<SalesADDataItem> operationSmallGroup = new ArrayList<>();

        // Each item first flushes any pending group of another zone, then starts, joins or emits
        // its own. Example after sorting: title A, small B, small C, big D. A starts the title
        // group; B flushes it as a type 7 model [A] and starts the small group; C joins it; D
        // flushes type 9 [B, C] and adds itself as type 8. Adjacent titles, or adjacent smalls,
        // share one model.
        for (int i = 0; i < operationList.size(); i++) {
            SalesADDataItem item = operationList.get(i);
            if (item.zone_id.equals("897")) {//榜单标题
                addOperationSmall(operationSmallGroup, data);
                operationBigGroup.add(item);
                // The last item has no successor to flush its group, so the group is flushed here.
                if (i == operationList.size() - 1) {
                    addOperationTitle(operationBigGroup, data);
                }
            } else if (!checkEmpty(operationBigGroup)) {//有标题了
                addOperationTitle(operationBigGroup, data);
            }
            if (item.zone_id.equals("898")) {//榜单大图
                addOperationSmall(operationSmallGroup, data);
                addToModelList(item, data, 8);
            }
            if (item.zone_id.equals("899")) {//榜单小图
                operationSmallGroup.add(item);
                if (i == operationList.size() - 1) {
                    addOperationSmall(operationSmallGroup, data);
                }
            } else if (!checkEmpty(operationSmallGroup)) {
                addOperationSmall(operationSmallGroup, data);
            }
        }

        // Added only when the caller asks for it and the first placeholder item has a url.
        if (needDisplayTradeUp && !checkEmpty(ca.mPurchaseSpaceholdList)) {
            SalesADDataItem salesADDataItem = ca.mPurchaseSpaceholdList.get(0);
            if (salesADDataItem != null && !TextUtils.isEmpty(salesADDataItem.url)) {
                WrapperModel model = new WrapperModel();
                model.type = 16;
                model.data = salesADDataItem;
                data.add(model);
            }
        }

        // Category items of all three sizes are sorted together and cut into runs of equal
        // shownum, each analysed on its own, so big, middle and small items combine only within
        // the same shownum. Example: shownums 3, 3, 1 give the runs [first two] and [third].
        List<SalesADDataItem> hotList = new ArrayList<>();
        hotList.addAll(ca.mCategoryBigList);
        hotList.addAll(ca.mCategoryMiddleList);
        hotList.addAll(ca.mCategorySmallList);
        desSortList(hotList);
        List<SalesADDataItem> hotGroup = new ArrayList<>();
        if (!checkEmpty(hotList)) {
            for (int i = 0; i < hotList.size(); i++) {
                if (i == hotList.size() - 1) {
                    hotGroup.add(hotList.get(i));
                    analyCategoryList(hotGroup, data);
                    hotGroup.clear();
                } else {
                    if (hotList.get(i).shownum.equals(hotList.get(i + 1).shownum)) {
                        hotGroup.add(hotList.get(i));
                    } else {
                        hotGroup.add(hotList.get(i));
                        analyCategoryList(hotGroup, data);
                        hotGroup.clear();
                    }
                }
            }
        }

        if (!checkEmpty(ca.mRecommendTitleList)) {
            addToModelList(ca.mRecommendTitleList, data, 7);
        }

        if (!checkEmpty(ca.mRecommendList)) {
            addToModelList(ca.mRecommendList, data, 13);
        }

        if (!checkEmpty(ca.mBestBrandTitleList)) {
            addToModelList(ca.mBestBrandTitleList, data, 7);
        }

        //小图至少4个且大图至少2个，才展示box
        if (ca.mBestBrandSmallList.size() >= 4 && ca.mBestBrandLargeList.size() >= 2) {
            // The model holds the cache bean's own list objects, not copies, so the shuffle below
            // reorders both the box shown and ca's lists.
            WrapperModel model = new WrapperModel();
            model.type = 15;
            BestBrandModel bestBrandModel = new BestBrandModel();
            bestBrandModel.bestBrandBgList = ca.mBestBrandBgList;
            bestBrandModel.bestBrandSmallList = ca.mBestBrandSmallList;
            bestBrandModel.bestBrandLargeList = ca.mBestBrandLargeList;
            model.data = bestBrandModel;
            data.add(model);

            //品牌打乱逻辑
            //存储本地记录
            long recordTime = SharePreferencesUtil.getLong("main_best_brand_record_time", -1L);

            // With a positive stored time that DateUtil.isWithinTime accepts, the large and small
            // brands are shuffled; otherwise the current time is stored and the incoming order is
            // kept for this pass.
            if (recordTime > 0 && DateUtil.isWithinTime(recordTime)) {
                Collections.shuffle(bestBrandModel.bestBrandLargeList);
                Collections.shuffle(bestBrandModel.bestBrandSmallList);
            } else {
                SharePreferencesUtil.saveLong("main_best_brand_record_time", DateUtil.getExactlyCurrentTime());
                //存储时间
            }
        }

        // Records data.size() before any welfare model is added, which is the index the first
        // welfare header will take; with 9 models so far it lands at index 9.
        ca.setFirstWarefarePositon(data.size());

        //头部福利数据
        if (!checkEmpty(ca.mWelfare1List)) {
            //第一组福利
            for (SalesADDataItem header : ca.mWelfare1List) {
                addToModelList(header, data, 0);
                // Welfare 2 and 3 items belong to a header when their weight string equals the
                // header's; equals is called on each welfare item's own weight, so those weights
                // must be non-null.
                String weight = header.weight;
                //2福利双数
                if (!checkEmpty(ca.mWelfare2List)) {
                    List<SalesADDataItem> group = new ArrayList<>();
                    for (SalesADDataItem welfare2 : ca.mWelfare2List) {
                        if (welfare2.weight.equals(weight)) {
                            group.add(welfare2);
                        }
                    }
                    // Matching items are emitted in pairs, one type 1 model per pair, and an odd
                    // last item is left out. Example: 5 matches give intTime 2, so pairs (0,1) and
                    // (2,3), and the fifth is not shown.
                    int intTime = group.size() / 2;
                    for (int i = 0; i < intTime; i++) {
                        WrapperModel wrapModel = new WrapperModel();
                        wrapModel.type = 1;
                        List<SalesADDataItem> newGroup = new ArrayList<>();
                        newGroup.add(group.get(2 * i));
                        newGroup.add(group.get(2 * i + 1));
                        wrapModel.data = newGroup;
                        data.add(wrapModel);
                    }
                }

                //福利3多个
                if (!checkEmpty(ca.mWelfare3List)) {
                    for (SalesADDataItem welfare3 : ca.mWelfare3List) {
                        if (welfare3.weight.equals(weight)) {
                            MainSingleWrapperModel model = new MainSingleWrapperModel();
                            model.type = 2;
                            model.data = welfare3;
                            data.add(model);
                            // A type 3 model with the exposed goods follows the type 2 item only
                            // when more than three are found, and the type 2 model is then flagged
                            // with hasExposedGood.
                            List<GoodList> exposedGoods = iterateExposedGood(welfare3, exposedGoodMap);
                            if (exposedGoods != null && exposedGoods.size() > 3) {
                                model.hasExposedGood = true;
                                MainExposedGoodModel goodModel = new MainExposedGoodModel();
                                goodModel.type = 3;
                                goodModel.data = exposedGoods;
                                goodModel.salesADDataItem = welfare3;
                                data.add(goodModel);
                            }
                        }
                    }
                }
            }
        }

        return data;
    }

    private static WrapperModel createDivider() {
        WrapperModel wrapperModel = new WrapperModel();
        wrapperModel.type = 14;
        return wrapperModel;
    }

    /**
     * Treats null and empty alike, so callers can test lists that may be null.
     */
    static boolean checkEmpty(List<?> check) {
        return check == null || check.size() <= 0;
    }

    static boolean hasExposedGood(SalesADDataItem salesADDataItem, Map<String, List<GoodList>> map) {
        return salesADDataItem != null && !TextUtils.isEmpty(salesADDataItem.url) && map != null && map.containsKey(salesADDataItem.url);
    }

    /**
     * Looks up exposed goods by a brand id from userExtra, read under "brandId" or, when that is
     * empty, "brandid"; only an item whose userExtra type is "1" gets a result, otherwise null.
     */
    static List<GoodList> iterateExposedGood(SalesADDataItem salesADDataItem, Map<String, List<GoodList>> map) {
        if (salesADDataItem.userExtra != null && map != null) {
            String brandId = salesADDataItem.userExtra.get("brandId");
            if (TextUtils.isEmpty(brandId)) {
                brandId = salesADDataItem.userExtra.get("brandid");
            }
            String exposeType = salesADDataItem.userExtra.get("type");
            if (exposeType != null && exposeType.equals("1") && brandId != null) {
                return map.get(brandId);
            }
        }
        return null;
    }

    /**
     * Sorts in place, largest shownum first. An entry whose shownum is empty or not all digits is
     * rewritten to "0" on the item itself, so later equals checks also see "0". Example: "10",
     * "x", "5" ends as "10", "5", "0".
     */
    private static void desSortList(List<SalesADDataItem> operationList) {
        Collections.sort(operationList, new Comparator<SalesADDataItem>() {
            @Override
            public int compare(SalesADDataItem lhs, SalesADDataItem rhs) {
                if (TextUtils.isEmpty(lhs.shownum) || !TextUtils.isDigitsOnly(lhs.shownum)) {
                    lhs.shownum = "0";
                }
                if (TextUtils.isEmpty(rhs.shownum) || !TextUtils.isDigitsOnly(rhs.shownum)) {
                    rhs.shownum = "0";
                }
                // Subtracting lhs from rhs gives descending order: lhs 5 and rhs 10 return 5, so
                // lhs goes after rhs.
                return Integer.valueOf(rhs.shownum) - Integer.valueOf(lhs.shownum);
            }
        });
    }

    /**
     * Copies the items into a new list for the model, so the caller can clear or reuse its source
     * list afterwards without changing the model.
     */
    private static void addToModelList(List<SalesADDataItem> data, List<WrapperModel> result, int type) {
        WrapperModel model = new WrapperModel();
        model.type = type;
        List<SalesADDataItem> group = new ArrayList<>();
        group.addAll(data);
        model.data = group;
        result.add(model);
    }

    /**
     * 分别加入mData
     * 单元素
     */
    private static void addToModelList(SalesADDataItem data, List<WrapperModel> result, int type) {
        WrapperModel model = new WrapperModel();
        model.type = type;
        model.data = data;
        result.add(model);
    }

    /**
     * Splits one equal-shownum run by zone. Two or more pending big items become a type 10 model.
     * An odd leftover big item plus the first two middle items form a type 11 model. Small items
     * become a type 12 model. Example: big a, b, c, mid d, e, small f give 10 [a, b, c], 11 [c, d,
     * e], 12 [f], so c appears twice. A single big item, or middle items after an even number of
     * big items, produce no model.
     */
    private static void analyCategoryList(List<SalesADDataItem> group, List<WrapperModel> data) {
        List<SalesADDataItem> bigGroup = new ArrayList<>();
        List<SalesADDataItem> midGroup = new ArrayList<>();
        List<SalesADDataItem> smallGroup = new ArrayList<>();
        for (int i = 0; i < group.size(); i++) {
            SalesADDataItem item = group.get(i);
            if (item.zone_id.equals("893")) {//BIG
                bigGroup.add(item);
                // The last item of the run has no successor to trigger the flush, so it is done
                // here with the same size rule.
                if (i == group.size() - 1) {//最后一个
                    if (bigGroup.size() > 1) {
                        addBigList(bigGroup, data);
                    }
                }
            } else if (!checkEmpty(bigGroup)) {
                //big有数据，本次不是big
                if (bigGroup.size() > 1) {
                    addBigList(bigGroup, data);
                }
            }
            if (item.zone_id.equals("894")) {//MID
                midGroup.add(item);
                if (i == group.size() - 1) {
                    if (!checkEmpty(bigGroup) && midGroup.size() > 1) {
                        addMidList(midGroup, bigGroup, data);
                    }
                }
            } else if (!checkEmpty(bigGroup) && !checkEmpty(midGroup)) {
                if (midGroup.size() > 1) {
                    addMidList(midGroup, bigGroup, data);
                }
            }
            if (item.zone_id.equals("895")) {
                smallGroup.add(item);
                if (i == group.size() - 1) {
                    addSmallList(smallGroup, data);
                }
            } else if (!checkEmpty(smallGroup)) {//有小类型
                addSmallList(smallGroup, data);
            }
        }
    }

    /**
     * Emits the pending group as one type 7 model and clears it; an empty group adds nothing, so
     * callers can flush without checking first.
     */
    private static void addOperationTitle(List<SalesADDataItem> source, List<WrapperModel> target) {
        if (checkEmpty(source)) return;
        addToModelList(source, target, 7);
        source.clear();
    }

    private static void addOperationSmall(List<SalesADDataItem> source, List<WrapperModel> target) {
        if (checkEmpty(source)) return;
        addToModelList(source, target, 9);
        source.clear();
    }

    /**
     * After all pending big items are emitted as one type 10 model, an odd count keeps the last
     * item pending so addMidList can pair it with middle items; 3 items leave the third, 4 leave
     * none.
     */
    private static void addBigList(List<SalesADDataItem> bigList, List<WrapperModel> target) {
        if (checkEmpty(bigList)) return;
        addToModelList(bigList, target, 10);
        int size = bigList.size();
        //如果是偶数，清空；如果是奇数，只保留最后一个；
        if (size % 2 == 1) {//奇数
            SalesADDataItem drop = bigList.get(size - 1);
            bigList.clear();
            bigList.add(drop);
        } else {
            bigList.clear();
        }
    }

    /**
     * Emits only when the pending big count is odd, using its last item and the first two middle
     * items, then clears both groups; with an even count nothing is emitted and both groups stay.
     * Callers pass it only when at least two middle items are pending.
     */
    private static void addMidList(List<SalesADDataItem> midGroup, List<SalesADDataItem> bigGroup, List<WrapperModel> data) {
        if (checkEmpty(midGroup) || checkEmpty(bigGroup)) {
            return;
        }
        //mid数据要拼数据

        int size = bigGroup.size();
        if (size % 2 == 1) {//奇数个
            List<SalesADDataItem> framedWord = new ArrayList<>();
            framedWord.add(bigGroup.get(size - 1));
            framedWord.addAll(midGroup.subList(0, 2));
            addToModelList(framedWord, data, 11);
            bigGroup.clear();
            midGroup.clear();
        }
    }

    /**
     * Has no empty check, unlike the other flush helpers; each caller invokes it only with at
     * least one small item pending.
     */
    private static void addSmallList(List<SalesADDataItem> smallGroup, List<WrapperModel> data) {
        addToModelList(smallGroup, data, 12);
        smallGroup.clear();
    }
}
