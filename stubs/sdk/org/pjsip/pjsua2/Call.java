// Stand-in for pjsua2's Call (org.pjsip.pjsua2, native, not served; see Endpoint): the far end rings and answers
// when the caller's account has credentials and the destination names a user; no audio flows.
package org.pjsip.pjsua2;

public class Call {
    private final Account account;
    private int id;

    public Call(Account acc) {
        this(acc, -1);
    }

    public Call(Account acc, int callId) {
        account = acc;
        id = callId;
        Session session = session();
        if (session != null) {
            session.owner = this;
        }
    }

    private Session session() {
        return Endpoint.instance == null ? null : Endpoint.instance.session(id);
    }

    private Session live(String title) throws Exception {
        Session session = session();
        if (session == null) {
            throw new Exception(Endpoint.error(title, 70004, "Invalid value or argument (PJ_EINVAL)"));
        }
        return session;
    }

    public void makeCall(String dst_uri, CallOpParam prm) throws Exception {
        if (Endpoint.userOf(dst_uri) == null) {
            throw new Exception(Endpoint.error("pjsua_call_make_call()", 171039, "Invalid URI (PJSIP_EINVALIDURI)"));
        }
        Endpoint endpoint = Endpoint.instance;
        if (endpoint == null || !account.isCreated()) {
            throw new Exception(Endpoint.error("pjsua_call_make_call()", 70004, "Invalid value or argument (PJ_EINVAL)"));
        }
        Session session = endpoint.newCall(account, pjsip_role_e.PJSIP_ROLE_UAC, dst_uri);
        session.owner = this;
        id = session.id;
        // Unlike pjsua2, no INVITE leaves the device here, and the outcome depends only on this
        // account's credentials and the destination's user part. For example, with credentials and
        // a URI that names a user, the call goes to 180 Ringing and then to confirmed with 200.
        endpoint.run(() -> {
            session.setState(pjsip_inv_state.PJSIP_INV_STATE_CALLING, 0, "");
            if (!account.hasCredentials()) {
                session.end(401, "Unauthorized");
            } else if (Endpoint.userOf(dst_uri).isEmpty()) {
                session.end(404, "Not Found");
            } else {
                session.setState(pjsip_inv_state.PJSIP_INV_STATE_EARLY, 180, "Ringing");
                session.connect();
            }
        });
    }

    /**
     * For an incoming call: 1xx rings, 2xx connects, anything else declines with that code.
     */
    public void answer(CallOpParam prm) throws Exception {
        Session session = live("pjsua_call_answer()");
        int code = prm.getStatusCode() == 0 ? 200 : prm.getStatusCode();
        session.endpoint.run(() -> {
            if (session.role != pjsip_role_e.PJSIP_ROLE_UAS || session.state > pjsip_inv_state.PJSIP_INV_STATE_EARLY) {
                return;
            }
            if (code < 200) {
                session.setState(pjsip_inv_state.PJSIP_INV_STATE_EARLY, code, "Ringing");
            } else if (code < 300) {
                session.connect();
            } else {
                session.end(code, code == 603 ? "Decline" : "Call ended");
            }
        });
    }

    public void hangup(CallOpParam prm) throws Exception {
        Session session = live("pjsua_call_hangup()");
        session.endpoint.run(() -> session.hangup(prm.getStatusCode()));
    }

    public void setHold(CallOpParam prm) throws Exception {
        Session session = confirmed("pjsua_call_set_hold()");
        // In pjsua2 the hold status follows the remote answer to the hold re-INVITE, but this stub
        // sets local hold at once on its event thread, with no exchange.
        session.endpoint.run(() -> session.setMedia(pjsua_call_media_status.PJSUA_CALL_MEDIA_LOCAL_HOLD));
    }

    /**
     * A re-INVITE keeps the media as it is, unless the unhold flag takes the call off hold.
     */
    public void reinvite(CallOpParam prm) throws Exception {
        Session session = confirmed("pjsua_call_reinvite()");
        boolean unhold = (prm.getOpt().getFlag() & pjsua_call_flag.PJSUA_CALL_UNHOLD) != 0;
        session.endpoint.run(() -> session.setMedia(unhold ? pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE : session.media));
    }

    private Session confirmed(String title) throws Exception {
        Session session = live(title);
        if (session.state != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
            throw new Exception(Endpoint.error(title, 70013, "Invalid operation (PJ_EINVALIDOP)"));
        }
        return session;
    }

    public CallInfo getInfo() throws Exception {
        return live("Call::getInfo()").info();
    }

    public boolean isActive() {
        Session session = session();
        return session != null && session.state != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
    }

    public boolean hasMedia() {
        Session session = session();
        return session != null && session.media == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE;
    }

