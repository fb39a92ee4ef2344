/*
 * Seeds the home menu table from preferences only when the table is empty. A comma-separated
 * screen list names each entry, and per-name keys supply its path and title. Entries missing a
 * name, path or title are dropped, and whatever remains is inserted, which may be an empty list.
 */
package com.ellara.media

import com.ellara.data.entities.HomeMenuItems
import com.ellara.data.local.MenuItemDataSource
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.media.reader.Loader
import javax.inject.Inject

/**
 * Loads home menu items
 */

data class HomeMenuLoader @Inject constructor(val menuDao: MenuItemDataSource, val prefs: SharedPrefStore) : Loader
{
    override suspend fun load()
    {
        val homeMenuItems = ArrayList<HomeMenuItems>()
        if(menuDao.count() != 0) return
        val menuScreens = prefs.getString("CarouselAllowedScreens", "")
        if(menuScreens.isNotEmpty())
        {
            // For example, "a,,b" splits into a, an empty name and b, and the empty name is
            // filtered out by the check below.
            val menus = menuScreens.split(",".toRegex()).toTypedArray()
            if(menus.isNotEmpty())
            {
                for(menuName in menus) {
                    val menuPath = prefs.getString("Carousel_" + menuName, "")
                    val screenTitle = prefs.getString("Carousel_Tittle" + menuName, "")

                    if (menuPath.isNotEmpty() && screenTitle.isNotEmpty() && menuName.isNotEmpty())
                        homeMenuItems.add(HomeMenuItems(menuName, menuPath, screenTitle))
                }
                menuDao.insert(homeMenuItems)
            }
        }else{
            menuDao.insert(homeMenuItems)
        }
    }
}
