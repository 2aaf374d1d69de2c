/*
 * Typed result wrapper whose payload is a DeviceFingerprint, built on the SDK's BaseResult.
 */
package com.jalsalia.vshhc.base.security.result;

import com.synerel.sdk.api.BaseResult;

public class DeviceFingerprintResult extends BaseResult<DeviceFingerprint> {
}
