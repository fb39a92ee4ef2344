/*
 * A bundle offer for one destination, mapped by Gson from JSON keys that mix camelCase and
 * snake_case names. Unlike DestinationModel, its hasBundles and hasOffers flags are kept as raw
 * strings, so callers must interpret their text themselves. asBundle turns the record into the
 * shared Bundle data type, copying only the identifier, name and price.
 */
package com.ellara.ui.topbundles;

import com.google.gson.annotations.SerializedName;
import com.ellara.comm.data.Bundle;

public class TopBundle {

    @SerializedName("flagImageUrl")
    private String flagImageUrl;
    /**
     * Kept as a String, not a boolean, so whatever text the JSON holds reaches callers unchanged.
     */
    @SerializedName("hasBundles")
    private String hasBundles;
    @SerializedName("hasOffers")
    private String hasOffers;

    @SerializedName("bundleid")
    private String bundleId;
    @SerializedName("dest_country_name")
    private String destCountryName;
    @SerializedName("dest_iso_code")
    private String destIsoCode;
    @SerializedName("bundle_name")
    private String bundleName;
    /**
     * Price, minutes and days all stay as strings, so any arithmetic on them needs parsing by the
     * caller.
     */
    @SerializedName("bundle_price")
    private String bundlePrice;
    @SerializedName("bundle_minutes")
    private String bundleMinutes;
    @SerializedName("bundle_days")
    private String bundleDays;

    public String getFlagImageUrl() {
        return flagImageUrl;
    }

    public void setFlagImageUrl(String flagImageUrl) {
        this.flagImageUrl = flagImageUrl;
    }

    public String getHasBundles() {
        return hasBundles;
    }

    public void setHasBundles(String hasBundles) {
        this.hasBundles = hasBundles;
    }

    public String getHasOffers() {
        return hasOffers;
    }

    public void setHasOffers(String hasOffers) {
        this.hasOffers = hasOffers;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getDestCountryName() {
        return destCountryName;
    }

    public void setDestCountryName(String destCountryName) {
        this.destCountryName = destCountryName;
    }

    public String getDestIsoCode() {
        return destIsoCode;
    }

    public void setDestIsoCode(String destIsoCode) {
        this.destIsoCode = destIsoCode;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getBundlePrice() {
        return bundlePrice;
    }

    public void setBundlePrice(String bundlePrice) {
        this.bundlePrice = bundlePrice;
    }

    public String getBundleMinutes() {
        return bundleMinutes;
    }

    public void setBundleMinutes(String bundleMinutes) {
        this.bundleMinutes = bundleMinutes;
    }

    public String getBundleDays() {
        return bundleDays;
    }

    public void setBundleDays(String bundleDays) {
        this.bundleDays = bundleDays;
    }

    /**
     * Builds a fresh Bundle from bundleId, bundleName and bundlePrice only; the flag image,
     * destination fields, minutes and days are not carried over, and nulls are copied as nulls.
     */
    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        bundle.id = bundleId;
        bundle.name = bundleName;
        bundle.price = bundlePrice;
        return bundle;
    }
}
