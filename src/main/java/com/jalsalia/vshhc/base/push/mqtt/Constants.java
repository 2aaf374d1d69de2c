package com.jalsalia.vshhc.base.push.mqtt;

/**
 * 需要连接的服务地址
 *
 */
public class Constants {
	//正式地址
	public static final String MQTT_SERVICE = "tcp://gw.mp.shop.example:18080";
	public static String MQTT_HOST;
	
}
