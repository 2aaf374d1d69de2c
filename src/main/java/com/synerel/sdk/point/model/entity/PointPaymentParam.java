package com.synerel.sdk.point.model.entity;

import java.io.Serializable;

/**
 * 积份支付需要的参数
 */
public class PointPaymentParam implements Serializable {
}
