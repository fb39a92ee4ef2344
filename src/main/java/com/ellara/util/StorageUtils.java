/*
 * Keeps two static in-memory maps keyed by string, one for strings and one for any object, and
 * offers helpers that read and write string values in a given SharedPreferences. Writes with a
 * null key or value are silently dropped, so neither map ever holds null, and reads with a null
 * key give null or false. StorageAdapter writes the same value through both paths, so it can be
 * read from memory or from preferences.
 */
package com.ellara.util;

import android.content.SharedPreferences;

import java.util.HashMap;

public class StorageUtils {

    public static final String CACHE_KEY_AIRTIME_PROVIDER = "cache_key_airtime_provider";
    public static final String CACHE_KEY_AIRTIME_PROVIDER_PRODUCT = "cache_key_airtime_provider_product";
    public static final String CACHE_KEY_INCOMING_CALL = "cache_key_incoming_call";
    public static final String CACHE_KEY_WAITING_FOR_LEG_B = "cache_key_waiting_leg_b";

    public static final String STORAGE_KEY_APP_VERSION = "storage_key_app_version";
    public static final String STORAGE_KEY_DEVICE_OS_VERSION = "storage_key_device_os_version";

    /**
     * Shared by every caller in the process; entries last until removed or until the process ends.
     */
    private static HashMap<String, String> sStringCache = new HashMap<String, String>();
    private static HashMap<String, Object> sObjectCache = new HashMap<String, Object>();

    public static void addObjectToCache(String pKey, Object pValue){
        if(pKey==null || pValue==null){return;}
        sObjectCache.put(pKey,pValue);
    }

    public static Object getObjectFromCache(String pKey){
        if(pKey==null){return null;}
        return sObjectCache.get(pKey);
    }

    public static void removeObjectFromCache(String pKey){
        if(pKey==null){return;}
        sObjectCache.remove(pKey);
    }

    public static void addStringToCache(String pKey, String pValue){
        if(pKey==null || pValue==null){return;}
        sStringCache.put(pKey,pValue);
    }

    public static String getStringFromCache(String pKey){
        if(pKey==null){return null;}
        return sStringCache.get(pKey);
    }

    public static void removeStringFromCache(String pKey){
        if(pKey==null){return;}
        sStringCache.remove(pKey);
    }

    /**
     * True only when a value is cached under pKey and equals pValue; a missing key gives false.
     */
    public static boolean keyValueExistInCache(String pKey, String pValue){
        if(pKey==null || pValue==null){return false;}
        String foundValue = sStringCache.get(pKey);
        if(foundValue!=null && pValue.equals(foundValue)){
            return true;
        }else{
            return false;
        }
    }

    public static void addToPersistentStorage(SharedPreferences pSharedPrefs, String pKey, String pValue){
        if(pSharedPrefs==null || pKey==null || pValue==null){return;}
        SharedPreferences.Editor editor = pSharedPrefs.edit();
        editor.putString(pKey,pValue);
        // commit writes synchronously and waits for the disk write, unlike the apply calls in
        // StorageAdapter; its boolean result is ignored.
        editor.commit();
    }

    public static String getFromPersistentStorage(SharedPreferences pSharedPrefs, String pKey){
        if(pSharedPrefs==null || pKey==null){return null;}
        // A key that was never stored gives null.
        return pSharedPrefs.getString(pKey,null);
    }

    /**
     * Same check as keyValueExistInCache, but against the stored preferences instead of the
     * in-memory map.
     */
    public static boolean keyValueExistInPersistentStorage(SharedPreferences pSharedPrefs, String pKey, String pValue){
        if(pSharedPrefs==null || pKey==null || pValue==null){return false;}
        String foundValue = pSharedPrefs.getString(pKey,null);
        if(foundValue!=null && pValue.equals(foundValue)){
            return true;
        }else{
            return false;
        }
    }
}
