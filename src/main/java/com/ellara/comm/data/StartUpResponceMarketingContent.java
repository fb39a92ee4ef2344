/*
 * One marketing item with a title, body text and a service field.
 */
package com.ellara.comm.data;

public class StartUpResponceMarketingContent {
    public String title;
    public String content;
    public String service;
}
