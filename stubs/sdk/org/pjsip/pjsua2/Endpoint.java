// Stand-in for pjsua2's Endpoint (org.pjsip.pjsua2: the native SIP stack, not served). No network and no audio:
// it runs registrations and calls through their states and calls the overridable callbacks as the device library would.
package org.pjsip.pjsua2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Endpoint {
    static Endpoint instance;

    private EpConfig config = new EpConfig();
    private ExecutorService worker;
    private int transports;
    private int nextCallId;
    final Map<Integer, Call.Session> calls = new LinkedHashMap<>();
    private final CodecInfoVector2 codecs = new CodecInfoVector2();
    private final AudDevManager audDevManager = new AudDevManager();

    public Endpoint() {
        instance = this;
        for (String id : new String[]{"PCMU/8000/1", "PCMA/8000/1", "G722/16000/1", "G729/8000/1"}) {
            codecs.add(new CodecInfo(id, (short) 128));
        }
    }

    public void libCreate() throws Exception {
        worker = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "pjsua");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void libInit(EpConfig prm) throws Exception {
        config = prm;
    }

    public void libStart() throws Exception {
        log(3, "pjsua started, user agent " + config.getUaConfig().getUserAgent());
    }

    public Version libVersion() {
        return new Version("2.14-stand-in");
    }

    public int transportCreate(int type, TransportConfig cfg) throws Exception {
        log(4, "transport " + transports + " created, type " + type);
        return transports++;
    }

    public CodecInfoVector2 codecEnum2() throws Exception {
        CodecInfoVector2 copy = new CodecInfoVector2();
        for (CodecInfo codec : codecs) {
            copy.add(new CodecInfo(codec.getCodecId(), codec.getPriority()));
        }
        return copy;
    }

    /**
     * Sets every codec whose id starts with codecId ("*" or "" for all); an unknown codec is an error.
     */
    public void codecSetPriority(String codecId, short priority) throws Exception {
        boolean found = false;
        for (CodecInfo codec : codecs) {
            if (codecId.equals("*") || codec.getCodecId().toLowerCase().startsWith(codecId.toLowerCase())) {
                codec.setPriority(priority);
                found = true;
            }
        }
        if (!found) {
            throw new Exception(error("Endpoint::codecSetPriority()", 70006, "Not found (PJ_ENOTFOUND)"));
        }
    }

    /**
     * The codec a call would use: the enabled one of highest priority, or null when none is enabled.
     */
    String bestCodec() {
        CodecInfo best = null;
        for (CodecInfo codec : codecs) {
            if (codec.getPriority() > 0 && (best == null || codec.getPriority() > best.getPriority())) {
                best = codec;
            }
        }
        return best == null ? null : best.getCodecId();
    }

    public AudDevManager audDevManager() {
        return audDevManager;
    }

    public void handleIpChange(IpChangeParam param) throws Exception {
        log(3, "IP address change handled");
    }

    public void hangupAllCalls() {
        ArrayList<Call.Session> sessions;
        synchronized (this) {
            sessions = new ArrayList<>(calls.values());
        }
        for (Call.Session session : sessions) {
            run(() -> session.hangup(0));
        }
    }

    public void delete() {
        hangupAllCalls();
        if (worker != null) {
            worker.shutdown();
        }
        instance = null;
    }

    public void onTransportState(OnTransportStateParam prm) {
    }

    /**
     * Runs a library event: on the main thread when the UaConfig asks for it, else on the
     * library's own thread, one after another.
     */
    void run(Runnable task) {
        if (config.getUaConfig().getMainThreadOnly() || worker == null) {
            new Handler(Looper.getMainLooper()).post(task);
        } else {
            worker.execute(task);
        }
    }

    synchronized Call.Session newCall(Account account, int role, String remoteUri) {
        Call.Session session = new Call.Session(this, nextCallId++, account, role, remoteUri);
        calls.put(session.id, session);
        return session;
    }

    synchronized Call.Session session(int id) {
        return calls.get(id);
    }

    void log(int level, String message) {
        LogWriter writer = config.getLogConfig().getWriter();
        if (writer != null && level <= config.getLogConfig().getLevel()) {
            writer.write(new LogEntry(level, message));
        }
    }

    /**
     * The user part of a well-formed "sip:" or "sips:" URI ("" when it has none), or null when the
     * URI has no valid host.
     */
    static String userOf(String uri) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("<?sips?:(?:([^@;>]*)@)?(\\[[0-9A-Fa-f:.]+\\]|[A-Za-z0-9.-]+)(:\\d+)?([;>].*)?")
                .matcher(uri == null ? "" : uri.trim());
        return m.matches() ? (m.group(1) == null ? "" : m.group(1)) : null;
    }

    /**
     * The text of a pjsua2 error, as the library puts it into its exceptions.
     */
    static String error(String title, int code, String description) {
        return "Title:       " + title + "\nCode:        " + code + "\nDescription: " + description + "\nLocation:    stand-in\n";
    }
}
