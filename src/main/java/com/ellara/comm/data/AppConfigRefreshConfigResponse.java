/*
 * Holds two integer settings nested under the app config's refresh entry.
 */
package com.ellara.comm.data;

public class AppConfigRefreshConfigResponse {

    public int startupoptions;
    public int topupbuttons;
}
