package com.ellara.comm.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One named rate with a peak and an off-peak price, all as text.
 */
public class RateData implements Parcelable {
    public String name;
    public String price;
    public String offpeakPrice;

    public RateData() {
    }

    /**
     * offpeakPrice has no getter or setter; it is read and written through the public field.
     */
    public RateData(String name, String price, String offpeakPrice) {
        this.name = name;
        this.price = price;
        this.offpeakPrice = offpeakPrice;
    }

    /**
     * Gets name of the rate.
     *
     * @return this rate name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the rate.
     *
     * @param name rate name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets price of data rate.
     *
     * @return returns price of data rate
     */
    public String getPrice() {
        return price;
    }

    /**
     * Sets price of data rate.
     *
     * @param price price of the rate
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Private. Parcels are read through CREATOR.
     */
    private RateData(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(offpeakPrice);
    }

    public void readFromParcel(Parcel in) {
        name = in.readString();
        price = in.readString();
        offpeakPrice = in.readString();
    }

    public static final Parcelable.Creator<RateData> CREATOR = new Parcelable.Creator<RateData>() {
        public RateData createFromParcel(Parcel in) {
            return new RateData(in);
        }

        public RateData[] newArray(int size) {
            return new RateData[size];
        }
    };
}
