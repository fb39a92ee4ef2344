// Stand-in for pjsua2's ToneDescVector (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class ToneDescVector extends java.util.ArrayList<ToneDesc> {
}
