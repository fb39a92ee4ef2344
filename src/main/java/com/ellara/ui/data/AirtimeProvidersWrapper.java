/*
 * Carries the airtime provider list under AirtimeDataWrapper, which extends Serializable.
 */
package com.ellara.ui.data;

import com.ellara.comm.data.AirtimeProviderDetails;

import java.util.List;

public class AirtimeProvidersWrapper implements AirtimeDataWrapper {
    public List<AirtimeProviderDetails.AirtimeProviderData> airtimeProviders;
}
