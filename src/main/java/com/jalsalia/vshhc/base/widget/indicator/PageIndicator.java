/*
 * Contract for a page indicator that follows a ViewPager's page changes, binds to a pager and can
 * forward page events to another listener.
 */
package com.jalsalia.vshhc.base.widget.indicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
  public void setViewPager(ViewPager view);

  public void setViewPager(ViewPager view, int initialPosition);

  public void setCurrentItem(int item);

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

  public void notifyDataSetChanged();
}
