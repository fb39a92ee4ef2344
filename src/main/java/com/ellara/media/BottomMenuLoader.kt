/*
 * Seeds the bottom menu table with five default items only when the table is empty, passing each
 * item its list index from 0 to 4.
 */
package com.ellara.media

import com.ellara.data.entities.BottomMenuItems
import com.ellara.data.local.BottomMenuItemDataSource
import com.ellara.media.reader.Loader
import javax.inject.Inject

/**
 * Loads default bottom menu items
 */

data class BottomMenuLoader @Inject constructor(val menuDao: BottomMenuItemDataSource) : Loader
{
    override suspend fun load()
    {
        // Any existing row skips seeding, so repeated loads never add duplicate items.
        if(menuDao.count() !=0) return

        val items = ArrayList<BottomMenuItems>()

        listOf("call", "topup",
            "transfer", "bundles", "message")
            .forEachIndexed { index, name ->
            items.add(BottomMenuItems(name, index))
        }
        menuDao.insert(items)
    }
}
