/*
 * Extends the pjsua2 endpoint in two ways. Transport state events go to an optional listener
 * before the default handling runs. TLS and IPv6 TCP transports are created through methods that
 * return -1 instead of throwing. It also keeps a call-in-progress flag that package code sets.
 */
package com.ellara.sip;

import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.OnTransportStateParam;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.pjsip_transport_type_e;

public class ThEndPoint extends Endpoint {
    private boolean isCallInProgress = false;
    private OnTransportState onTransportState;

    void setCallInProgress(boolean callInProgress) {
        isCallInProgress = callInProgress;
    }

    @Override
    public void onTransportState(OnTransportStateParam prm) {
        // The listener runs first, then the base class handles the event.
        if (onTransportState != null) {
            onTransportState.onStateChanged(prm);
        }
        super.onTransportState(prm);
    }

    public void setOnTransportState(OnTransportState onTransportState) {
        this.onTransportState = onTransportState;
    }

    public interface OnTransportState {
        void onStateChanged(OnTransportStateParam prm);
    }

    /**
     * Returns the transport id, or -1 if creation throws, with the exception only printed.
     */
    public int createTls(TransportConfig transportConfig) {
        int transport = -1;
        try {
            transport = transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS, transportConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return transport;
    }

    /**
     * Returns -1 if creation throws, with the exception only printed.
     */
    public int createTcp6(TransportConfig transportConfig) {
        // Creates a TCP transport over IPv6, which SipClient binds to the IPv6 paid account.
        int transport = -1;
        try {
            transport = transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP6, transportConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return transport;
    }
}
