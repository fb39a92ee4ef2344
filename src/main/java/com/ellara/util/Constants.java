/*
 * Shared lists for default and exclusive shortcuts, plus the preference key names under which
 * click counts are stored for each menu item.
 */
package com.ellara.util;

import com.ellara.shortcuts.DefaultShortcut;

import java.util.ArrayList;
import java.util.List;

/**
 * Provide global constants
 */

public class Constants {

    /**
     * Static, mutable and empty at start; these lists are shared across the process with no
     * synchronisation.
     */
    public static List<DefaultShortcut> objListDefaultShortCuts = new ArrayList<>();
    public static List<String> objListExclusiveShortCuts = new ArrayList<>();

    //Menu Item Constants For Clicks
    public static String PREF_KEY_ClickCount_promotions = "clickCountPromotions";
    /**
     * These keys are non-final, so any code can reassign them and change where counts are read and
     * written.
     */
    public static String PREF_KEY_ClickCount_call = "clickCountCall";
    public static String PREF_KEY_ClickCount_message = "clickCountMessage";
    public static String PREF_KEY_ClickCount_topup = "clickCountTopup";
    public static String PREF_KEY_ClickCount_bundles = "clickCountBundles";
    public static String PREF_KEY_ClickCount_rates = "clickCountRates";
    public static String PREF_KEY_ClickCount_help = "clickCountHelp";
    public static String PREF_KEY_ClickCount_account = "clickCountAccount";
    public static String PREF_KEY_ClickCount_plusone = "clickCountPlusone";
    public static String PREF_KEY_ClickCount_settings = "clickCountSettings";
    public static String PREF_KEY_ClickCount_transfer = "clickCountTransfer";
    public static String PREF_KEY_ClickCount_invite = "clickCountInvite";

}
