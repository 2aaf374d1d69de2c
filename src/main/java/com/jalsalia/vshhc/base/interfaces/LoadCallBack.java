/*
 * Callback for a load's start, its finish, and a failure given an int reason and a message.
 */
package com.jalsalia.vshhc.base.interfaces;

public interface LoadCallBack {
    public  void onLoadingStart();
    public  void  onLoadingFinish();
    public void onLoadFail(int reason, String message);
}
