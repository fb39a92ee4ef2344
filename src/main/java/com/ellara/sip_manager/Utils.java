package com.ellara.sip_manager;

/**
 * SIP URI helpers.
 */
public class Utils {

    /**
     * The user part of a SIP URI: "sip:447123@host;transport=tls" and "\"Ann\" <sips:447123@host>"
     * both give "447123". A URI without a user part gives its host.
     */
    public static String getUserFromSipUri(String uri) {
        if (uri == null) {
            return null;
        }
        String user = uri.trim();
        int open = user.indexOf('<');
        if (open >= 0) {
            int close = user.indexOf('>', open);
            user = user.substring(open + 1, close > open ? close : user.length());
        }
        int colon = user.indexOf(':');
        if (user.startsWith("sip:") || user.startsWith("sips:")) {
            user = user.substring(colon + 1);
        }
        int at = user.indexOf('@');
        if (at >= 0) {
            return user.substring(0, at);
        }
        return user.split("[;:]", 2)[0];
    }
}
