/*
 * Wrapper model that records whether its web item has already loaded its URL.
 */
package com.jalsalia.vshhc.sale.holder;

public class MainCustomWebModel  extends WrapperModel {
      public boolean hasLoaded = false;
}
