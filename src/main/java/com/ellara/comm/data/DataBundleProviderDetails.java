/*
 * Models a response listing data bundle operators, where the JSON payload is the operator array
 * itself rather than an object around it. Each operator carries country, API type and icon fields,
 * a transaction reference read under a different JSON key, and a list of products. Product prices,
 * minutes, SMS counts, social data and expiry all arrive as strings, so any arithmetic needs
 * parsing first.
 */
package com.ellara.comm.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DataBundleProviderDetails {

    public String status;
    public String message;

    @SerializedName("payload")
    public List<DataBundleProviderData> dataBundleProviderData;

    public static class DataBundleProviderData implements Serializable {
        public String id;
        public  String name;
        public String country;
        public String country_id;
        public String productApiType;
        @SerializedName("iconUri")
        public String iconUri;
        @SerializedName("nowtelTransactionReference")
        public String transactionReference;
        public List<Product> products;

        public static class Product implements Serializable {
            public String productId;
            public String product;
            public String productDisplay;
            public String productCurrency;
            public String accountCurrency;
            public String wholeSalePrice;
            public String calculatedRetailPrice;
            public String localMinutes;
            public String internationalMinutes;
            public String localSms;
            public String internationalSms;
            public String customerChargePrice;
            public String expiryDays;
            public String facebookData;
            public String twitterData;
            public String instragramData;
            public String transactionFee;
            public String extra;

            /**
             * Read from the JSON key productDesc; the field name is the longer form.
             */
            @SerializedName("productDesc")
            public String productDescription;
        }
    }


}
