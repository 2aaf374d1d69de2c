/*
 * Drives the returns manager through two flows against the backend that SignedIn starts. Each call
 * is awaited, so every step sees the backend state the step before left. The first test applies a
 * return for order O100, reads its detail and the returnable goods, then cancels and checks that
 * both reads change back. The second adds an address, previews a door-pickup refund, books a
 * pickup on the first offered day and hour, and moves it to the second hour. It then reads the
 * pickup info and the process log. Neither test creates order O100 or its goods, so the backend
 * must already hold them.
 */
package com.synerel.sdk.returngoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.address.SignedIn;
import com.synerel.sdk.address.control.AddressManager;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.model.request.PostAddAddressParam;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.returngoods.control.ReturnManager;
import com.synerel.sdk.returngoods.model.entity.ReturnDetail;
import com.synerel.sdk.returngoods.model.entity.ReturnGoodsList;
import com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview;
import com.synerel.sdk.returngoods.model.entity.ReturnProcessModel;
import com.synerel.sdk.returngoods.model.request.CancelReturnParam;
import com.synerel.sdk.returngoods.model.request.CommitReturnParam;
import com.synerel.sdk.returngoods.model.request.GetReturnDetailParam;
import com.synerel.sdk.returngoods.model.request.GetReturnGoodsParam;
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
import org.robolectric.annotation.Config;

import java.util.List;

