/*
 * Runs InitSdk setup for the given Context, then returns whatever string InitSdk.returnData
 * produces for it.
 */
package com.ralvevo.jalsalia.openbds;

import android.content.Context;

import com.ralvevo.jalsalia.extract.InitSdk;

public class StartInit {

    public static int interval = 5000;

    public static String Init(Context context){
        InitSdk.init(context);

        return InitSdk.returnData(context);
    }


}
