/*
 * Subclass of VCSPCordovaParam that adds no members, usable wherever that type is expected.
 */
package com.synerel.sdk.cordovav2.params;

import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;

public class CordovaParam extends VCSPCordovaParam {
}
