/*
 * Reuses the shared WeChat pay result activity under this app's package.
 */
package com.jalsalia.vshhc.wxapi;

public class WXPayEntryActivity extends com.jalsalia.vsma.wxapi.WXPayEntryActivity{
}
