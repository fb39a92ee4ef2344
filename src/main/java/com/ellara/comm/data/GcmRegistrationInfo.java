/*
 * Registration ID, language and version, with the ID serialized under the key gcm.
 */
package com.ellara.comm.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GcmRegistrationInfo {
    @SerializedName("gcm")
    public String registrationId;
    public String language;
    public String version;

    /**
     * Compares ID, language and version with null-aware TextUtils.equals, so two nulls match; any
     * other type, including null, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof GcmRegistrationInfo) {
            GcmRegistrationInfo other = (GcmRegistrationInfo)o;
            return TextUtils.equals(registrationId, other.registrationId) &&
                    TextUtils.equals(language, other.language) &&
                    TextUtils.equals(version, other.version);
        }
        return false;
    }
}
