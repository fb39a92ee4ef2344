// Stand-in for pjsua2's Account (org.pjsip.pjsua2, native, not served; see Endpoint): registration succeeds
// when the account has credentials (user name and password), else the registrar answers 401.
package org.pjsip.pjsua2;

public class Account {
    private AccountConfig config;
    private volatile boolean regIsActive;
    private volatile int regStatus;
    private int transportId = -1;

    public void create(AccountConfig cfg) throws Exception {
        config = cfg;
        if (cfg.getRegConfig().getRegisterOnAdd()) {
            setRegistration(true);
        }
    }

    public AccountInfo getInfo() {
        return new AccountInfo(regIsActive, regStatus);
    }

    public void setTransport(int transportId) {
        this.transportId = transportId;
    }

    /**
     * Sends REGISTER (or, with renew false, the unregistration) and reports through onRegStarted
     * and onRegState, as the library does.
     */
    public void setRegistration(boolean renew) throws Exception {
        if (config == null) {
            throw new Exception(Endpoint.error("pjsua_acc_set_registration()", 70013, "Invalid operation (PJ_EINVALIDOP)"));
        }
        if (Endpoint.userOf(config.getRegConfig().getRegistrarUri()) == null) {
            throw new Exception(Endpoint.error("pjsua_acc_set_registration()", 171039, "Invalid URI (PJSIP_EINVALIDURI)"));
        }
        Endpoint endpoint = Endpoint.instance;
        endpoint.run(() -> {
            onRegStarted(new OnRegStartedParam(renew));
            int code = renew && !hasCredentials() ? 401 : 200;
            String reason = code == 200 ? "OK" : "Unauthorized";
            long expiration = renew && code == 200 ? config.getRegConfig().getTimeoutSec() : 0;
            regIsActive = expiration > 0;
            regStatus = code;
            endpoint.log(3, config.getIdUri() + ": registration " + (renew ? "" : "removal ") + code + " " + reason);
            onRegState(new OnRegStateParam(code, reason, expiration));
        });
    }

    boolean isCreated() {
        return config != null;
    }

    boolean hasCredentials() {
        if (config == null) {
            return false;
        }
        for (AuthCredInfo cred : config.getSipConfig().getAuthCreds()) {
            if (!cred.getUsername().isEmpty() && !cred.getData().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * What a caller on the network does (the stand-in's only way in from outside): an INVITE from
     * remoteUri reaches this account while it is registered. Returns the new call's id, or -1.
     */
    public int receiveCall(String remoteUri) {
        if (!regIsActive) {
            return -1;
        }
        Endpoint endpoint = Endpoint.instance;
        Call.Session session = endpoint.newCall(this, pjsip_role_e.PJSIP_ROLE_UAS, remoteUri);
        session.state = pjsip_inv_state.PJSIP_INV_STATE_INCOMING;
        endpoint.run(() -> onIncomingCall(new OnIncomingCallParam(session.id)));
        return session.id;
    }

    public void delete() {
        regIsActive = false;
        config = null;
    }

    public void onRegStarted(OnRegStartedParam prm) {
    }

    public void onRegState(OnRegStateParam prm) {
    }

    public void onIncomingCall(OnIncomingCallParam prm) {
    }
}
