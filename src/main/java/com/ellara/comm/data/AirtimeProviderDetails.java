/*
 * Models an airtime operator listing response: status, message, and a payload whose JSON operators
 * array maps to a list of operator entries. Each operator carries a country, an icon, a
 * transaction reference read under a renamed key, and products priced in client and receiver
 * currencies. Operator and product types are Serializable so a chosen operator can be passed
 * whole.
 */
package com.ellara.comm.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AirtimeProviderDetails {

    public String status;
    public String message;
    public Payload payload;

    public static class Payload {
        @SerializedName("operators")
        public List<AirtimeProviderData> airtimeProviderData;
    }

    public static class AirtimeProviderData implements Serializable {
        public String id;
        public  String name;
        public String country;
        @SerializedName("iconUri")
        public String iconUri;
        @SerializedName("nowtelTransactionReference")
        public String transactionReference;
        public List<Product> products;

        public static class Product implements Serializable {
            public String product;
            /**
             * Item price, fee and total are strings in client currency, so any sum needs parsing
             * first.
             */
            @SerializedName("itemPriceClientccy")
            public String productPrice;
            @SerializedName("transactionfeeClientccy")
            public String transactionFee;
            @SerializedName("totalPriceClientccy")
            public String totalPrice;
            @SerializedName("clientccy")
            public String senderCurrency;
            @SerializedName("receiverccy")
            public String receiverCurrency;
        }
    }
}
