/*
 * Top-level extension helpers for the chat screens. They cover lenient number parsing that falls
 * back to zero, email and URL checks, string formatting, a debounced Compose click modifier,
 * back-press interception for activities and fragments, keyboard hiding, flag image lookup,
 * stopping the foreground service and building a fixed-width dialog that cannot be dismissed. The
 * helpers are independent and keep no shared state. The back-press pair registers a callback that
 * removes itself and re-dispatches the event when the caller declines it. The functions at the end
 * repeat several helpers as plain functions under distinct JVM names.
 */
package com.ellara.chat

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.ellara.App
import com.ellara.R
import com.ellara.utils.notificationForeGroundService.ForegroundService
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Null becomes 0.0, and text that Double parsing rejects, such as "12a", also yields 0.0 instead
 * of throwing.
 */
fun String?.convertIntoDouble(): Double {
    return try {
        this?.toDouble() ?: 0.0
    } catch (e: NumberFormatException) {
        0.0
    }
}

/**
 * Treats any exception from the back-stack lookup as absence, so a route that is not on the stack
 * gives false rather than a crash.
 */
fun NavController.isExistInBackStack(route: Any): Boolean {
    return try {
        getBackStackEntry(route)
        true
    } catch (e: Exception) {
        false
    }
}


/**
 * Empty text fails before the pattern is consulted; otherwise the whole string must match
 * Android's email pattern, not just a part of it.
 */
fun String.isEmailValid(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this)
        .matches()
}

// Clickable without ripple that ignores further clicks for 500 ms after each click.
fun Modifier.noRippleClickable(
    onClick: () -> Unit
) = composed(
    inspectorInfo = {
        name = "clickableOnce"
        value = onClick
    }
) {
    var enabled by remember { mutableStateOf(true) }
    // Keyed on enabled, so the effect restarts whenever a click flips it to false, waits 500 ms
    // and then re-enables clicks; while enabled is true the effect does nothing.
    LaunchedEffect(enabled) {
        if (!enabled) {
            delay(500L)
            enabled = true
        }
    }
    Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) {
        // The flag is cleared before onClick runs, so a second tap inside the window is dropped
        // even if onClick is slow.
        if (enabled) {
            enabled = false
            onClick()
        }
    }
}

/**
 * The callback returns true when it handled the back press; the registration is bound to this
 * activity's lifecycle.
 */
fun Activity.onBackButtonPressed(callback: () -> Boolean) {
    (this as AppCompatActivity).onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the caller declines, the callback removes itself before re-dispatching,
                // because the dispatcher would otherwise hand the event straight back to it; after
                // removal the next callback or the default back behaviour runs.
                if (!callback()) {
                    remove()
                    performBackPress()
                }
            }
        }
    )
}

/**
 * Uses as?, so on an activity that is not an AppCompatActivity the call does nothing.
 */
fun Activity.performBackPress() {
    (this as? AppCompatActivity)?.onBackPressedDispatcher?.onBackPressed()
}

/**
 * Same contract as the activity version, but bound to viewLifecycleOwner, so the callback is
 * dropped when the fragment's view is destroyed.
 */
fun Fragment.onBackButtonPressed(callback: () -> Boolean) {
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!callback()) {
                    remove()
                    performBackPress()
                }
            }
        }
    )
}


fun Fragment.performBackPress() {
    requireActivity().onBackPressedDispatcher.onBackPressed()
}


fun Int?.convertIntoDouble(): Double {
    return try {
        this?.toDouble() ?: 0.0
    } catch (e: NumberFormatException) {
        0.0
    }
}

/**
 * Truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
 */
fun Double.convertIntoInt(): Int {
    return this.toInt()
}

fun String.isUrl(): Boolean {
    return Patterns.WEB_URL.matcher(this).matches()
}


/**
 * Null or empty gives 0, and so does any text that toInt rejects, for example "12.5" or a number
 * beyond Int range.
 */
fun String?.convertIntoInt(): Int {
    return try {
        if (this.isNullOrEmpty()) 0 else this.toInt()
    } catch (e: Exception) {
        0
    }
}

/**
 * "abcd" gives "abc", while a shorter string such as "ab" is returned unchanged.
 */
fun String.firstThreeChars(): String {
    return if (this.length >= 3)
        this.substring(0, 3)
    else this
}

/**
 * Whole values print without decimals; others print with at most two digits and US symbols, so the
 * separator is a dot: 3.0 gives "3", 2.456 gives "2.46" and 2.5 gives "2.5".
 */
