// Stand-in for pjsua2's CallInfo (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

/**
 * Only these fields are kept here, while the pjsua2 CallInfo also holds the local URI, state text,
 * account id and more.
 */
public class CallInfo {
    private int id;
    private int role;
    private int state;
    private int lastStatusCode;
    private String lastReason;
    private String remoteUri;
    private CallMediaInfoVector media;
    private TimeVal connectDuration;
    private String callIdString;

    CallInfo(int id, String callIdString, int role, int state, int lastStatusCode, String lastReason, String remoteUri, CallMediaInfoVector media, TimeVal connectDuration) {
        this.id = id;
        this.callIdString = callIdString;
        this.role = role;
        this.state = state;
        this.lastStatusCode = lastStatusCode;
        this.lastReason = lastReason;
        this.remoteUri = remoteUri;
        this.media = media;
        this.connectDuration = connectDuration;
    }

    public int getId() {
        return id;
    }

    public String getCallIdString() {
        return callIdString;
    }

    public int getRole() {
        return role;
    }

    public int getState() {
        return state;
    }

    public int getLastStatusCode() {
        return lastStatusCode;
    }

    public String getLastReason() {
        return lastReason;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    public CallMediaInfoVector getMedia() {
        return media;
    }

    public TimeVal getConnectDuration() {
        return connectDuration;
    }
}
