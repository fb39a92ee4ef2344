// Stand-in for pjsua2's LogConfig (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

/**
 * Only level and writer have getters here; pjsua2 gives each field one.
 */
public class LogConfig {
    private long decor = 0;
    private long msgLogging = 1;
    private long level = 5;
    private long consoleLevel = 4;
    private LogWriter writer = null;

    public long getLevel() {
        return level;
    }

    public LogWriter getWriter() {
        return writer;
    }

    public void setDecor(long value) {
        decor = value;
    }

    public void setMsgLogging(long value) {
        msgLogging = value;
    }

    public void setLevel(long value) {
        level = value;
    }

    public void setConsoleLevel(long value) {
        consoleLevel = value;
    }

    public void setWriter(LogWriter value) {
        writer = value;
    }
}
