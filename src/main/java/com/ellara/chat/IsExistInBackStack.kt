package com.ellara.chat

import androidx.navigation.NavController

/**
 * True when the route has an entry on the navigation back stack.
 */
fun isExistInBackStack(navController: NavController, route: Any): Boolean =
    runCatching { navController.getBackStackEntry(route) }.isSuccess
