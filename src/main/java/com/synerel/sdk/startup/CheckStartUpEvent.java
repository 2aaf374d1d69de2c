package com.synerel.sdk.startup;

/**
 * Asks (through EventBus) for the start-up configuration to be fetched when it is missing.
 */
public class CheckStartUpEvent {
}
