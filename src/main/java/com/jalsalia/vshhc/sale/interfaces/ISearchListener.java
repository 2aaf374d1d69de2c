/*
 * Listener contract with two calls: one fires a search for a keyword, the other reports a search
 * click.
 */
package com.jalsalia.vshhc.sale.interfaces;

public interface ISearchListener {
    void fireSearch(String keyword);
    void clickSearchCallback();
}
