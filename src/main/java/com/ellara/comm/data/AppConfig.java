/*
 * Holds app configuration read from JSON: airtime and refresh settings, shortcut lists, referral
 * texts, a bundle SMS number, call server details, two flags and local access numbers. After
 * parsing, postprocess should be called to drop local access entries that are null or have neither
 * number. isReferralEnabled reports whether both referral texts are set.
 */
package com.ellara.comm.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ellara.shortcuts.DefaultShortcut;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    public AppConfigAirTimeConfigResponse airtimeconfig;
    public AppConfigRefreshConfigResponse refreshconfig;

    @SerializedName("exclusionShortcuts")
    public List<String> exclusionShortcuts;

    @SerializedName("defaultShortcuts")
    public List<DefaultShortcut> defaultShortcuts;

    @SerializedName("referralMessage1")
    public String referralMessage1;

    @SerializedName("referralMessage2")
    public String referralMessage2;

    @SerializedName("bundlesms")
    public String bundleSmsNumber;

    @SerializedName("a2ACallSettings")
    public App2AppCallServerDetails app2appCallServerDetails;

    public boolean isIPV6MsgDisplay;

    public boolean isSIPCallLockedIPV6;

    @SerializedName("localaccess")
    public List<LocalAccessNumber> localAccessNumbers;

    public void postprocess() {
        // Do we have any sane local access numbers?
        if(localAccessNumbers == null)
            return;
        ArrayList<LocalAccessNumber> sane = new ArrayList<LocalAccessNumber>();
        // An entry with only offline set survives, while a null entry or one with both numbers
        // null is dropped; a null list is left as it is.
        for(LocalAccessNumber localAccessNumber : localAccessNumbers)
            if(localAccessNumber != null)
                if(localAccessNumber.offline != null || localAccessNumber.online != null)
                    sane.add(localAccessNumber);
        // Replace the local access numbers?
        if(localAccessNumbers.size() != sane.size())
            localAccessNumbers = sane;
    }

    /**
     * Both messages must be non-null and non-empty; if either is missing, referral is off.
     */
    public boolean isReferralEnabled() {
        return !TextUtils.isEmpty(referralMessage1) && !TextUtils.isEmpty(referralMessage2);
    }
}
