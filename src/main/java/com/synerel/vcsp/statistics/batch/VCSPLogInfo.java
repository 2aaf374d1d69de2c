package com.synerel.vcsp.statistics.batch;

/**
 * One stored log: its row id, query-string data, send option (extra), how often it was tried
 * and its sending state (1 while being sent).
 */
public class VCSPLogInfo {
    public long id;
    public String data;
    public String extra;
    public int times;
    public int sending;
}
