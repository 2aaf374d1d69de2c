package com.jalsalia.vshhc.base.widget.vp_indicator;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

/**
 * Because it extends OnPageChangeListener, an indicator receives page events itself;
 * setOnPageChangeListener names another listener to receive the forwarded events.
 */
public interface PageIndicator extends OnPageChangeListener {
	
	/**
	 * Bind the indicator to a ViewPager.
	 */
	public void setViewPager(ViewPager view);
	
	/**
	 * Bind the indicator to a ViewPager.
	 */
	public void setViewPager(ViewPager view, int initialPosition);
	
	/**
	 * Set the current page of both the ViewPager and indicator.
	 */
	public void setCurrentItem(int item);
	
	/**
	 * Set a page change listener which will receive forward events.
	 */
	public void setOnPageChangeListener(OnPageChangeListener listener);
	
	/**
	 * Notify the indicator that the fragment list has changed.
	 */
	public void notifyDataSetChanged();
}
