package com.jalsalia.vshhc.base.network.results;

import java.util.List;

/**
 * The rolling messages of the promoter home ("someone earned ...").
 */
public class CpsPromoteAtmosphereResponse {
    public List<MsgList> msgList;

    public static class MsgList {
        public String msg;
    }
}
