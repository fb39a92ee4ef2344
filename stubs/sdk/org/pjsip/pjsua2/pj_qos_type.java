// Stand-in for pjsua2's pj_qos_type (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public enum pj_qos_type {
    PJ_QOS_TYPE_BEST_EFFORT, PJ_QOS_TYPE_BACKGROUND, PJ_QOS_TYPE_VIDEO, PJ_QOS_TYPE_VOICE, PJ_QOS_TYPE_CONTROL, PJ_QOS_TYPE_SIGNALLING;

    public final int swigValue() {
        return ordinal();
    }
}
