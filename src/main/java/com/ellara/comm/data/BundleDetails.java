/*
 * Response whose payload key holds a single BundleData entry alongside status and message.
 */
package com.ellara.comm.data;

import com.google.gson.annotations.SerializedName;

public class BundleDetails {

    public String status;
    public String message;

    @SerializedName("payload")
    public BundleData bundleData;

}
