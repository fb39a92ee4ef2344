/*
 * Wraps Smack's TCP connection so that unexpected throwables from connecting or logging in are
 * reported to Crashlytics and rethrown as SmackException. Checked exceptions of the declared types
 * pass through unchanged, so callers that catch only those types, like the AsyncTask in
 * XMPPService.connect, handle every failure. resetSASLAuthentication lets a second login run after
 * account registration.
 */
package com.ellara.xmpp;

import com.crashlytics.android.Crashlytics;
import com.ellara.util.log.Log;

import java.io.IOException;
import java.lang.reflect.Method;

import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.parts.Resourcepart;

class XMPPTCPConnectionFixed extends XMPPTCPConnection {

    XMPPTCPConnectionFixed(XMPPTCPConnectionConfiguration config) {
        super(config);
    }

    @Override
    protected void connectInternal() throws SmackException, IOException, XMPPException, InterruptedException {
        try {
            super.connectInternal();
        } catch (Throwable e) {
            // For example, a NullPointerException inside super.connectInternal becomes a
            // SmackException, which the caller's catch then turns into a scheduled retry.
            if (!(e instanceof SmackException) && !(e instanceof IOException) && !(e instanceof XMPPException)
                    && !(e instanceof InterruptedException)) {
                Crashlytics.logException(e);
                throw new SmackException(e);
            } else {
                throw e;
            }
        }
    }

    @Override
    protected synchronized void loginInternal(String username, String password, Resourcepart resource) throws XMPPException, SmackException, IOException, InterruptedException {
        try {
            super.loginInternal(username, password, resource);
        } catch (Throwable e) {
            if (!(e instanceof XMPPException) && !(e instanceof SmackException) && !(e instanceof IOException) &&
                    !(e instanceof InterruptedException)) {
                Crashlytics.logException(e);
                throw new SmackException(e);
            } else {
                throw e;
            }
        }
    }

    /**
     * Resets the SASLAuthentication instance by invoking its private init() method via reflection.
     */
    protected void resetSASLAuthentication() {
        try {
            SASLAuthentication saslAuth;
            saslAuth = getSASLAuthentication();
            //Reset SASLAuthentication
            Method method = saslAuth.getClass().getDeclaredMethod("init");
            method.setAccessible(true);
            method.invoke(saslAuth);
        } catch (Exception e) {
            Log.e(XMPPTCPConnectionFixed.class.getSimpleName(), "SASLAuthentication.init() could not be invoked", e);
        }
    }
}
