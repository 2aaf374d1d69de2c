package com.jalsalia.vshhc.base.model;

/***
 * model对应  HOME    =====action
 */
public class HomeScheme extends Scheme {
	/**
	 * There is no explicit constructor, so action, url and m all start null.
	 */
	public String action;
}
