/*
 * Defines the callbacks a SIP call uses to report its progress, its end, registration changes and
 * media quality to a listener.
 */
package com.ellara.sip_manager;

/**
 * SipCall delivers every callback on the main thread.
 */
public interface SipCallListener {
    void onCalling(SipCall call);
    void onRingingBack(SipCall call);
    void onCallEstablished(SipCall call);
    void onCallEnded(SipCall call, String statistics, int code, String reason);
    /**
     * The boxed Boolean can carry null, so implementations should check it before unboxing.
     */
    void onSipRegistrationChanged(Boolean isRegistered);
    void onCallMosValue(float mos);
    void onCallCodec(String codec);
}
