/*
 * A purchasable bundle that can travel through an Android Parcel. writeToParcel and readFromParcel
 * must handle id, name, price and details in the same order, and CREATOR rebuilds instances
 * through the private Parcel constructor.
 */
package com.ellara.comm.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Bundle implements Parcelable {
    public String name;
    public String price;
    public List<String> details;
    public String id;

    public Bundle() {
    }

    private Bundle(Parcel in) {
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
    }

    public void readFromParcel(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readString();

        // readStringList needs a non-null list to fill, so one is created when details is null.
        if(details == null)
            details = new ArrayList<String>();
        in.readStringList(details);
    }

    public static final Parcelable.Creator<Bundle> CREATOR = new Creator<Bundle>() {
        @Override
        public Bundle createFromParcel(Parcel source) {
            return new Bundle(source);
        }

        @Override
        public Bundle[] newArray(int size) {
            return new Bundle[size];
        }
    };
}
