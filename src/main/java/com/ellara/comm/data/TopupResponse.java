/*
 * Top-up reply whose payload holds a single url string.
 */
package com.ellara.comm.data;

public class TopupResponse {
    public String status;
    public String message;
    public Url payload;

    public class Url {
        public String url;
    }

}
