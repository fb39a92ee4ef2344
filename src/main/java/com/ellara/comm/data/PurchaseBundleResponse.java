/*
 * Purchase response where the balance sits beside status rather than in a payload.
 */
package com.ellara.comm.data;

public class PurchaseBundleResponse {

    public String status;
    public String message;
    public String balance;
}