/** After-sales as the returns module runs it: returnable goods and reasons, apply, detail and cancel; the door pickup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ReturnsTest {
    /**
     * Set in start and handed back to SignedIn.stop in stop, so each start is paired with a stop
     * on the same server.
     */
    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own manager.
     */
    private final ReturnManager manager = new ReturnManager();

    @Before
    public void start() throws Exception {
        // Runs before every test, so each test begins from a fresh SignedIn.start instead of from
        // the state the other test left.
        server = SignedIn.start();
    }

    @After
    public void stop() {
        SignedIn.stop(server);
    }

    /**
     * Used to reread the same order after each change, so the detail always reflects the backend's
     * current state.
     */
    private GetReturnDetailParam detailOf(String orderSn) {
        GetReturnDetailParam p = new GetReturnDetailParam();
        p.userToken = SignedIn.TOKEN;
        p.ordersn = orderSn;
        return p;
    }

    @Test
    public void applyShowsTheReturnAndCancelGivesTheGoodsBack() throws Exception {
        CommitReturnParam apply = new CommitReturnParam();
        apply.userToken = SignedIn.TOKEN;
        apply.ordersn = "O100";
        apply.returnGoodsList = "c11_g1_s11_1|";
        // The commit's answer is not checked; the test sees its effect only through the detail
        // read that follows.
        SignedIn.await(cb -> manager.commitReturn(apply, cb));
        ReturnDetail detail = (ReturnDetail) SignedIn.await(cb -> manager.getReturnDetail(detailOf("O100"), cb)).data;
        assertTrue(detail.canCancel);
        // Money comes back as text with two decimals, so the comparison is on the string rather
        // than on a number.
        assertEquals("89.00", detail.returnAmount.returnMoney);
        assertEquals(1, detail.productList.size());

        GetReturnGoodsParam goods = new GetReturnGoodsParam(SignedIn.TOKEN, "secret", "g1,g2");
        ReturnGoodsList list = (ReturnGoodsList) SignedIn.await(cb -> manager.requestReturnGoodsList(goods, cb)).data;
        // Entry 0 is taken as the goods under the open return, so it cannot be returned again;
        // entry 1 still can.
        assertFalse(list.backGoodsList.get(0).canBackGoods);
        assertTrue(list.backGoodsList.get(1).canBackGoods);
        // The first category's reason list must hold exactly three reasons.
        assertEquals(3, list.commonCateBackReasonList.get(0).reasonList.size());

        CancelReturnParam cancel = new CancelReturnParam();
        cancel.userToken = SignedIn.TOKEN;
        cancel.ordersn = "O100";
        SignedIn.await(cb -> manager.requestCancelReturn(cancel, cb));
        // After the cancel, the same order's detail must report status "0".
        assertEquals("0", ((ReturnDetail) SignedIn.await(cb -> manager.getReturnDetail(detailOf("O100"), cb)).data).status);
        // The same request object is sent again, so this read differs from the earlier one only by
        // the cancel in between.
        list = (ReturnGoodsList) SignedIn.await(cb -> manager.requestReturnGoodsList(goods, cb)).data;
        assertTrue(list.backGoodsList.get(0).canBackGoods);
    }

    @Test
    public void doorPickupIsBookedAndItsTimeChanged() throws Exception {
        AddressInfo home = new AddressInfo();
        home.consignee = "张三";
        home.mobile = "13800138000";
        home.address = "1号";
        home.areaId = "104104101101001";
        // The new address's addressId feeds the visit-time query, the create and the update below.
        AddressInfo address = (AddressInfo) SignedIn.await(cb -> new AddressManager().addAddress(new PostAddAddressParam(context, home), cb)).data;

        ReturnOrderPreviewParam preview = new ReturnOrderPreviewParam();
        preview.userToken = SignedIn.TOKEN;
        preview.orderSn = "O100";
        preview.sizeInfo = "[{\"sizeId\":\"s11\",\"goodsNum\":2}]";
        preview.goodsBackWay = 2;
        // Goods back way 2 with two units of s11 must give a carriage of 10.00 and a refund of
        // 168.00.
        ReturnOrderPreview money = (ReturnOrderPreview) SignedIn.await(cb -> manager.returnPreview(preview, cb)).data;
        assertEquals("10.00", money.returnCarriage);
        assertEquals("168.00", money.returnMoney);

        GetVisitTimeParam times = new GetVisitTimeParam();
        times.orderSn = "O100";
        times.addressId = address.addressId;
        // The answer is a list of days; the first one is taken, and its dateStr and hour options
        // drive the booking.
        ReturnVisitTime day = (ReturnVisitTime) ((List<?>) SignedIn.await(cb -> manager.getReturnVisitTime(times, cb)).data).get(0);

        ReturnCreateParam create = new ReturnCreateParam();
        create.orderSn = "O100";
        create.goodsBackWay = 2;
        create.goodsList = "[{\"sizeId\":\"s11\",\"goodsNum\":2,\"returnReasonId\":1}]";
        create.addressId = address.addressId;
        create.returnsVisitTime = day.dateStr;
        // The first hour slot is booked here, so that moving to the second slot later is a change
        // the info read can detect.
        create.returnsVisitHour = day.hourOptionList.get(0).timeStr;
        String returnId = ((ReturnCreateResponse) SignedIn.await(cb -> manager.createReturn(create, cb)).data).returnId;

        ReturnUpdateParam update = new ReturnUpdateParam();
        update.orderSn = "O100";
        update.returnId = returnId;
        update.goodsBackWay = 12;
        update.addressId = address.addressId;
        update.returnsVisitTime = day.dateStr;
        // This first update carries no visit hour and must fail with code 14006.
        assertEquals(14006, SignedIn.await(cb -> manager.updateReturn(update, cb)).failure.getCode());
        // The same object is reused with only the hour added, so the retry differs from the
        // refused call by that one field.
        update.returnsVisitHour = day.hourOptionList.get(1).timeStr;
        SignedIn.await(cb -> manager.updateReturn(update, cb));

        GetReturnInfoParam infoParam = new GetReturnInfoParam();
        infoParam.orderSn = "O100";
        infoParam.returnId = returnId;
        ReturnPickupInfo info = (ReturnPickupInfo) SignedIn.await(cb -> manager.getReturnInfo(infoParam, cb)).data;
        // The pickup info must show the second hour slot, proving the update replaced the booked
        // hour.
        assertEquals(day.hourOptionList.get(1).timeStr, info.returnsVisitHour);
        // canUpdateTime stays true after one change.
        assertTrue(info.canUpdateTime);

        GetReturnProcessParam processParam = new GetReturnProcessParam();
        processParam.returnId = returnId;
        List<?> process = (List<?>) SignedIn.await(cb -> manager.getReturnProcess(processParam, cb)).data;
        // The log holds three entries, and entry 0 must be the one for the time change, which was
        // the last step taken.
        assertEquals(3, process.size());
        assertEquals("取件信息已修改", ((ReturnProcessModel) process.get(0)).content);
    }
}
