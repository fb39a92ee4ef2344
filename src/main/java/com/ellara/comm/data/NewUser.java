/*
 * Carries a number and a nested set of device and app details, including OS, versions, languages
 * and a persistent device ID.
 */
package com.ellara.comm.data;

public class NewUser {

    public String msisdn;
    public AppInfo appInfo;

    public static class AppInfo {
        public String DeviceMake;
        public String DeviceModel;
        public String DeviceLanguage;
        public String DevicePersistentID;
        public String DeviceOS;
        public String DeviceOSVersion;
        public String AppVersion;
        public String AppLanguage;
        public String ActionExecuted;
    }
}
