/*
 * A serializable record of version, upgrade, time, device and features strings, with
 * serialVersionUID fixed at 1.
 */
package com.jalsalia.vshhc.base.model;

import java.io.Serializable;

public class Version implements Serializable {
    private static final long serialVersionUID = 1L;
    public String version;
    public String upgrade;
    public String time;
    public String device;
    public String features;
}
