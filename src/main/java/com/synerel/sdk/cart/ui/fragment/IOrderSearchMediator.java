/*
 * Contract for a component that runs a search for a keyword.
 */
package com.synerel.sdk.cart.ui.fragment;

public interface IOrderSearchMediator {
	/**
	 * 进行查找
	 * @param keyword
	 */
	public void processSearch(String keyword);
	
}
