package com.synerel.vcsp.statistics.logger;

/**
 * Send settings of a click event; the event is then reported with the new parameter names
 * (activity_id, activity_param).
 */
public class VCSPClickCpOption extends VCSPCpOption {

    public VCSPClickCpOption() {
        super(0, false);
    }

    public VCSPClickCpOption(int httpMethod, boolean realTime) {
        super(httpMethod, realTime);
    }
}
