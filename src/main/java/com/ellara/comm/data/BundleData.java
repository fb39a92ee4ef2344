/*
 * Describes a bundle with details and destination lists, passed between components as a
 * Parcelable. Both parcel methods handle id, name, price, details, then destinations, and that
 * order must match on both sides or fields shift into one another. Only the Parcel constructor
 * exists, so instances come from CREATOR or from parsing a BundleDetails payload.
 */
package com.ellara.comm.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BundleData implements Parcelable {
    public String id;
    public String name;
    public String price;
    public List<String> details;
    public List<String> destinations;

    private BundleData(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeStringList(details);
        dest.writeStringList(destinations);
    }

    public void readFromParcel(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readString();

        // Each list must exist before readStringList can fill it; the capacity of three is only a
        // sizing hint.
        if(details == null)
            details = new ArrayList<String>(3);
        in.readStringList(details);

        if(destinations == null)
            destinations = new ArrayList<String>();
        in.readStringList(destinations);
    }

    public static final Creator<BundleData> CREATOR = new Creator<BundleData>() {
        @Override
        public BundleData createFromParcel(Parcel source) {
            return new BundleData(source);
        }

        @Override
        public BundleData[] newArray(int size) {
            return new BundleData[size];
        }
    };
}
