/*
 * Has no fields, so receivers learn only that it was sent.
 */
package com.jalsalia.vshhc.base.event;

public class PrivacyPolicyAgreeEvent {
}