    /**
     * The real Call::dump gives pjsua's full multi-line call and media report. This stub gives
     * only the id, remote URI, state, last status and connected seconds, plus, with with_media,
     * one audio line naming the best codec or "deactivated".
     */
    public String dump(boolean with_media, String indent) throws Exception {
        CallInfo info = live("Call::dump()").info();
        String media = info.getMedia().isEmpty() ? "none"
                : info.getMedia().get(0).getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE ? Endpoint.instance.bestCodec() + " sendrecv" : "deactivated";
        return "Call " + id + " " + info.getRemoteUri() + " state " + info.getState() + ", last status " + info.getLastStatusCode()
                + "\n" + indent + "connected " + info.getConnectDuration().getSec() + " s" + (with_media ? "\n" + indent + "audio: " + media : "");
    }

    /**
     * Counts from the connected time: one 20 ms packet each way, no loss, no jitter.
     */
    public StreamStat getStreamStat(long med_idx) throws Exception {
        CallInfo info = live("Call::getStreamStat()").info();
        if (info.getMedia().isEmpty()) {
            throw new Exception(Endpoint.error("Call::getStreamStat()", 70004, "Invalid value or argument (PJ_EINVAL)"));
        }
        // pjsua2 reports counters measured from the RTP stream, but this stub derives them from
        // the connected time. For example, 3 s 500 ms gives 3500 / 20 = 175 packets and 175 × 160
        // = 28000 as the second value passed to StreamStat.
        long packets = (info.getConnectDuration().getSec() * 1000L + info.getConnectDuration().getMsec()) / 20;
        return new StreamStat(packets, packets * 160);
    }

    public StreamInfo getStreamInfo(long med_idx) throws Exception {
        getStreamStat(med_idx);
        String codec = Endpoint.instance.bestCodec();
        return new StreamInfo(codec == null ? "" : codec.split("/")[0]);
    }

    /**
     * The call's audio while its media is active, else null.
     */
    public Media getMedia(long med_idx) {
        Session session = session();
        return session != null && med_idx == 0 && session.media == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE ? session.audio : null;
    }

    public void delete() {
        Session session = session();
        if (session != null && session.owner == this) {
            session.owner = null;
        }
        id = -1;
    }

    public void onCallState(OnCallStateParam prm) {
    }

    public void onCallMediaState(OnCallMediaStateParam prm) {
    }

    public void onCallMediaTransportState(OnCallMediaTransportStateParam prm) {
    }

    /**
     * One call inside the library. Its changes run on the library's event thread (Endpoint.run).
     */
    static final class Session {
        final int id;
        final Endpoint endpoint;
        final Account account;
        final int role;
        final String remoteUri;
        final String callIdString = java.util.UUID.randomUUID().toString();
        final AudioMedia audio = new AudioMedia();
        volatile Call owner;
        volatile int state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
        volatile int media = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
        private int lastStatusCode;
        private String lastReason = "";
        private long connectedAt;
        private long endedAt;

        Session(Endpoint endpoint, int id, Account account, int role, String remoteUri) {
            this.endpoint = endpoint;
            this.id = id;
            this.account = account;
            this.role = role;
            this.remoteUri = remoteUri;
        }

        synchronized CallInfo info() {
            long end = endedAt != 0 ? endedAt : System.currentTimeMillis();
            long connected = connectedAt == 0 ? 0 : end - connectedAt;
            CallMediaInfoVector medias = new CallMediaInfoVector();
            if (media != pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE) {
                medias.add(new CallMediaInfo(pjmedia_type.PJMEDIA_TYPE_AUDIO, media));
            }
            return new CallInfo(id, callIdString, role, state, lastStatusCode, lastReason, remoteUri, medias, new TimeVal((int) (connected / 1000), (int) (connected % 1000)));
        }

        void setState(int newState, int code, String reason) {
            synchronized (this) {
                state = newState;
                if (code != 0) {
                    lastStatusCode = code;
                    lastReason = reason;
                }
                if (newState == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                    connectedAt = System.currentTimeMillis();
                } else if (newState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                    endedAt = System.currentTimeMillis();
                    media = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
                }
            }
            endpoint.log(4, "call " + id + " state " + newState + " " + code + " " + reason);
            Call call = owner;
            if (call != null) {
                call.onCallState(new OnCallStateParam());
            }
        }

        void connect() {
            setState(pjsip_inv_state.PJSIP_INV_STATE_CONNECTING, 200, "OK");
            setMedia(pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE);
            setState(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, 200, "OK");
        }

        void setMedia(int status) {
            media = status;
            Call call = owner;
            if (call != null) {
                call.onCallMediaState(new OnCallMediaStateParam());
            }
        }

        /**
         * A connected call ends with BYE (200), an unanswered outgoing one with CANCEL (487), an
         * unanswered incoming one with the given code (603 when none).
         */
        void hangup(int code) {
            if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                return;
            }
            if (state >= pjsip_inv_state.PJSIP_INV_STATE_CONNECTING) {
                end(200, "Normal call clearing");
            } else if (role == pjsip_role_e.PJSIP_ROLE_UAC) {
                end(487, "Request Terminated");
            } else {
                end(code >= 300 ? code : 603, "Decline");
            }
        }

        void end(int code, String reason) {
            setState(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, code, reason);
            synchronized (endpoint) {
                endpoint.calls.remove(id);
            }
        }
    }
}
