/*
 * Builds localized web page URLs and device descriptors for account requests. getPageUrl puts
 * together each page URL from the portal base, a language path segment and query parameters read
 * from default shared preferences. The AppInfo builders differ only in the action label they set.
 */
package com.ellara.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.ellara.comm.data.NewUser;

public class UriUtils {

    public static String getHelpPageUrl(Context ctx) {
        return getPageUrl(ctx, "app_faq.jsp");
    }

    public static String getTopupPageUrl(Context ctx) {
        return getPageUrl(ctx, "app_topUp_secundus.jsp");
    }

    public static String getTermsAndConditionsPageUrl(Context ctx) {
        return getPageUrl(ctx, "app_termsConditions.jsp");
    }

    public static String getPrivacyPolicyPageUrl(Context ctx) {
        return getPageUrl(ctx, "app_privacyPolicy.jsp");
    }

    private static String getPageUrl(Context ctx, String appriopateEllaraPage) {
        SharedPreferences sharedPrefs =
                PreferenceManager.getDefaultSharedPreferences(ctx);

        Uri.Builder builder = Uri.parse("https://www.app-portal.example").buildUpon();

        String appLanguageCode = DeviceUtils.getAppLanguage(ctx);

        // The site uses "gr" as the Greek path segment, while the app language code is "el".
        if (appLanguageCode.equals("el")) {
            appLanguageCode = "gr";
        }

        // English pages sit at the root, so app_faq.jsp gives the path /app_faq.jsp for "en" and
        // /gr/app_faq.jsp for "el".
        if (!appLanguageCode.equals("en")) {
            builder.appendPath(appLanguageCode);
        }

        builder.appendPath(appriopateEllaraPage);


        // Each query parameter is added only when its preference exists; the stored "currencytype"
        // value is sent as "currency".
        String accountType = sharedPrefs.getString("accountType", null);
        if (accountType != null) {
            builder.appendQueryParameter("accountType", accountType);
        }

        String currencyType = sharedPrefs.getString("currencytype", null);
        if (currencyType != null) {
            builder.appendQueryParameter("currency", currencyType);
        }

        String msisdn = sharedPrefs.getString("msisdn", null);
        if (msisdn != null) {
            builder.appendQueryParameter("msisdn", msisdn);
        }

        return builder.toString();
    }


    /**
     * Fills an AppInfo from DeviceUtils, with DeviceOS fixed to "Android" and ActionExecuted set
     * to the caller's label.
     */
    private static NewUser.AppInfo getAppInfoJson(Context ctx, String action) {
        NewUser.AppInfo cfgApp = new NewUser.AppInfo();
        cfgApp.DeviceOS = "Android";
        cfgApp.DeviceOSVersion = DeviceUtils.getOsVersion();
        cfgApp.DeviceMake = DeviceUtils.getMake();
        cfgApp.DeviceModel = DeviceUtils.getModel();
        cfgApp.AppVersion = DeviceUtils.getAppVersion(ctx);
        cfgApp.DeviceLanguage = DeviceUtils.getDeviceLocale();
        cfgApp.AppLanguage = DeviceUtils.getAppLanguage(ctx);
        cfgApp.DevicePersistentID = DeviceUtils.getDeviceUniqueId(ctx);
        cfgApp.ActionExecuted = action;

        return cfgApp;
    }


    public static NewUser.AppInfo getAppInfoJsonForUpdate(Context ctx) {
        return getAppInfoJson(ctx, "Update");
    }


    public static NewUser.AppInfo getAppInfoJsonForLogin(Context ctx) {
        return getAppInfoJson(ctx, "Login");
    }

    public static NewUser.AppInfo getAppInfoJsonForSignup(Context ctx) {
        return getAppInfoJson(ctx, "Signup");
    }


    /**
     * A null context or URL is ignored; the intent has no FLAG_ACTIVITY_NEW_TASK, which Android
     * requires when starting from a non-Activity context.
     */
    public static void launchUrlInBrowser(Context ctx, String url) {
        if (ctx != null && url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ctx.startActivity(intent);
        }
    }
}
