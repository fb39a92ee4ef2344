/*
 * Holds a server URL, port and TLS flag, all kept as strings.
 */
package com.ellara.comm.data;

public class App2AppCallServerDetails {
    public String url;
    public String port;
    public String isTLS;
}
