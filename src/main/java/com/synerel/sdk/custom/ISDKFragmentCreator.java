/*
 * Defines the creator contract shared by FragmentCreator and PayFragmentCreator: one method that
 * turns a SDKFragmentType into a Fragment. Each of those creators covers only part of the enum and
 * returns null for the rest. The type therefore decides which creator's getFragment has to be
 * called.
 */
package com.synerel.sdk.custom;

import androidx.fragment.app.Fragment;

/**
 * Fragment创建者
 */
public interface ISDKFragmentCreator {
    /**
     * One enum serves every module. FragmentCreator handles the cart, address, checkout, order,
     * return and coupon constants, while PayFragmentCreator handles the pay-type and wallet ones.
     */
    public static enum SDKFragmentType {
        // 添加地址
        SDK_AddAddressFragment,
        // 我的地址
        SDK_AddressAdminFragment,
        // 选择地址
        SDK_AddressSelectFragment,
        // 我的购物车
        SDK_CartFragment,
        // 确认订单页
        SDK_NewCheckoutMainFragment,
        // 我的退货列表
        SDK_ReturnGoodsListFragment,
        // 退货说明页
        SDK_ReturnExplainFragment,
        // 退货信息页
        SDK_ReturnDetailFragment,
        // 退货申请完成页
        SDK_ReturnSuccessFragment,
        // 更新地址
        SDK_UpdateAddressFragment,
        // 支付方式选择界面
        SDK_PayTypeSelectFragment,
        // 支付方式选择界面
        SDK_SelectPayTypeFragment,
        // 所有订单页
        SDK_OrderAllFragment,
        // 待支付页
        SDK_OrderUnPaidFragment,
        // 待收货页
        SDK_OrderUnReceiveFragment,
        // 已发货订单列表页
        SDK_OrderPostFragment,
        // 订单详情展示页
        SDK_OrderDetailFragment,
        // 订单未支付详情展示页
        SDK_OrderUnPaidDetailFragment,
        // 订单未收货详情展示页
        SDK_OrderUnReceiveDetailFragment,
        // Vip码页
        SDK_PMS_CouponListFragment,
        /**
         * These coupon constants, the _V2 variant included, each map to their own fragment class
         * in FragmentCreator.
         */
        SDK_PMS_UsableCouponFragment,
        SDK_PMS_UsableCouponFragment_V2,
        SDK_PMS_ActivateCouponFragment,
        SDK_PMS_HaitaoCouponFragment,
        // 忘记密码
        SDK_SESSION_FindPWDFragment,
        // 登录
        SDK_SESSION_LoginFragment,
        // 注册
        SDK_SESSION_RegisterFragment,
        // 手机注册
        SDK_SESSION_MobileRegisterFragment,
        // 手机注册验证码页面
        SDK_SESSION_MobileRegVerificationFragment,

        /**
         * Like the SDK_SESSION constants above and the ACS and point constants below, these AD and
         * share types have no case in FragmentCreator or PayFragmentCreator. Both default creators
         * return null for them.
         */
        SDK_AD_AdFragment,
        SDK_Share_Fragment,
        SDK_Share_FastOrder_Fragment,

        ///////// 钱包相关界面//////
        SDK_WALLET_WITHDRAW,
        /**
         * The withdraw, bank-card, wallet pay and login-check constants are built by
         * PayFragmentCreator, not FragmentCreator.
         */
        SDK_WALLET_WITHDRAW_DESC,
        SDK_WALLET_WITHDRAW_DETAIL,
        SDK_WALLET_BIND_BANKCARD,
        //修改成支持多银行的版本
        SDK_WALLET_BIND_BANKCARD_V2,
        SDK_WALLET_BIND_BANKCARD_VERIFY,
        SDK_WALLET_BIND_BANKCARD_CHOOSE_BRANCH,
        
        SDK_WALLET_PAY,
        SDK_WALLET_CHECK_LOGIN,
        //Ask Customer Server
        SDK_ACS_MAIN,
        SDK_ACS_QUESTION_LIST,
        SDK_ACS_QUESTION_DETAIL,
        
        // 注册密码设置
        SDK_SESSION_Register_PasswordFragment,
        // 注册验证码发送
        SDK_SESSION_Register_VerifyCodeFragment,
        // 注册成功
        SDK_SESSION_Register_SuccessFragment,
        // 找回密码验证码发送
        SDK_SESSION_FindPWD_VerifyCodeFragment,
        // 找回密码重置密码
        SDK_SESSION_FindPWD_ResetPWDFragment,
        // 找回密码成功
        SDK_SESSION_FindPWD_SuccessFragment,
        
        //----积分模块
        SDK_PointMainFragment,

        //----退货详情
        SDK_ReturnMoneyDetailFragment
    }

    /**
     * 创建Fragment
     */
    public Fragment creatorFragment(SDKFragmentType type);
}
