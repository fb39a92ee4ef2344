/*
 * A destination's rates, SMS bundle fields and flag image, passed between components as a
 * Parcelable. writeToParcel writes id, destination, flag URL, off-peak flag, both SMS strings,
 * then the rate array, and readFromParcel reads them in that exact order. An empty or null rate
 * list is written as a null array, so a Rate built from the Parcel then has rates null.
 */
package com.ellara.comm.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Rate implements Parcelable {
    public String id;
    public String destination;
    public List<RateData> rates;
    public String bundlesms;
    public String bundlesmstitle;
    public boolean showOffpeak;
    @SerializedName("flagImageUrl")
    public String flagImageUrl;

    private Rate(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(destination);
        dest.writeString(flagImageUrl);
        // The flag goes as int 1 or 0 and reads back true only for 1.
        dest.writeInt(showOffpeak ? 1 : 0);
        dest.writeString(bundlesms);
        dest.writeString(bundlesmstitle);

        if(rates != null && rates.size() > 0) {
            RateData[] rs = new RateData[rates.size()];
            dest.writeTypedArray(rates.toArray(rs), flags);
        } else {
            // readFromParcel always expects the array entry
            dest.writeTypedArray(null, flags);
        }
    }

    public void readFromParcel(Parcel in) {
        id = in.readString();
        destination = in.readString();
        flagImageUrl = in.readString();
        showOffpeak = in.readInt() == 1;
        bundlesms = in.readString();
        bundlesmstitle = in.readString();

        // Entries are appended to any existing list, and a list with room for five is created only
        // when the array has items.
        RateData[] rs = in.createTypedArray(RateData.CREATOR);
        if(rs!= null && rs.length > 0) {
            for (RateData rate : rs) {
                if (rates == null)
                    rates = new ArrayList<RateData>(5);
                rates.add(rate);
            }
        }
    }

    public static final Parcelable.Creator<Rate> CREATOR = new Parcelable.Creator<Rate>() {
        public Rate createFromParcel(Parcel in) {
            return new Rate(in);
        }

        public Rate[] newArray(int size) {
            return new Rate[size];
        }
    };
}
