/*
 * Holds the settings for one SIP account: credentials, domain, an optional proxy, TLS client
 * certificate paths and a user agent. A config is usable only when isValid passes, and copy
 * produces an independent duplicate.
 */
package com.ellara.sip_manager;

import android.text.TextUtils;

public class SipConfig {
    /**
     * SIP account settings.
     */
    public String username;
    public String password;
    public String domain;
    public String proxy;
    public String certFile;
    public String certKeyFile;

    public String userAgent;

    /**
     * With username "alice", password "pw" and domain "" the result is false; proxy and the
     * certificate paths are optional.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(domain);
    }

    /**
     * Copies every field, so reassigning a field of the copy, such as its domain, leaves this
     * config unchanged.
     */
    public SipConfig copy(){
        SipConfig config = new SipConfig();
        config.proxy = proxy;
        config.certFile = certFile;
        config.certKeyFile = certKeyFile;
        config.domain = domain;
        config.userAgent = userAgent;
        config.username = username;
        config.password = password;
        return config;
    }
}
