/*
 * Renames VCSPCpPage, forwarding both constructors unchanged to the superclass.
 */
package com.synerel.vcsp.statistics.logger;

public class VCSPPageStatistics extends VCSPCpPage {

    public VCSPPageStatistics(String name) {
        super(name);
    }

    public VCSPPageStatistics(String name, boolean having_doc) {
        super(name, having_doc);
    }


}
