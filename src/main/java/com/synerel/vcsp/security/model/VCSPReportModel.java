package com.synerel.vcsp.security.model;

import com.synerel.vcsp.common.model.VCSPKeepProguardModel;

/**
 * The device report's answer: the device id the server keeps for this device.
 */
public class VCSPReportModel extends VCSPKeepProguardModel {
    public Token token;

    public static class Token extends VCSPKeepProguardModel {
        public String did;
    }
}
