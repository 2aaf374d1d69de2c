/*
 * Carries the mobile number for a phone binding request.
 */
package com.jalsalia.vshhc.base.network.params;

public class PhonyBindParam extends BaseRequest {

    public String mobile;
}
