/*
 * Holds the top-up and data bundle flags from the airtime settings.
 */
package com.ellara.comm.data;

public class AppConfigAirTimeConfigResponse {

    public boolean isTopup;
    public boolean isDatabundle;
}
