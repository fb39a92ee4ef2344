/*
 * A name, value and unit triple that can be written to and rebuilt from a Parcel, always with the
 * three strings in the same order. MyBundle holds a list of these.
 */
package com.ellara.comm.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BundleDataDetails implements Parcelable {
    public String name;
    public String value;
    public String unit;

    private BundleDataDetails(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match readFromParcel: name, value, unit; swapping either side would put a
     * value in the unit field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(unit);
    }

    public void readFromParcel(Parcel in) {
        name = in.readString();
        value = in.readString();
        unit = in.readString();
    }

    public static final Creator<BundleDataDetails> CREATOR = new Creator<BundleDataDetails>() {
        @Override
        public BundleDataDetails createFromParcel(Parcel source) {
            return new BundleDataDetails(source);
        }

        @Override
        public BundleDataDetails[] newArray(int size) {
            return new BundleDataDetails[size];
        }
    };
}
