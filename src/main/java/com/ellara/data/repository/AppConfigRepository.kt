/*
 * Fetches the remote app configuration and stores it in three places: a boolean in PrefStore, the
 * bottom menu shortcuts in their own data source, and the full payload in AppConfigDataSource. A
 * failed call or missing payload leaves all three unchanged.
 */
package com.ellara.data.repository

import com.ellara.data.local.AppConfigDataSource
import com.ellara.data.local.BottomMenuItemDataSource
import com.ellara.data.prefs.PrefStore
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.ConfigService

import javax.inject.Inject

class AppConfigRepository @Inject constructor(
    private val prefStore: PrefStore,
    private val configService: ConfigService,
    private val dataSource: AppConfigDataSource,
    private val bottomMenuItemDataSource: BottomMenuItemDataSource
) {

    suspend fun refresh() {
        // A null result or payload makes the method return here, before anything is saved.
        val result = ApiWrapper { configService.getAppConfig() }.call().result?.payload ?: return

        prefStore.saveBoolean("isIPV6MsgDisplay", result.isIPV6MsgDisplay)

        // Null shortcuts become an empty list, so the delete-then-insert below clears the stored
        // menu.
        val menuItems = result.defaultShortcuts?.map { it.toBottomMenuItem() }
                ?: emptyList()

        bottomMenuItemDataSource.apply {
            delete()
            insert(menuItems)
        }

        dataSource.insert(result)
    }

}
