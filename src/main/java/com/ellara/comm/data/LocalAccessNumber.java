/*
 * A local access number with online and offline forms, equal when both forms match.
 */
package com.ellara.comm.data;

import android.text.TextUtils;

public class LocalAccessNumber {

    public String online;
    public String offline;

    @Override
    public boolean equals(Object o) {
        if (o instanceof LocalAccessNumber) {
            LocalAccessNumber other = (LocalAccessNumber) o;
            return TextUtils.equals(this.online, other.online) &&
                    TextUtils.equals(this.offline, other.offline);
        }
        return false;
    }

    /**
     * Shows online unless it is null or empty, then offline, which may itself be null.
     */
    @Override
    public String toString() {
        return TextUtils.isEmpty(online) ? offline : online;
    }
}
