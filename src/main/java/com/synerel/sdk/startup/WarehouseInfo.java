/*
 * Serializable URL and version; the start-up configuration reports that version, or -1 when
 * absent.
 */
package com.synerel.sdk.startup;

import java.io.Serializable;

public class WarehouseInfo implements Serializable{

	public String url;
	public int version;

}
