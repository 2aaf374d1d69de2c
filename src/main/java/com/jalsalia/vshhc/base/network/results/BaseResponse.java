/*
 * Serializable response base that carries a code and a message, preset to 0 and an empty string so
 * they are never null before assignment.
 */
package com.jalsalia.vshhc.base.network.results;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    public int code = 0;

    public String msg = "";

    /**
     * A fixed version id keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -7521273711733598835L;
}
