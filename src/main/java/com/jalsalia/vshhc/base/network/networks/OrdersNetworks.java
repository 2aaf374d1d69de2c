/*
 * Declares no requests, and the private constructor keeps it from being instantiated.
 */
package com.jalsalia.vshhc.base.network.networks;

public class OrdersNetworks extends NetworkBase {

    private OrdersNetworks(){

    }


}
