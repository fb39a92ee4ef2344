/*
 * Records a view_home_app event through the Airship tracker, with showAirship set to true.
 */
package com.ellara.home

import com.ellara.analyitics.airship.AirshipNewEventTracker

internal fun HomeActivity.trackHomeView() {
    AirshipNewEventTracker.trackAllEvents(
        eventName = "view_home_app",
        showAirship = true,
    )
}
