/*
 * Gson model of the upgrade JSON: version lists compared with the app's versionName, and message
 * maps keyed by language code; keys missing from the JSON stay null, which UpgradeCheck reads as
 * no match or no message.
 */
package com.ellara.sip;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class UpgradeJson {

    @SerializedName("disabled_versions_android")
    public List<String> disabledVersionsAndroid;

    @SerializedName("disabled_message")
    public HashMap<String, Object> disabledMessage;


    @SerializedName("upgrade_versions_android")
    public List<String> upgradeVersionsAndroid;

    @SerializedName("upgrade_message")
    public HashMap<String, Object> upgradeMessage;

}
