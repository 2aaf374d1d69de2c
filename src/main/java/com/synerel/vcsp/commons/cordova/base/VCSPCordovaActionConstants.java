/*
 * Groups action-name strings by module, with one nested class per module. Each constant's value is
 * the exact, case-sensitive name a page calls, and plugins such as VCSPBasePlugin key their action
 * maps by these values.
 */
package com.synerel.vcsp.commons.cordova.base;

/**
 * The action names of each JS API module. Public fields are read by reflection to tell the page
 * which APIs a module supports.
 */
public class VCSPCordovaActionConstants {

    /**
     * The class name matches the module name "base" that VCSPBasePlugin sets, and that plugin
     * registers one action for each of these nine constants.
     */
    public static class base {
        public static final String ACTION_GETAPPBASEINFO = "getAppBaseInfo";
        public static final String ACTION_GETAPPVERSION = "getAppVersion";
        public static final String ACTION_GETSUPPORTMODULE = "getSupportModule";
        public static final String ACTION_GETMODULESUPPORTAPI = "getModuleSupportApi";
        public static final String ACTION_GOTOEXTERNALBROWSER = "goToExternalBrowser";
        public static final String ACTION_ISAPPINSTALLED = "isAppInstalled";
        public static final String ACTION_OPENCAMERA = "openCamera";
        public static final String ACTION_REGISTERSERVICE = "registerService";
        public static final String ACTION_EMITEVENT = "emitEvent";
    }

    /**
     * The ui, security and payment groups name actions that VCSPBasePlugin doesn't register.
     */
    public static class ui {
        public static final String ACTION_SHOWLOADING = "showLoading";
        public static final String ACTION_HIDELOADING = "hideLoading";
        public static final String ACTION_SHOWTOAST = "showToast";
    }

    public static class security {
        public static final String ACTION_CHALLENGESYSRESULT = "challengeSysResult";
    }

    public static class payment {
        public static final String ACTION_CHECKPAYMENTAPPS = "checkPaymentApps";
        public static final String ACTION_CALLNATIVEPAYMENT = "callNativePayment";
    }
}
