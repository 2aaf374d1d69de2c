/*
 * Order-creation result whose data is a list of Order entities.
 */
package com.synerel.sdk.order.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.order.model.entity.Order;

import java.util.List;

/**
 * 生成订单Result
 * 
 */
public class CreateOrderResult extends BaseResult<List<Order>> {
    @Override
    public String toString() {
        // Prints only data; a null list appears as null, through string concatenation.
        return "CreateOrderResult{" +
                "data=" + data +
                '}';
    }
}
