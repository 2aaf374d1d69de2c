// Backend replacement (stands in for the app's servers): one endpoint's answer, computed from the request.
package com.jalsalia.backend;

public interface Route {
    /** A String is sent as is, byte[] raw, anything else as JSON. */
    Object answer(Req req) throws Exception;
}
