/*
 * Carries an airtime provider's product list under AirtimeDataWrapper, which extends Serializable.
 */
package com.ellara.ui.data;

import com.ellara.comm.data.AirtimeProviderDetails;

import java.util.List;

public class AirtimeProviderProductsWrapper implements AirtimeDataWrapper {
    public List<AirtimeProviderDetails.AirtimeProviderData.Product> airtimeProviderProducts;
}
