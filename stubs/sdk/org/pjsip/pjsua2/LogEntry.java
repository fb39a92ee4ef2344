// Stand-in for pjsua2's LogEntry (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class LogEntry {
    private int level;
    private String msg;

    LogEntry(int level, String msg) {
        this.level = level;
        this.msg = msg;
    }

    public int getLevel() {
        return level;
    }

    public String getMsg() {
        return msg;
    }
}
