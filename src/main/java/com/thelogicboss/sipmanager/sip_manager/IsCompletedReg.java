package com.thelogicboss.sipmanager.sip_manager;

/**
 * Told once an account's first registration attempt has finished, whatever its outcome.
 */
public interface IsCompletedReg {
    void onComplete();
}
