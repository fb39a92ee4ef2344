/*
 * Extends the PJSUA2 Endpoint so an app can watch transport state changes through one listener and
 * open SIP transports of six kinds (UDP, TCP and TLS, each over IPv4 or IPv6) with one call each.
 * Every create method passes its transport type and the caller's TransportConfig to
 * transportCreate. If that call throws, the method prints the stack trace and returns 0.
 */
package com.ellara.sip_manager;

import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.OnTransportStateParam;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.pjsip_transport_type_e;

public class ThEndPoint extends Endpoint {
    /**
     * Holds at most one listener; a later setOnTransportState call replaces it, and null turns
     * forwarding off.
     */
    private OnTransportState onTransportState;
    /**
     * Starts false and is changed only through the package-private setCallInProgress.
     */
    private boolean isCallInProgress=false;
    public interface OnTransportState {
        void onStateChanged(OnTransportStateParam param);
    }

    void setCallInProgress(boolean value)
    {
        isCallInProgress=value;
    }

    /**
     * Hands the event to the listener before the base Endpoint handling runs, so the listener sees
     * each state change first; a listener that throws would keep super from being called.
     */
    @Override
    public void onTransportState(OnTransportStateParam prm) {
        if (onTransportState != null) {
            onTransportState.onStateChanged(prm);
        }
        super.onTransportState(prm);
    }

    public void setOnTransportState(OnTransportState onTransportState) {
        this.onTransportState = onTransportState;
    }

    /**
     * Returns the value from transportCreate for a TLS transport, or 0 if it throws after printing
     * the error; every create method below follows the same pattern.
     */
    public  int createTls(TransportConfig config) {
        int retVal=0;
        try {
            retVal=transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS,config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    public  int createUdp(TransportConfig config) {
        int retVal=0;
        try {
            retVal=transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP,config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    public  int createUdp6(TransportConfig config) {
        int retVal=0;
        try {
            retVal=transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP6,config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    public  int createTls6(TransportConfig config) {
        int retVal=0;
        try {
            retVal=transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS6,config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    public  int createTcp(TransportConfig config) {
        int retVal=0;
        try {
            retVal=transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP,config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    public  int createTcp6(TransportConfig config) {
        int retVal=0;
        try {
            retVal=transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP6,config);
        } catch (Exception e) {
            e.printStackTrace();
            retVal=0;
        }
        return retVal;
    }

}
