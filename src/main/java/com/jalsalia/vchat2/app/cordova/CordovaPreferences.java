package com.jalsalia.vchat2.app.cordova;

/**
 * The chat container's settings (Cordova's own store).
 */
public class CordovaPreferences extends org.apache.cordova.CordovaPreferences {
}
