/*
 * Serializable pair of a pid and a mobile number, returned by GetBindNumberResult.
 */
package com.jalsalia.vshhc.base.network.results;

import java.io.Serializable;

public class BindNumber implements Serializable {
    public String pid;
    public String mobile;
}
