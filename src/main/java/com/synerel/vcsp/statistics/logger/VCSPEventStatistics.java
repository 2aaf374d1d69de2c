/*
 * Adds nothing to VCSPCpEvent; it only passes the activity name up.
 */
package com.synerel.vcsp.statistics.logger;

public class VCSPEventStatistics extends VCSPCpEvent {
	public VCSPEventStatistics(String activity) {
		super(activity);
	}
}
