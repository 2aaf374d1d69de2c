/*
 * Reports a sales-attribution statistics event for each goods line of newly created orders. post
 * walks the created order entries and requests each order's details. On success, each goods line
 * gets a parameter built from its quantity, its line amount, its stored video-play record and the
 * stored page path for its size ID, all read from SalesAttributionStore. The event is uploaded
 * only when a path was stored for that size. Afterwards the stored paths for every size in the
 * order, and the video records of the uploaded goods, are cleared so a later order does not reuse
 * them.
 */
package com.jalsalia.vshhc.sale.attribution;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.CreateOrderEntity;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveSalesAttributionParam;
import com.jalsalia.vshhc.sale.manager.GoodsDetailVideoManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SalesAttributionPoster {

    /**
     * Issues one detail request per created order; a null entity or a null list does nothing, and
     * exceptions raised while looping are only printed.
     */
    public static void post(final Context context, CreateOrderEntity entity) {
        try {
            if (entity != null && entity.list != null) {
                for (CreateOrderEntity.Entity entity1 : entity.list) {
                    postOrderGoods(context, entity1.orderSn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取新订单详情
     *
     * @param orderSn
     */
    private static void postOrderGoods(final Context context, final String orderSn) {
        // Only onSuccess is overridden, so stored paths and video records are cleared here only
        // after a successful detail response.
        OrderCreator.getOrderController().requestOrderDetail(orderSn, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                OrderDetail orderDetail = (OrderDetail) result;

                SalesAttributionStore store = SalesAttributionStore.getInstance();

                // Collects every size ID in the order, whether or not its event is uploaded, so
                // all their stored paths are blanked at the end.
                List<String> sizeIds = new ArrayList<>();

                if (orderDetail.orderGoodsList != null) {
                    for (OrderDetail.OrderGoods goods : orderDetail.orderGoodsList) {
                        String sizeId = goods.sizeId;

                        sizeIds.add(sizeId);

                        ActiveSalesAttributionParam param = new ActiveSalesAttributionParam();

                        param.order_sn = orderSn;

                        // 销售数量
                        param.sale_num = goods.goodsNum;

                        // 销售额
                        try {
                            // Quantity times unit price, both parsed from trimmed strings; for
                            // example "2" and "19.90" give 39.80, stored as "39.8". A null or
                            // non-numeric value leaves sale_amount unset instead of skipping the
                            // goods line.
                            param.sale_amount = String.valueOf(new BigDecimal(goods.goodsNum.trim()).multiply(new BigDecimal(goods.jalsaliaPrice.trim())).doubleValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        GoodsDetailVideoManager.VideoPlayRecord videoRecord = store.getVideoPlayRecord(goods.goodsId);
                        if (videoRecord != null) {
                            // 是否有视频
                            param.have_video = videoRecord.have_video ? "1" : "0";

                            // 是否点击视频
                            param.play_video = videoRecord.play_video ? "1" : "0";
                        }

                        // Index 0 fills the current page fields and indexes 1 to 3 fill the one-,
                        // two- and three-level-up fields; entries past index 3 are not reported.
                        List<CpPageV2.Stack> savePaths = store.getPathsBySizeId(sizeId);

                        // 如果没存，就不上报
                        if (savePaths != null) {
                            // 货品,规格ID
                            param.sizeId = sizeId;

                            // 商品ID
                            param.goodsId = goods.goodsId;

                            // 商品名
                            param.goodsName = goods.goodsName;

                            if (savePaths.size() > 0) {
                                param.current_page_id = savePaths.get(0).pageId;
                                param.current_page_area = savePaths.get(0);
                            }

                            if (savePaths.size() > 1) {
                                param.up_one_level_page_id = savePaths.get(1).pageId;
                                param.up_one_level_page_area = savePaths.get(1);
                            }

                            if (savePaths.size() > 2) {
                                param.up_two_level_page_id = savePaths.get(2).pageId;
                                param.up_two_level_page_area = savePaths.get(2);
                            }

                            if (savePaths.size() > 3) {
                                param.up_three_level_page_id = savePaths.get(3).pageId;
                                param.up_three_level_page_area = savePaths.get(3);
                            }

                            StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.sales_attribution, param);
                        }

                        // 收集完成移除视频
                        if (param.goodsId != null) {
                            // goodsId is set only inside the stored-path branch, so the video
                            // record stays stored for goods whose size had no saved path.
                            store.removeVideoRecord(context, param.goodsId);
                        }
                    }
                }

                // 收集完成移除goods的收集信息
                store.remove(context, sizeIds);
            }
        });
    }
}
