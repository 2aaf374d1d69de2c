/*
 * A scheme carrying a single link, set by its only constructor.
 */
package com.jalsalia.vshhc.base.model;

/**
 * model对应  WEB	 ===== link
 */
public class WebScheme extends Scheme {
	public String link;
	public WebScheme(String link) {
		super();
		this.link = link;
	}
}
