/*
 * Collects named values for a statistics property and renders them as JSON text. Values go into a
 * map through the put overloads, which store -99 for null numbers and objects and for null or
 * empty strings. A structure object given to the constructor takes precedence in toString, where
 * strings and numbers print as they are and anything else goes through Gson with HTML escaping
 * off. toString gives null when there is neither a structure nor any entry.
 */
package com.synerel.vcsp.statistics.logger;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.synerel.vcsp.common.utils.VCSPMyLog;

import java.util.HashMap;
import java.util.Map;

public class VCSPCpProperty implements Cloneable {
	protected Map<String, Object> info = new HashMap<String, Object>();
	public boolean post = false;
	protected Object structure;
	
	public VCSPCpProperty(Object structure) {
		super();
		this.structure = structure;
	}

	public VCSPCpProperty() {
		super();
	}
	
	public VCSPCpProperty put(String name, Number number) {
		putValue(name, number == null ? "-99" : String.valueOf(number));
		return this;
	}
	
	public VCSPCpProperty put(String name, String string) {
		putValue(name, TextUtils.isEmpty(string) ? "-99" : string);
		return this;
	}
	
	public VCSPCpProperty put(String name, Object object) {
		putValue(name, object == null ? "-99" : object);
		return this;
	}

	public Object remove(String name) {
		if (info != null) return info.remove(name);
		return null;
	}

	
	public Object get(String name) {
		if (info != null) return info.get(name);
		return null;
	}
	
	private void putValue(String name, Object object) {
		if (object != null) {
			if (info == null) info = new HashMap<String, Object>();
			info.put(name, object);
		}
	}
	
	/**
	 * After clear, get and remove return null and the next put starts a new map.
	 */
	public void clear() {
		info = null;
		structure = null;
	}
	
	@Override
	public String toString() {
		if (structure != null) {
			if (structure instanceof CharSequence || structure instanceof Number) {
				return String.valueOf(structure);
			}
			
			return new GsonBuilder().disableHtmlEscaping().create().toJson(structure);
		} else if (info != null && !info.isEmpty()) {
			try {
				return new GsonBuilder().disableHtmlEscaping().create().toJson(info);
			} catch (Throwable throwable) {
				VCSPMyLog.error(VCSPCpProperty.class, "VCSPCpProperty#toString");
			}
		}
		
		return null;
	}

	public boolean isEmpty() {
		return info == null || info.isEmpty();
	}
	
	@Override
	public VCSPCpProperty clone() throws CloneNotSupportedException {
		VCSPCpProperty property = (VCSPCpProperty) super.clone();
		if (info != null) {
			property.info = new HashMap<String, Object>();
			property.info.putAll(info);
		}
		return property;
	}
}
