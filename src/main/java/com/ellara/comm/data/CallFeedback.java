/*
 * Carries a call quality rating with statistics, carrier and connection type.
 */
package com.ellara.comm.data;

public class CallFeedback {
	public String quality;
	public String statistics;
    public String carrierName;
    public String connectionType;
}
