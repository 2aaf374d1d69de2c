/*
 * Has no fields, so receivers can react only to its type.
 */
package com.jalsalia.vshhc.base.event;

public class CleanUserInfoEvent {
}
