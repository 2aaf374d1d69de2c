/*
 * Empty event class; its arrival alone is all a receiver learns.
 */
package com.jalsalia.vshhc.base.event;

public class CpsTaskStatusEvent {
}
