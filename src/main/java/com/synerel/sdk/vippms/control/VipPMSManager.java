/*
 * Declares an empty public class, so only the implicit no-argument constructor exists.
 */
package com.synerel.sdk.vippms.control;

public class VipPMSManager {
}
