/*
 * Starts the given activity class from the supplied context using a plain explicit Intent.
 */
package com.synerel.sdk.warehouse.control;

import android.content.Context;
import android.content.Intent;

public class WareHouseFlow {

    public static void enterMainActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }
}
