/*
 * One destination with a name, a flag image URL, and flags for whether offers or bundles exist.
 */
package com.ellara.comm.data;

import com.google.gson.annotations.SerializedName;

public class Destination {
    public String id;
    public String name;
    public String flagImageUrl;

    @SerializedName("hasOffers")
    public boolean hasOffers;

    @SerializedName("hasBundles")
    public boolean hasBundles;
}
