/*
 * Startup reply carrying an array of marketing content with status and message.
 */
package com.ellara.comm.data;

public class StartUpResponce {
    public String status;
    public String message;
    public MarketingContent[] payload;
}
