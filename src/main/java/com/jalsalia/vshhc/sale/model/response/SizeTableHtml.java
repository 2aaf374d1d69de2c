/*
 * Size table payload given both as an HTML string and as nested lists of string cells.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.ArrayList;

public class SizeTableHtml {
    public String sizeTableHtml;
    public ArrayList<ArrayList<String>> sizeTableJson;
}
