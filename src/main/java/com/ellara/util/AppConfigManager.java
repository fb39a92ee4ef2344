/*
 * Fetches the app configuration from the server, applies its values to stored settings and the
 * shortcut store, saves it as JSON in an internal file, keeps it in memory and announces the
 * update with a local broadcast. The single instance's constructor loads the saved file, so
 * getAppConfig returns the last saved config, or an empty one, before any fetch. refresh replaces
 * it asynchronously. After a successful fetch, setAppConfig reconciles the selected local access
 * number and keeps one address-book contact, found by its website field, in line with the
 * configured bundle SMS number. All contact helpers go through the application's content resolver.
 */
package com.ellara.util;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.CarouselCommonPoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.AppConfig;
import com.ellara.comm.data.GenericResponse;
import com.ellara.comm.data.LocalAccessNumber;
import com.ellara.shortcuts.ShortcutStore;
import com.ellara.shortcuts.ShortcutStoreKt;
import com.ellara.util.log.Log;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Class to fetch and parse the App config from the
 * server, and write the instances to file so that
 * it can be accessed immediately for display purposes.
 */
public class AppConfigManager{

    /**
     * Name of the file in the app's internal files directory; refresh checks its modification time
     * and the constructor reads it back.
     */
    private static final String FILENAME = "appconfig.json";
    private static AppConfigManager singleton;
    /**
     * Holds the application context rather than the caller's, so the long-lived instance does not
     * pin an activity.
     */
    private Context mContext;
    private StorageAdapter mStorageAdapter;
    private Gson mGson;

    //Broadcast for app config download is successful.
    public static final String ACTION_UPDATED = "updated";

    /**
     * Creates the instance on the first call; later calls return it and ignore their context
     * argument.
     */
    public static AppConfigManager get(Context context){
        if (singleton == null){
            singleton = new AppConfigManager(context);
        }
        return singleton;
    }

    // Cache for reading the app config file from memory instead of disk if not changed.
    private AppConfig mAppConfig;

    /**
     * Never null once constructed, because the constructor falls back to an empty AppConfig and
     * setAppConfig is only given non-null payloads.
     */
    public AppConfig getAppConfig() {
        return mAppConfig;
    }

