/*
 * SIP login and server settings: credentials, address, port, proxy and protocol.
 */
package com.ellara.comm.data;

public class SipCredentials {
    public String username;
    public String password;
    public String url;
    public String port;
    public String proxyUrl;
    public String protocol;
}
