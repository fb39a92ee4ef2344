// Stand-in for pjsua2's LogWriter (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class LogWriter {
    public void write(LogEntry entry) {
    }
}
