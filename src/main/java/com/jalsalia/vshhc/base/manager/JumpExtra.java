/*
 * A plain holder whose only field is a public int action.
 */
package com.jalsalia.vshhc.base.manager;

/**
 * 跳转参数，用于区分跳转到哪个页面
 */
public class JumpExtra {

	public int action;
}
