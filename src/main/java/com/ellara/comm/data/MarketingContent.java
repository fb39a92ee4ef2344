/*
 * Holds one piece of marketing text: service, title and content.
 */
package com.ellara.comm.data;

public class MarketingContent {

    public String service;
    public String title;
    public String content;
}
