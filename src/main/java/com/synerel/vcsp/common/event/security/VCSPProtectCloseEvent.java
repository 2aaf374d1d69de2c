package com.synerel.vcsp.common.event.security;

import java.io.Serializable;

/**
 * The security challenge page was closed without an outcome.
 */
public class VCSPProtectCloseEvent implements Serializable {
}
