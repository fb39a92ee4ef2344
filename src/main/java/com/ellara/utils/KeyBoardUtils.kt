package com.ellara.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object KeyBoardUtils {
    /**
     * True when some installed app handles mailto: links.
     */
    fun isMailClientPresent(context: Context): Boolean =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).resolveActivity(context.packageManager) != null
}
