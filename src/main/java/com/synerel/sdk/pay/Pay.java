package com.synerel.sdk.pay;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.control.PayTypeListViewHolder;
import com.synerel.sdk.pay.control.SelectPayTypeCallback;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.pay.model.entity.OrderModelForPay;
import com.synerel.sdk.pay.model.entity.SelectedPayTypeInfo;
import com.synerel.sdk.session.SessionInterface;

/**
 * 支付模块，主要提供以下功能：<br>
 * 1、支付方式选择：<br>
 * &nbsp;&nbsp;1）跳转到选择支付方式的界面: {@link #enterSelectPayType(Context, OrderModelForPay, SelectPayTypeCallback)} <br>
 * &nbsp;&nbsp;2) 嵌入到一个界面里，用于展示支付方式选择列表: {@link PayTypeListViewHolder}<br>
 * &nbsp;&nbsp;3) 获取最后一次选择的支付方式信息 {@link #getLastSelectedPayType(Context)}<br>
 * 2、支付执行 {@link #executePay(Context, ExecutePayModel, ExecutePayCallback)}
 */
public class Pay {
    /**
     * Registers the default implementation without checking for an existing one; every other entry
     * point throws until a pay implementation is registered.
     */
    public static void init() {
        InternalModuleRegister.registerPay(new PayInterfaceImpl());
    }

    private static void setPayInterface(PayInterface payInterface) {
        if (InternalModuleRegister.getPay() == null) {
            InternalModuleRegister.registerPay(payInterface);
        }
    }

    /**
     * The first registration wins: once a session interface is set, later calls are ignored.
     */
    public static void setSessionInterface(SessionInterface sessionInterface) {
        if (InternalModuleRegister.getSession() == null) {
            InternalModuleRegister.registerSession(sessionInterface);
        }
    }

    /**
     * Guard used by every public entry point. It throws UnsupportedOperationException until a pay
     * implementation is registered, normally through init().
     */
    private static void checkPayImpl() {
        if (InternalModuleRegister.getPay() == null) {
            throw new UnsupportedOperationException("PayInterface not set, please use Pay.init");
        }
    }

    /**
     * 进入选择支付方式的页面
     *
     * @param context      context
     * @param payinfo      订单支付信息
     * @param selectPayCallback 支付方式选择完毕的回调
     */
    public static void enterSelectPayType(Context context, OrderModelForPay payinfo, final SelectPayTypeCallback selectPayCallback) {
        checkPayImpl();
        InternalModuleRegister.getPay().enterSelectPayType(context, payinfo, selectPayCallback);
    }

    /**
     * 生成一个支付方式列表的view
     *
     * @param fragmentManager fragmentManager
     * @param id              放置支付列表的控件id
     * @param payinfo         订单支付信息
     * @return 支付方式选择列表，负责处理交互
     */
    public static PayTypeListViewHolder generatPayTypeView(FragmentManager fragmentManager, int id, OrderModelForPay payinfo) {
        checkPayImpl();
        return InternalModuleRegister.getPay().generatePayTypeView(fragmentManager, id, payinfo);
    }

    /**
     * 执行支付
     *
     * @param context   context
     * @param orderInfo 支付信息
     * @param callback  支付结果回调
     */
    public static void executePay(Context context, ExecutePayModel orderInfo, ExecutePayCallback callback) {
        checkPayImpl();
        InternalModuleRegister.getPay().executePay(context, orderInfo, callback);
    }

    /**
     * 获取上一次选择的支付方式
     *
     * @param context context
     * @return 上一次选择的支付方式
     */
    public static SelectedPayTypeInfo getLastSelectedPayType(Context context) {
        checkPayImpl();
        return InternalModuleRegister.getPay().getLastSelectedPayType(context);
    }
}
