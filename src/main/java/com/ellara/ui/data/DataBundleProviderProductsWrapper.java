/*
 * Carries a data bundle provider's product list under DataBundleDataWrapper, which extends
 * Serializable.
 */
package com.ellara.ui.data;

import com.ellara.comm.data.DataBundleProviderDetails;

import java.util.List;

public class DataBundleProviderProductsWrapper implements DataBundleDataWrapper {
    public List<DataBundleProviderDetails.DataBundleProviderData.Product> dataBundleProviderProducts;
}
