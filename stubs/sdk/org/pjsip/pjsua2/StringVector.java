// Stand-in for pjsua2's StringVector (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class StringVector extends java.util.ArrayList<String> {
}
