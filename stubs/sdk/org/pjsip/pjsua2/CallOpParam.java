// Stand-in for pjsua2's CallOpParam (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class CallOpParam {
    private int statusCode = 0;
    private CallSetting opt = new CallSetting();

    public int getStatusCode() {
        return statusCode;
    }

    public CallSetting getOpt() {
        return opt;
    }

    public void setStatusCode(int value) {
        statusCode = value;
    }
}
