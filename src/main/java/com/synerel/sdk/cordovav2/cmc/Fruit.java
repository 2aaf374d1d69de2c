/*
 * Keeps one Apple reference in a shared instance that is created when the class loads; callers
 * read and replace it.
 */
package com.synerel.sdk.cordovav2.cmc;

public class Fruit {

    private Apple apple;
    public Apple getApple() {
        return apple;
    }

    public void setApple(Apple apple) {
        this.apple = apple;
    }

    static Fruit instance = new Fruit();
    public static Fruit getInstance() {
        return instance;
    }
}
