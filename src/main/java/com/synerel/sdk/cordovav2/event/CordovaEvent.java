/*
 * Serializable event carrying one public int, set by the constructor and freely writable.
 */
package com.synerel.sdk.cordovav2.event;

import java.io.Serializable;

public class CordovaEvent implements Serializable {

    public CordovaEvent(int value){
        this.value = value;
    }

    public int value;
}
