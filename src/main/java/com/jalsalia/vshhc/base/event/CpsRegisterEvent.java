/*
 * Carries no data; a receiver can only react to the event's type.
 */
package com.jalsalia.vshhc.base.event;

public class CpsRegisterEvent {
}
