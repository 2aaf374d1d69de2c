/*
 * Declares only a public no-argument constructor and holds no state.
 */
package com.jalsalia.vshhc;

public class  DataBindingInfo {

    public DataBindingInfo() {
    }
}