fun Double.formatValue(): String {
    val value: String
    val intVal = this.toInt()
    if (this % 1 == 0.0)
        value = intVal.toString()
    else
        value = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(this)

    return value
}

/**
 * Null or empty yields "", "91" becomes "+91", and "+91" is returned as is.
 */
fun String?.addPlus(): String {
    if (this.isNullOrEmpty()) return ""
    return if (!this.startsWith("+")) "+$this" else this
}

/**
 * When no view has focus, a fresh View stands in, so there is always an object to read a window
 * token from.
 */
fun Activity.hideKeyboard() {
    val curr = currentFocus ?: View(this)
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(curr.windowToken, 0)
}


/**
 * Looks up the drawable by name, so flagName "US" resolves flag_us; getIdentifier returns 0 when
 * no such drawable exists, and then the view is left unchanged.
 */
fun Activity.setFlagDrawable(flagName: String, view: ImageView?) {
    val resources = applicationContext.resources
    val resourceId = resources.getIdentifier(
        "flag_" + flagName.lowercase(),
        "drawable",
        applicationContext.packageName
    )

    if (resourceId > 0) {
        try {
            val drawable = applicationContext.resources.getDrawable(resourceId, null)
            view?.setImageDrawable(drawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}


/**
 * Hands the check-and-stop to a coroutine on Dispatchers.IO in App.app's applicationScope and
 * returns at once; a failure to launch is only logged.
 */
fun Context.stopAppService() {
    try {
        App.app.applicationScope.launch(Dispatchers.IO) {
            stopIt(this@stopAppService)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Sends a stop only when ForegroundService reports itself running; the intent names the service
 * class explicitly.
 */
private fun stopIt(context: Context) {
    if (ForegroundService.isServiceRunning()) {
        val intent = Intent(context.applicationContext, ForegroundService::class.java)
        context.stopService(intent)
    }
}

/**
 * Returns null for a null context; otherwise it builds but does not show the dialog, which back
 * presses and outside taps cannot dismiss, so the caller must show and dismiss it.
 */
fun apiCallDialog(context: Context?): AlertDialog? {
    if (context == null) {
        return null
    }

    val dialog = AlertDialog.Builder(context).create()
    val inflater = LayoutInflater.from(context)
    val customDialog: View = inflater.inflate(R.layout.apicalldailogview, null)

    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setView(customDialog)
    dialog.setCancelable(false)

    // Get the desired width from dimension resources
    val desiredWidth = context.resources.getDimensionPixelSize(R.dimen._100sdp)

    // The width is applied once the dialog is shown, and the current window attributes are copied
    // first so only the width changes.
    dialog.setOnShowListener {
        dialog.window?.let { window ->
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)

            // Set the desired width
            layoutParams.width = desiredWidth
            window.attributes = layoutParams
        }
    }

    return dialog
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.inVisible() {
    this.visibility = View.INVISIBLE
}

// The same helpers, called with the receiver as the first argument.
@JvmName("hideReceiverFirst") fun hide(view: View) = view.hide()
@JvmName("visibleReceiverFirst") fun visible(view: View) = view.visible()
@JvmName("inVisibleReceiverFirst") fun inVisible(view: View) = view.inVisible()
@JvmName("formatValueReceiverFirst") fun formatValue(value: Double) = value.formatValue()
@JvmName("convertIntoDoubleReceiverFirst") fun convertIntoDouble(value: String?) = value.convertIntoDouble()
@JvmName("convertIntoDoubleReceiverFirst") fun convertIntoDouble(value: Int?) = value.convertIntoDouble()
@JvmName("convertIntoIntReceiverFirst") fun convertIntoInt(value: Double) = value.convertIntoInt()
@JvmName("isEmailValidReceiverFirst") fun isEmailValid(value: String) = value.isEmailValid()
@JvmName("setFlagDrawableReceiverFirst") fun setFlagDrawable(activity: Activity, flagName: String, view: ImageView?) = activity.setFlagDrawable(flagName, view)
@JvmName("stopAppServiceReceiverFirst") fun stopAppService(context: Context) = context.stopAppService()
@JvmName("onBackButtonPressedReceiverFirst") fun onBackButtonPressed(activity: Activity, callback: () -> Boolean) = activity.onBackButtonPressed(callback)
@JvmName("performBackPressReceiverFirst") fun performBackPress(activity: Activity) = activity.performBackPress()
