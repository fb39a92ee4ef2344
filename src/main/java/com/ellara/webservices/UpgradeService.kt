/*
 * Fetches Versions from a full URL given per call, returning the body directly rather than a Call.
 */
package com.ellara.webservices

import com.ellara.webservices.responses.Versions
import com.ellara.webservices.responses.WebResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface UpgradeService {
    @GET
    fun getVersions(@Url url: String): WebResponse<Versions>
}
