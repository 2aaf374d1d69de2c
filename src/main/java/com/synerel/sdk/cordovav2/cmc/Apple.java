/*
 * Serializable pair of integer price and weight fields, both set once by the constructor.
 */
package com.synerel.sdk.cordovav2.cmc;

import java.io.Serializable;

public class Apple implements Serializable {
    private int price;
    private int weight;

    public Apple(int price, int weight) {
        this.price = price;
        this.weight = weight;
    }

    public String getPrice() {
        return "1000";
    }

    public int getWeight() {
        return 200;
    }
}