    /**
     * Launch a request to the server for AppConfig, unless the config file
     * was written less than 100 ms ago.
     * Response outcome:
     * - Webapp responds with AppConfig -> settings saved, file written, update broadcast
     * - Otherwise, fail silently
     */
    void refresh(){
    	
    	// A missing file always falls through to the request. An existing file modified, say, 40
    	// ms ago gives 40 < 100 and returns without a network call.
    	File configFile = new File ( mContext.getFilesDir() , FILENAME);
        if(configFile.exists()){
        	Long lastModified = System.currentTimeMillis() - configFile.lastModified();
        	
        	if(lastModified < 100) {
        		return;
        	}
        }
    	
    	// A Retrofit service with the common headers is built on every refresh, not cached.
    	RestAdapter adapter = RestAdapter.get(mContext);
        Retrofit retrofit = adapter.createRetrofitWithCommonHeaders();
        ApiEndpoints service = retrofit.create(ApiEndpoints.class);

        Call<GenericResponse<AppConfig>> call = service.getAppConfig();
        // The request runs asynchronously, so refresh returns before any setting is saved.
        call.enqueue(new Callback<GenericResponse<AppConfig>>() {
            @Override
            public void onResponse(Call<GenericResponse<AppConfig>> call,
                    Response<GenericResponse<AppConfig>> response) {
                // Any exception, for example a null nested section such as airtimeconfig or
                // refreshconfig, is logged and skips every later step. The file, broadcast and
                // in-memory cache are only updated when all earlier saves succeeded.
                try {
                    // A response with no body or no payload is ignored and leaves stored settings
                    // untouched.
                    if (response.body() != null && response.body().payload != null) {

                        AppConfig config = response.body().payload;
                        // postprocess runs before anything is saved, so stored values, the file
                        // and the cache all hold the processed config.
                        config.postprocess();

                        ShortcutStore shortcutStore = ShortcutStoreKt.createStore(mContext);

                        // Exclusions are saved before the default shortcuts.
                        shortcutStore.saveExclusiveShortcuts(config.exclusionShortcuts);

                        shortcutStore.saveShortcuts(config.defaultShortcuts);

                        //save isTopUp to storage adapter
                        mStorageAdapter.saveBoolean("availableAirTimeOptions_isTopUP",config.airtimeconfig.isTopup);

                        //save isDataBundles to storage adapter
                        mStorageAdapter.saveBoolean("availableAirTimeOptions_isDataBundle", config.airtimeconfig.isDatabundle);

                        //save SIP call IPv6 lock flag
                        mStorageAdapter.saveBoolean("isSIPCallLockedIPV6", config.isSIPCallLockedIPV6);

                        //save IPv6 message display flag
                        mStorageAdapter.saveBoolean("isIPV6MsgDisplay", config.isIPV6MsgDisplay);

                        //app2app call address
                        mStorageAdapter.saveApp2AppCallingSettings("app2appCallingSettings_isTLS", config.app2appCallServerDetails.isTLS.toString());
                        // Port and URL are stored as received, while the TLS flag is turned into a
                        // string first.
                        mStorageAdapter.saveApp2AppCallingSettings("app2appCallingSettings_port", config.app2appCallServerDetails.port);
                        mStorageAdapter.saveApp2AppCallingSettings("app2appCallingSettings_url", config.app2appCallServerDetails.url);

                        //Update topUp Versions
                        int storageVersion=mStorageAdapter.getVersion("availableTopUpScreenOptions_updateVersion");
                        // The update flag is set and the stored version raised only when the
                        // server's version is strictly greater. With 3 stored, server 4 flags an
                        // update and stores 4, while server 3 changes nothing. The flag is never
                        // cleared here.
                        if (config.refreshconfig.topupbuttons > storageVersion){
                            mStorageAdapter.saveBoolean("availableTopUpScreenOptions_isUpdateAvailable",true);
                            mStorageAdapter.saveVersion("availableTopUpScreenOptions_updateVersion",config.refreshconfig.topupbuttons);
                        }

                        //Update StartUp Versions
                        storageVersion = mStorageAdapter.getVersion("startUpContent_updateVersion");
                        // Same version gate as above for startup content; a newer version also
                        // refreshes the carousel wheel content.
                        if (config.refreshconfig.startupoptions > storageVersion){
                            mStorageAdapter.saveBoolean("startUpContent_isUpdateAvailable", true);
                            mStorageAdapter.saveVersion("startUpContent_updateVersion", config.refreshconfig.startupoptions);
                            CarouselCommonPoints.updateCarouselWheelContent(mContext);
                        }

                        // Write to file
                        String jsonConfig = mGson.toJson(config);
                        // Written after all settings are saved, so the next construction loads
                        // this config from disk.
                        InternalStorage.writeBytesToFile(mContext, jsonConfig.getBytes(), FILENAME);
                        // Broadcast
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(ACTION_UPDATED));

                        // Done last, so the cache, access-number selection and bundle contact only
                        // change for a config that passed every earlier step.
                        setAppConfig(config);
                    }
                } catch (Exception e) {
                    Log.d("AppConfigManager",e.toString());
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<AppConfig>> call, Throwable e) {
                            
            }
            
        });
    }
    
    /**
     * Reads the saved file if present. The null check below covers both a missing file and a parse
     * that yields null, so mAppConfig is always set.
     */
    private AppConfigManager(Context context){
        mContext = context.getApplicationContext();
        mStorageAdapter = StorageAdapter.get(mContext);
        mGson = new GsonBuilder().create();
        boolean configExists = InternalStorage.resourceExistsInternalStorage(context, FILENAME);
        
        if (configExists){
            mAppConfig = mGson.fromJson(InternalStorage.readContentsFromFile(context,FILENAME), AppConfig.class);
        }
        if (mAppConfig == null){
            mAppConfig = new AppConfig();
        }
    }

    /**
     * If the config lists access numbers and the saved selection is not among them (including when
     * none is saved), the first entry becomes selected. The match relies on LocalAccessNumber
     * equality. A null or empty list clears the saved selection settings.
     */
    private void setAppConfig(@NotNull AppConfig config) {
        mAppConfig = config;

        StorageAdapter storageAdapter = StorageAdapter.get(mContext);

        LocalAccessNumber selectNumber = storageAdapter.getSelectedLocalAccessNumber();

        if (config.localAccessNumbers != null && config.localAccessNumbers.size() > 0) {
            if (!config.localAccessNumbers.contains(selectNumber)) {
                // Select the first one.
                storageAdapter.saveSelectedLocalAccessNumber(config.localAccessNumbers.get(0));
            }
        } else {
            // No local access numbers are presented.
            storageAdapter.removeLocalAccessNumberSettings();
        }

        // Keep the bundle SMS contact in the address book in sync with the config.
        updateBundleSmsContact(config.bundleSmsNumber, storageAdapter);
    }

