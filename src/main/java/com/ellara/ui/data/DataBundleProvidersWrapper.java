/*
 * Carries the data bundle provider list under DataBundleDataWrapper, which extends Serializable.
 */
package com.ellara.ui.data;

import com.ellara.comm.data.DataBundleProviderDetails;

import java.util.List;

public class DataBundleProvidersWrapper implements DataBundleDataWrapper {
    public List<DataBundleProviderDetails.DataBundleProviderData> dataBundleProviders;
}
