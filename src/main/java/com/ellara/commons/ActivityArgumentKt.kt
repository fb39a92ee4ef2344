/*
 * Puts one Parcelable argument into an Intent's extras under ARGUMENT_KEY and reads it back by
 * class, with receiver-first wrappers callable from Java.
 */
package com.ellara.commons

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.ellara.commons.ActivityArgumentConstants.ARGUMENT_KEY

fun <T : Parcelable> Intent.putArgument(argument: T) {
    putExtras(bundleOf(ARGUMENT_KEY to argument))
}

fun <T : Parcelable> Intent.getArgument(clazz: Class<T>): T? {
    // On API 33 and later the typed lookup returns null for a mismatched class, while older
    // releases read untyped and the safe cast yields null instead.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(
        ARGUMENT_KEY, clazz
    ) else getParcelableExtra<Parcelable>(ARGUMENT_KEY) as? T
}

@JvmName("putArgumentReceiverFirst") fun <T : Parcelable> putArgument(intent: Intent, argument: T) = intent.putArgument(argument)
@JvmName("getArgumentReceiverFirst") fun <T : Parcelable> getArgument(intent: Intent, clazz: Class<T>) = intent.getArgument(clazz)
