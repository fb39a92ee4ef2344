/*
 * Serializable title, message and drawable for one carousel page, passed in fragment arguments;
 * the defaults read their strings through App.app and match the first page.
 */
package com.ellara.onboarding.welcome

import androidx.annotation.DrawableRes
import com.ellara.App
import com.ellara.R
import java.io.Serializable

class WelcomeConfig(
    val title: String = App.app.applicationContext.getString(R.string.get_connected),
    val message: String = App.app.applicationContext.getString(R.string.make_cheap_high_quality),
    @DrawableRes val drawable: Int = R.drawable.ic_getconnected,
) : Serializable
