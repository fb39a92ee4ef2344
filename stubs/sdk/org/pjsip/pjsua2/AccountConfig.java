// Stand-in for pjsua2's AccountConfig (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class AccountConfig {
    private String idUri = "";
    private AccountRegConfig regConfig = new AccountRegConfig();
    private AccountCallConfig callConfig = new AccountCallConfig();
    private AccountSipConfig sipConfig = new AccountSipConfig();
    private AccountMediaConfig mediaConfig = new AccountMediaConfig();
    private AccountNatConfig natConfig = new AccountNatConfig();

    public String getIdUri() {
        return idUri;
    }

    public AccountRegConfig getRegConfig() {
        return regConfig;
    }

    public AccountCallConfig getCallConfig() {
        return callConfig;
    }

    public AccountSipConfig getSipConfig() {
        return sipConfig;
    }

    public AccountMediaConfig getMediaConfig() {
        return mediaConfig;
    }

    public AccountNatConfig getNatConfig() {
        return natConfig;
    }

    public void setIdUri(String value) {
        idUri = value;
    }

    public void setNatConfig(AccountNatConfig value) {
        natConfig = value;
    }
}
