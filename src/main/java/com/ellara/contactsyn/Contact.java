/*
 * Realm-stored contact record that can also be passed between components as a Parcelable. Each
 * field is read and written through the realmGet$ and realmSet$ accessors of Realm's proxy
 * interface, which a managed proxy overrides to reach the database; the parcel constructor and
 * writeToParcel use the same accessors and must keep one field order. Contacts with the same id
 * are the same row, so id is the key the sync service merges and deletes by.
 */
package com.ellara.contactsyn;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.ContactRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Contact extends RealmObject implements RealmModel, Parcelable, ContactRealmProxyInterface {

    /**
     * Primary key; insertOrUpdate replaces an existing row with the same id instead of adding a
     * duplicate.
     */
    @PrimaryKey
    public String id;
    public String mobile;
    public String home;
    public String work;
    public String other;
    public String name;
    public String imageUri;
    public boolean isOnline;
    public int countryCode;
    /**
     * True when the display name equals one of the contact's numbers, as set during sync.
     */
    public boolean hasNoName;

    /**
     * No-argument constructor Realm needs; a generated proxy first gets its object context
     * injected so the following setter works on it.
     */
    public Contact() {
        //required by realm
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$hasNoName(false);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: seven strings, the int country
     * code, then hasNoName and isOnline as bytes, nonzero meaning true; changing one side without
     * the other shifts every later value.
     */
    protected Contact(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$hasNoName(false);
        realmSet$id(in.readString());
        realmSet$mobile(in.readString());
        realmSet$home(in.readString());
        realmSet$work(in.readString());
        realmSet$other(in.readString());
        realmSet$name(in.readString());
        realmSet$imageUri(in.readString());
        realmSet$countryCode(in.readInt());
        realmSet$hasNoName(in.readByte() != 0);
        realmSet$isOnline(in.readByte() != 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$mobile());
        dest.writeString(realmGet$home());
        dest.writeString(realmGet$work());
        dest.writeString(realmGet$other());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$imageUri());
        dest.writeInt(realmGet$countryCode());
        // Booleans go as single bytes, 1 for true and 0 for false.
        dest.writeByte((byte) (realmGet$hasNoName() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isOnline() ? 1 : 0));
    }

    /**
     * Lets Android rebuild Contact objects and arrays from a parcel.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @Override
    public int realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public boolean realmGet$hasNoName() {
        return hasNoName;
    }

    @Override
    public String realmGet$home() {
        return home;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUri() {
        return imageUri;
    }

    @Override
    public boolean realmGet$isOnline() {
        return isOnline;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$other() {
        return other;
    }

    @Override
    public String realmGet$work() {
        return work;
    }

    @Override
    public void realmSet$countryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void realmSet$hasNoName(boolean hasNoName) {
        this.hasNoName = hasNoName;
    }

    @Override
    public void realmSet$home(String home) {
        this.home = home;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public void realmSet$isOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$other(String other) {
        this.other = other;
    }

    @Override
    public void realmSet$work(String work) {
        this.work = work;
    }
}
