package com.synerel.sdk.returngoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.address.Address;
import com.synerel.sdk.address.SignedIn;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.returngoods.model.entity.ReturnDetail;
import com.synerel.sdk.returngoods.model.entity.ReturnGoodsList;
import com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview;
import com.synerel.sdk.returngoods.model.entity.ReturnProcessModel;
import com.synerel.sdk.returngoods.model.request.GetReturnInfoParam;
import com.synerel.sdk.returngoods.model.request.GetReturnProcessParam;
import com.synerel.sdk.returngoods.model.request.GetVisitTimeParam;
import com.synerel.sdk.returngoods.model.request.ReturnCreateParam;
import com.synerel.sdk.returngoods.model.request.ReturnOrderPreviewParam;
import com.synerel.sdk.returngoods.model.request.ReturnUpdateParam;
import com.synerel.sdk.returngoods.model.result.ReturnCreateResponse;
import com.synerel.sdk.returngoods.model.result.ReturnPickupInfo;
import com.synerel.sdk.returngoods.model.result.ReturnVisitTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** After-sales as the app runs it: returnable goods and reasons, apply, detail and cancel; the door-pickup return. */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {
    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = SignedIn.start();
        OrderCreator.getOrderController().setCurrentSn("O100");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void applyShowsTheReturnAndCancelEndsIt() throws Exception {
        ReturnController controller = ReturnCreator.getReturnController();
        SignedIn.await(cb -> controller.commitReturn(context, "c11_g1_s11_1|", cb));
        ReturnDetail detail = (ReturnDetail) SignedIn.await(cb -> controller.getReturnDetail(context, cb)).data;
        assertEquals("O100", detail.ordersn);
        assertTrue(detail.canCancel);
        assertEquals("89.00", detail.returnAmount.returnMoney);
        assertEquals(1, detail.productList.size());

        SignedIn.await(controller::requestCancelReturn);
        detail = (ReturnDetail) SignedIn.await(cb -> controller.getReturnDetail(context, cb)).data;
        assertEquals("0", detail.status);
        assertFalse(detail.canCancel);
        // a cancelled return gives the goods back to the returnable list
        ReturnGoodsList goods = (ReturnGoodsList) SignedIn.await(cb -> ReturnCreator.getReturnManager().requestReturnGoodsList(
                new com.synerel.sdk.returngoods.model.request.GetReturnGoodsParam("tk", "s", "g1"), cb)).data;
        assertTrue(goods.backGoodsList.get(0).canBackGoods);
        assertEquals(3, goods.commonCateBackReasonList.get(0).reasonList.size());
    }

    @Test
    public void doorPickupIsBookedAndItsTimeChanged() throws Exception {
        AddressInfo home = new AddressInfo();
        home.consignee = "张三";
        home.mobile = "13800138000";
        home.address = "1号";
        home.areaId = "104104101101001";
        AddressInfo address = (AddressInfo) SignedIn.await(cb -> Address.requestAddAddress(context, home, cb)).data;
        ReturnManager manager = ReturnCreator.getReturnManager();

        ReturnOrderPreviewParam preview = new ReturnOrderPreviewParam();
        preview.orderSn = "O100";
        preview.sizeInfo = "[{\"sizeId\":\"s11\",\"goodsNum\":2}]";
        preview.goodsBackWay = 2;
        ReturnOrderPreview money = (ReturnOrderPreview) SignedIn.await(cb -> manager.returnPreview(preview, cb)).data;
        assertEquals("10.00", money.returnCarriage);
        assertEquals("168.00", money.returnMoney);

        GetVisitTimeParam times = new GetVisitTimeParam();
        times.orderSn = "O100";
        times.addressId = address.addressId;
        List<?> days = (List<?>) SignedIn.await(cb -> manager.getReturnVisitTime(times, cb)).data;
        ReturnVisitTime day = (ReturnVisitTime) days.get(0);

        ReturnCreateParam create = new ReturnCreateParam();
        create.orderSn = "O100";
        create.goodsBackWay = 2;
        create.goodsList = "[{\"sizeId\":\"s11\",\"goodsNum\":2,\"returnReasonId\":1}]";
        create.addressId = address.addressId;
        create.returnsVisitTime = day.dateStr;
        create.returnsVisitHour = day.hourOptionList.get(0).timeStr;
        String returnId = ((ReturnCreateResponse) SignedIn.await(cb -> ReturnCreator.getReturnController().createReturn(create, cb)).data).returnId;

        ReturnUpdateParam update = new ReturnUpdateParam();
        update.orderSn = "O100";
        update.returnId = returnId;
        update.goodsBackWay = 12;
        update.addressId = address.addressId;
        update.returnsVisitTime = day.dateStr;
        update.returnsVisitHour = day.hourOptionList.get(1).timeStr;
        assertNotNull(SignedIn.await(cb -> manager.updateReturn(update, cb)));

        GetReturnInfoParam infoParam = new GetReturnInfoParam();
        infoParam.orderSn = "O100";
        infoParam.returnId = returnId;
        ReturnPickupInfo info = (ReturnPickupInfo) SignedIn.await(cb -> manager.getReturnInfo(infoParam, cb)).data;
        assertEquals(day.hourOptionList.get(1).timeStr, info.returnsVisitHour);
        assertTrue(info.canUpdateTime);

        GetReturnProcessParam processParam = new GetReturnProcessParam();
        processParam.returnId = returnId;
        List<?> process = (List<?>) SignedIn.await(cb -> manager.getReturnProcess(processParam, cb)).data;
        assertEquals(3, process.size());
        assertEquals("取件信息已修改", ((ReturnProcessModel) process.get(0)).content);
    }
}
