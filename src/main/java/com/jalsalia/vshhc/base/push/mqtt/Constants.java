package com.jalsalia.vshhc.base.push.mqtt;

/**
 * 需要连接的服务地址
 *
 */
public class Constants {
	//正式地址
	// A local MQTT peer named by the setting vshhc.mqtt (tests, the backend replacement) takes its place.
	public static final String MQTT_SERVICE = System.getProperty("vshhc.mqtt", "tcp://gw.mp.shop.example:18080");
	public static String MQTT_HOST;
	
}