    /**
     * Finds the contact by its website URL, then handles four cases. An empty number deletes any
     * existing contact. With no existing contact, a new one is added. An existing contact with a
     * different number is deleted and re-added. The same number leaves it alone. The stored ID is
     * refreshed at each step.
     */
    private void updateBundleSmsContact(String bundleSmsNumber, StorageAdapter storageAdapter) {
        String name = mContext.getString(R.string.talk_home_app_bundles_contact_name);
        String url = "http://www.app-bundles.example/bundles.jsp";

        String mContactId = findContactWithWebsite(url);

        // Records the current ID before any change, so the stored ID matches the address book even
        // when nothing else happens.
        storageAdapter.setBundlesContactID(mContactId);

        if (TextUtils.isEmpty(bundleSmsNumber)) {
            // Delete contact
            if (mContactId != null) {
                deleteContact(mContactId);
                storageAdapter.setBundlesContactID(null);
            }
        } else {
            if (mContactId == null) {
                // Add new bundleSmsNumber
                addContact(name, bundleSmsNumber, url);
                // addContact returns no ID, so the contact is looked up again; the result is null
                // if the batch failed.
                mContactId = findContactWithWebsite(url);
                storageAdapter.setBundlesContactID(mContactId);
            } else {
                String bundle = getContactPhoneNumber(mContactId);
                // TextUtils.equals treats two nulls as equal. A contact without a phone row yields
                // null, which differs from a non-empty number, so that contact gets replaced.
                if (!TextUtils.equals(bundle, bundleSmsNumber)) {
                    deleteContact(mContactId);
                    addContact(name, bundleSmsNumber, url);
                    // Find new contact and set new contact's ID
                    mContactId = findContactWithWebsite(url);
                    storageAdapter.setBundlesContactID(mContactId);
                }
            }
        }
    }

    /**
     * Returns the raw contact ID of the first data row with the website MIME type and exactly this
     * URL, or null if there is no match or the query returns no cursor.
     */
    private String findContactWithWebsite(@NotNull String url) {
        Cursor cursor = getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Website.RAW_CONTACT_ID},
                ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.CommonDataKinds.Website.URL + " = ?",
                new String[]{ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, url},
                null);

        if (cursor == null) {
            return null;
        }

        String contactId = null;
        if (cursor.moveToFirst()) {
            contactId = cursor.getString(0);
        }
        cursor.close();

        return contactId;
    }

    /**
     * Returns the first non-null phone number of the given raw contact, or null.
     */
    private String getContactPhoneNumber(@NotNull String contactId) {
        Cursor cursor = getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + " = ?",
                new String[]{contactId},
                null
        );

        if (cursor == null) {
            return null;
        }

        String number = null;
        // Rows whose number is null are skipped, not returned.
        while (number == null && cursor.moveToNext()) {
            number = cursor.getString(0);
        }

        cursor.close();

        return number;
    }

    /**
     * Resolves the raw contact ID to a lookup key, then to the aggregate contact, and deletes that
     * contact. Only the first matching row is used.
     */
    private void deleteContact(@NotNull String contactId) {
        Cursor cursor = getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.LOOKUP_KEY},
                ContactsContract.Data.RAW_CONTACT_ID + " = ?",
                new String[]{contactId},
                null
        );

        if (cursor == null) {
            return;
        }

        if (cursor.moveToNext()) {
            String lookupKey = cursor.getString(0);
            Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey);
            uri = ContactsContract.Contacts.lookupContact(getContentResolver(), uri);
            getContentResolver().delete(uri, null, null);
        }

        cursor.close();
    }

    /**
     * Inserts the contact in one batch: a raw contact with no account, then name, phone and
     * website rows. Each of these takes its RAW_CONTACT_ID from operation 0's result. The website
     * row is what findContactWithWebsite later matches on. A failed batch is printed and
     * swallowed.
     */
    private void addContact(@NotNull String name, @NotNull String phoneNumber, @NotNull String website) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation
                .newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        operations.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());

        operations.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
                .build());

        operations.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Website.URL, website)
                .withValue(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE)
                .build());

        try {
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    public ContentResolver getContentResolver() {
        return mContext.getContentResolver();
    }
}
