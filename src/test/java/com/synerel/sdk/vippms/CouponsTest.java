package com.synerel.sdk.vippms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.address.SignedIn;
import com.synerel.sdk.vippms.control.VipBonusController;
import com.synerel.sdk.vippms.control.callback.UsablePMSInfo;
import com.synerel.sdk.vippms.control.callback.UsablePMSParam;
import com.synerel.sdk.vippms.model.Bonus;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.model.entity.GetMyCouponList;
import com.synerel.sdk.vippms.model.request.CouponBindParam;
import com.synerel.sdk.vippms.model.request.MyCouponListParam;
import com.synerel.sdk.vippms.model.request.PostActivateBonusParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Coupons as the app handles them: activate and bind, my coupons, usable coupons chosen at checkout, red packets. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = SignedIn.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void activatedCouponIsListedUsableAndChosenForCheckout() throws Exception {
        assertEquals(17001, SignedIn.await(cb -> Coupon.requestActivateCoupon(context, "WRONG", cb)).failure.getCode());
        assertNotNull(SignedIn.await(cb -> Coupon.requestActivateCoupon(context, "NEW10", cb)).data);
        assertEquals(17050, SignedIn.await(cb -> Coupon.requestActivateCoupon(context, "NEW10", cb)).failure.getCode());

        SignedIn.await(cb -> Coupon.requestCouponList(context, cb));
        assertEquals(1, Coupon.getUseableCouponList().size());
        CouponItem coupon = Coupon.getUseableCouponList().get(0);
        assertEquals("全场通用", coupon.couponFieldName);

        UsablePMSParam param = new UsablePMSParam();
        param.supplierId = "1";
        param.goodsTotal = "120";
        UsablePMSInfo[] usable = new UsablePMSInfo[1];
        VipPMS.checkUsablePMSCount(context, param, info -> usable[0] = info);
        for (int i = 0; i < 2000 && usable[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertEquals(1, usable[0].totalCount());

        VipPMSCreator.getVipPMSController().dispatchChoosePMS(context, coupon);
        assertEquals(coupon.couponSn, VipPMS.getCurrentUsedSelectPMSInfo().brandCoupon);
        VipPMS.cancelUse(context);
        assertNull(VipPMS.getCurrentUsedSelectPMSInfo());
    }

    @Test
    public void boundCouponsShowInTheUsersListOnce() throws Exception {
        CouponBindParam bind = new CouponBindParam();
        bind.couponNos = "SHOE30,ONE5";
        bind.goodsId = "g1";
        SignedIn.await(cb -> CouponCreator.getCouponManager().requestCouponBind(bind, cb));
        assertEquals(17050, SignedIn.await(cb -> CouponCreator.getCouponManager().requestCouponBind(bind, cb)).failure.getCode());
        MyCouponListParam mine = new MyCouponListParam();
        mine.status = 1;
        GetMyCouponList list = (GetMyCouponList) SignedIn.await(cb -> CouponCreator.getCouponManager().requestCouponListV2(mine, cb)).data;
        assertEquals(2, list.total);
    }

    @Test
    public void redPacketActivatesOnce() throws Exception {
        PostActivateBonusParam param = new PostActivateBonusParam();
        param.codeBonus = "RED20";
        Bonus bonus = (Bonus) SignedIn.await(cb -> VipBonusController.getInstance().activateBonus(param, cb)).data;
        assertTrue(bonus.satisfy);
        assertEquals(bonus, VipBonusController.getInstance().getSelectedBonus());
        assertEquals(18050, SignedIn.await(cb -> VipBonusController.getInstance().activateBonus(param, cb)).failure.getCode());
    }
}
