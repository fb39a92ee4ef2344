/*
 * A destination record, filled from JSON through Gson field names, that can also travel between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * fields in the same sequence, because a Parcel has no field names and values are read back purely
 * by position. The three price getters search the rates list by rate name and return the first
 * matching price, or an empty string when no rate matches.
 */
package com.ellara.ui.topbundles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ellara.comm.data.RateData;

import java.util.List;

public class DestinationModel implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("flagImageUrl")
    private String flagImageUrl;
    @SerializedName("hasBundles")
    private boolean hasBundles;
    @SerializedName("hasOffers")
    private boolean hasOffers;
    @SerializedName("isoCode")
    private String isoCode;
    @SerializedName("showOffpeak")
    private boolean showOffPeak;

    /**
     * Holds per-type prices; getSms, getMobile and getLandLine require it to be non-null, since
     * each loop dereferences it directly.
     */
    @SerializedName("rates")
    private List<RateData> rates;

    public DestinationModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: three strings, two flag bytes,
     * the ISO string, one flag byte, then the typed list; reordering either side shifts every
     * later value.
     */
    protected DestinationModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        flagImageUrl = in.readString();
        // Booleans travel as one byte, where any non-zero value reads back as true, matching the
        // 1/0 written in writeToParcel.
        hasBundles = in.readByte() != 0;
        hasOffers = in.readByte() != 0;
        isoCode = in.readString();
        showOffPeak = in.readByte() != 0;
        // Rebuilds the list through RateData's own CREATOR, so RateData must itself be Parcelable
        // with a matching read and write order.
        rates = in.createTypedArrayList(RateData.CREATOR);
    }

    public static final Creator<DestinationModel> CREATOR = new Creator<DestinationModel>() {
        @Override
        public DestinationModel createFromParcel(Parcel in) {
            return new DestinationModel(in);
        }

        @Override
        public DestinationModel[] newArray(int size) {
            return new DestinationModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlagImageUrl() {
        return flagImageUrl;
    }

    public void setFlagImageUrl(String flagImageUrl) {
        this.flagImageUrl = flagImageUrl;
    }

    public boolean isHasBundles() {
        return hasBundles;
    }

    public void setHasBundles(boolean hasBundles) {
        this.hasBundles = hasBundles;
    }

    public boolean isHasOffers() {
        return hasOffers;
    }

    public void setHasOffers(boolean hasOffers) {
        this.hasOffers = hasOffers;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public boolean isShowOffPeak() {
        return showOffPeak;
    }

    public void setShowOffPeak(boolean showOffPeak) {
        this.showOffPeak = showOffPeak;
    }

    public List<RateData> getRates() {
        return rates;
    }

    /**
     * The name match ignores case, so a rate named "SMS" with price "0.05" returns "0.05"; if two
     * rates match, only the first one's price is returned.
     */
    public String getSms() {
        for (RateData rate : rates) {
            if ("sms".equalsIgnoreCase(rate.getName())) {
                return rate.getPrice();
            }
        }
        // An empty string rather than null lets callers put the result straight into text without
        // a null check.
        return "";
    }

    public String getMobile() {
        for (RateData rate : rates) {
            if ("mobile".equalsIgnoreCase(rate.getName())) {
                return rate.getPrice();
            }
        }
        return "";
    }

    public String getLandLine() {
        for (RateData rate : rates) {
            if ("landline".equalsIgnoreCase(rate.getName())) {
                return rate.getPrice();
            }
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(flagImageUrl);
        // Writes 1 for true and 0 for false, one byte each, which the Parcel constructor turns
        // back into booleans.
        dest.writeByte((byte) (hasBundles ? 1 : 0));
        dest.writeByte((byte) (hasOffers ? 1 : 0));
        dest.writeString(isoCode);
        dest.writeByte((byte) (showOffPeak ? 1 : 0));
        dest.writeTypedList(rates);
    }

}
