// Stands in for com.androidquery.util.ApacheRedirectHandlerSwitch of the app's android-query
// fork: the start-up switch that turns the fork's redirect handling on.
package com.androidquery.util;

public class ApacheRedirectHandlerSwitch {

    public static boolean sRedirectHandlerSwitch;
}
