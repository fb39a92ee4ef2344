// Stand-in for pjsua2's IpChangeParam (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class IpChangeParam {
}
