// Stand-in for pjsua2's CallSetting (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class CallSetting {
    private long audioCount = 1;
    private long videoCount = 0;
    private long flag = 0;

    public long getFlag() {
        return flag;
    }

    public void setAudioCount(long value) {
        audioCount = value;
    }

    public void setVideoCount(long value) {
        videoCount = value;
    }

    public void setFlag(long value) {
        flag = value;
    }
}
