/*
 * One top-up choice: a title, a link and a colour value.
 */
package com.ellara.comm.data;

public class TopupOption {
    public String title;
    public String link;
    public String colour;
}
