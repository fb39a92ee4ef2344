// Stand-in for pjsua2's CallMediaInfoVector (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class CallMediaInfoVector extends java.util.ArrayList<CallMediaInfo> {
}
