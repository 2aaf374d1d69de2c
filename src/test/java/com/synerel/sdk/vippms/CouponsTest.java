/*
 * Runs the coupon manager against the backend that SignedIn starts, awaiting each call and
 * checking its data or its failure code. The codes NEW10, SHOE30, ONE5 and RED20 are not created
 * here, so that backend must already know them. Every test sends a code twice and expects the
 * second try to be refused, so a repeated activation or bind never adds a second copy.
 */
package com.synerel.sdk.vippms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.address.SignedIn;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.vippms.control.CouponManager;
import com.synerel.sdk.vippms.model.Bonus;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.model.CouponListV2Info;
import com.synerel.sdk.vippms.model.entity.GetMyCouponList;
import com.synerel.sdk.vippms.model.request.CouponBindParam;
import com.synerel.sdk.vippms.model.request.GetCouponParam;
import com.synerel.sdk.vippms.model.request.GetUsableCouponV2Param;
import com.synerel.sdk.vippms.model.request.MyCouponListParam;
import com.synerel.sdk.vippms.model.request.PostActivateBonusParam;
import com.synerel.sdk.vippms.model.request.PostActivateCouponParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Coupons as the coupon module keeps them: activate and bind, my coupons, usable coupons, red packets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CouponsTest {
    private BackendServer server;
    /**
     * Besides making requests, the manager keeps the coupon list from requestCouponList, which
     * getUseableCouponList then reads.
     */
    private final CouponManager manager = new CouponManager();

    @Before
    public void start() throws Exception {
        server = SignedIn.start();
    }

    @After
    public void stop() {
        SignedIn.stop(server);
    }

    /**
     * Builds an activation request for the signed-in user's token and the given coupon code.
     */
    private PostActivateCouponParam activate(String sn) {
        PostActivateCouponParam p = new PostActivateCouponParam();
        p.userToken = SignedIn.TOKEN;
        p.couponSn = sn;
        return p;
    }

    @Test
    public void activatedCouponIsListedAndUsable() throws Exception {
        // An unknown code is refused with 17001 before any good activation happens.
        assertEquals(17001, SignedIn.await(cb -> manager.requestActivateCoupon(activate("WRONG"), cb)).failure.getCode());
        SignedIn.await(cb -> manager.requestActivateCoupon(activate("NEW10"), cb));
        // Activating the same code a second time is refused with 17050.
        assertEquals(17050, SignedIn.await(cb -> manager.requestActivateCoupon(activate("NEW10"), cb)).failure.getCode());

        GetCouponParam list = new GetCouponParam();
        list.userToken = SignedIn.TOKEN;
        List<?> all = (List<?>) SignedIn.await(cb -> manager.requestCouponList(list, cb)).data;
        // Exactly one coupon is listed, so neither refused call added anything.
        assertEquals(1, all.size());
        // Reads the list the manager kept from the call just above; the usable list holds the
        // activated coupon.
        CouponItem coupon = manager.getUseableCouponList().get(0);
        assertEquals("全场通用", coupon.couponFieldName);
        // An amount of 99 must reach the coupon's minimum.
        assertTrue(coupon.reachMinMoney(99));

        GetUsableCouponV2Param usable = new GetUsableCouponV2Param();
        usable.userToken = SignedIn.TOKEN;
        usable.supplierId = "1";
        CouponListV2Info info = (CouponListV2Info) SignedIn.await(cb -> manager.requestUsableCouponV2(usable, cb)).data;
        // The usable-coupon query for supplier 1 offers the same coupon first.
        assertEquals(coupon.couponSn, info.usable.get(0).couponSn);
    }

    @Test
    public void boundCouponsShowInTheUsersListOnce() throws Exception {
        CouponBindParam bind = new CouponBindParam();
        bind.user_token = SignedIn.TOKEN;
        // Two coupon codes are bound in one call, separated by a comma.
        bind.couponNos = "SHOE30,ONE5";
        bind.goodsId = "g1";
        SignedIn.await(cb -> manager.requestCouponBind(bind, cb));
        // Repeating the same bind is refused with 17050, the same code as a repeated activation.
        assertEquals(17050, SignedIn.await(cb -> manager.requestCouponBind(bind, cb)).failure.getCode());
        MyCouponListParam mine = new MyCouponListParam();
        mine.status = 1;
        // Status 1 lists exactly the two bound coupons; the refused repeat added none.
        assertEquals(2, ((GetMyCouponList) SignedIn.await(cb -> manager.requestCouponListV2(mine, cb)).data).total);
    }

    @Test
    public void redPacketActivatesOnce() throws Exception {
        PostActivateBonusParam param = new PostActivateBonusParam();
        param.userToken = SignedIn.TOKEN;
        param.codeBonus = "RED20";
        assertTrue(((Bonus) SignedIn.await(cb -> manager.requestActivateBonus(param, cb)).data).satisfy);
        // A second activation of the same red packet is refused with 18050.
        assertEquals(18050, SignedIn.await(cb -> manager.requestActivateBonus(param, cb)).failure.getCode());
    }
}
