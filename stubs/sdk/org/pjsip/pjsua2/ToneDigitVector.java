// Stand-in for pjsua2's ToneDigitVector (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class ToneDigitVector extends java.util.ArrayList<ToneDigit> {
}
