/*
 * Holds the customer service phone number in a mutable static field; the class cannot be
 * instantiated.
 */
package com.synerel.sdk.custom;

public class AcsServiceConfig {

	/**
	 * 客服电话，如：888-888-8888
	 */
	public static String servicePhone = "400-0000-000";

	private AcsServiceConfig(){
	}

}
