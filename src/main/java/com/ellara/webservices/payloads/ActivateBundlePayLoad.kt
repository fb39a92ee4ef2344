package com.ellara.webservices.payloads

import com.google.gson.annotations.SerializedName

data class ActivateBundlePayLoad(@SerializedName("BundleInfo") val bundleInfo: BundleInfo)
