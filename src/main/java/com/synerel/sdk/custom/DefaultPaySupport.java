package com.synerel.sdk.custom;

/**
 * 支付模块的界面交互默认实现（与其他模块相同），应用通过 PaySupport.setPaySupport 替换。
 */
public class DefaultPaySupport extends DefaultModuleSupport {
}
