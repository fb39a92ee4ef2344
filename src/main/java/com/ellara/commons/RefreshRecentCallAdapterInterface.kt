/*
 * Callback asking for one recent call to be refreshed at a list position.
 */
package com.ellara.commons

import com.ellara.call.recents.RecentCallModel

interface RefreshRecentCallAdapterInterface {
    fun onrefreshAdapterCalls(recentCallModel: RecentCallModel,position: Int )

}
