/*
 * Mirrors the device address book into the Realm Contact table. onHandleIntent reads every system
 * contact that has a phone number through getContactFromCursor, upserts them with saveToDatabase,
 * then deletes each stored contact whose id no longer appears in the system list. A partial wake
 * lock keeps the CPU running for up to ten minutes, and the Realm opened at the start is closed on
 * both the no-permission and the completed path.
 */
package com.ellara.contactsyn;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;

import com.ellara.util.Logger;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactSyncService extends IntentService {

    public ContactSyncService() {
        super("ContactSyncService");
    }


    /**
     * Runs on the IntentService worker thread, one intent at a time, so the blocking queries here
     * stay off the UI thread.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        Realm realm = Realm.getDefaultInstance();
        final boolean hasPermission = UiUtils.hasReadContactsPermission(this);

        // Without the contacts permission the query would fail, so the pass stops and closes the
        // Realm it opened.
        if(!hasPermission) {
            Logger.d(this, "%s", "Service aborted. No contact permission is granted.");
            realm.close();
            return;
        }

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        PowerManager.WakeLock wl = null;

        if (pm != null) {
            wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Ellara:SyncLock");
        }
        if (wl != null) {
            // The timeout releases the lock by itself if the pass runs past ten minutes (600000
            // ms).
            wl.acquire(10*60*1000L /*10 minutes*/);
        }

        List<Contact> contactsSystem = new ArrayList<>();
        // Keyed by contact id so the stale check below is one hash lookup per stored contact.
        Map<String, Contact> contactsSystemHash = new HashMap<>();

        // Syncing all contacts from system
        Cursor cursorSystem = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (cursorSystem != null) {
            if (cursorSystem.moveToFirst()) {

                do {
                    Contact contact = getContactFromCursor(cursorSystem);
                    // Contacts without a phone number come back null and stay out of both the list
                    // and the map, so any stored copy of them is deleted below.
                    if (contact != null) {
                        contactsSystem.add(contact);
                        contactsSystemHash.put(contact.realmGet$id(), contact);
                    }
                } while (cursorSystem.moveToNext());
            }
            cursorSystem.close();
        }

        // Retrieve all contacts from local database

        RealmResults<Contact> contacts = realm.where(Contact.class).findAll();

        // Update local contacts with new insertions
        saveToDatabase(contactsSystem, realm);

        // Remove stale contacts from local

        List<Contact> localCopy = realm.copyFromRealm(contacts);

        // Loops over an unmanaged copy, so deleting rows inside the loop does not change the
        // collection being iterated; each missing id gets its own transaction.
        for(final Contact c : localCopy) {
            if(contactsSystemHash.get(c.realmGet$id()) == null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.where(Contact.class).equalTo("id", c.realmGet$id()).findAll().deleteAllFromRealm();
                    }
                });
            }
        }

        Logger.d(this, "%s", "Service completed. Updating status");
        // The lock may already have been released by its timeout, and releasing a lock that is not
        // held throws, hence the isHeld check.
        if(wl != null && wl.isHeld()) {
            Logger.d(this, "%s", "Releasing wakelock.");
            wl.release();
        }
        realm.close();
    }


    private void syncChangedContacts() {

        // Devices passing the SDK check query by the last-updated timestamp column; others take
        // the full-read path in synOnOlderDevices.
        if (Utils.isSdkGreaterThan18()) {
            Logger.d(this, "%s", "Syncing changed contacts to local store");
            Realm realm = Realm.getDefaultInstance();
            RealmResults<Contact> contacts = realm.where(Contact.class).findAll();
            contacts.sort("lastUpdated", Sort.DESCENDING);

            long tsLong = 0;

            // Selects contacts updated after tsLong; with tsLong at zero every contact with a
            // positive last-updated time matches.
            Cursor cursorContacts = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    null, ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP + " > ?",
                    new String[]{String.valueOf(tsLong)}, null);

            if (cursorContacts != null) {

                List<Contact> tmpContactList = new ArrayList<>();

                if (cursorContacts.moveToFirst()) {

                    do {
                        Contact contact = getContactFromCursor(cursorContacts);
                        if (contact != null) {
                            tmpContactList.add(contact);
                        }
                    } while (cursorContacts.moveToNext());
                } else {
                    Logger.d(this, "%s", "All OK! No updated contacts found.");
                }
                cursorContacts.close();
            }
        } else {
            synOnOlderDevices();
        }
    }

    private void synOnOlderDevices() {

        // Collects every system contact that has a phone number, in display-name order.
        List<Contact> contactsSystem = new ArrayList<>();
        // Syncing all contacts from system
        Cursor cursorSystem = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (cursorSystem != null) {
            if (cursorSystem.moveToFirst()) {

                do {
                    Contact contact = getContactFromCursor(cursorSystem);
                    if (contact != null) {
                        contactsSystem.add(contact);
                    }
                } while (cursorSystem.moveToNext());
            }
            cursorSystem.close();
        }
        // Retrieve all contacts from local database

        Realm realm = Realm.getDefaultInstance();
        RealmResults<Contact> contacts = realm.where(Contact.class).findAll();
        for(Contact contact : contactsSystem) {

        }
    }

    /**
     * Writes the whole list in one transaction; insertOrUpdate matches rows by the id primary key,
     * so re-syncing a contact overwrites it rather than adding a copy. An exception is printed and
     * not rethrown, so onHandleIntent still goes on to the stale-contact removal.
     */
    public void saveToDatabase(final List<Contact> contacts, Realm realm) {
        try {
            realm.beginTransaction();
            realm.insertOrUpdate(contacts);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an unmanaged Contact from the current contacts row plus its phone rows, or returns
     * null when HAS_PHONE_NUMBER is 0; the caller's cursor is not moved.
     */
    private Contact getContactFromCursor(Cursor cursor) {

        Contact contact = null;

        int hasPhoneNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));

        if (hasPhoneNumber > 0) {
            contact = new Contact();
            contact.realmSet$id(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID)));
            contact.realmSet$name(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
            contact.realmSet$imageUri(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)));

            Utils.isSdkGreaterThan18();

            // One extra query per contact fetches its phone rows by CONTACT_ID.
            Cursor pCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contact.realmGet$id()}, null);
            if (pCursor != null) {
                if (pCursor.moveToFirst()) {

                    do {
                        String number = pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        int type = pCursor.getInt(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        // The check only sets the flag when a number equals the display name; it
                        // never clears it.
                        if(number.equals(contact.realmGet$name()) && !contact.realmGet$hasNoName()) {
                            contact.realmSet$hasNoName(true);
                        }
                        // A later row of the same type overwrites an earlier one, so with two
                        // mobile numbers only the one read last is kept, and every type other than
                        // mobile, home or work shares the other field.
                        switch (type) {
                            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                contact.realmSet$mobile(number);
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                contact.realmSet$home(number);
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                contact.realmSet$work(number);
                                break;
                            default:
                                contact.realmSet$other(number);
                        }

                    } while(pCursor.moveToNext());
                }
                pCursor.close();
            }
        }
        return contact;
    }
}
