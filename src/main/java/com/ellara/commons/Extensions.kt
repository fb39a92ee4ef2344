/*
 * Gathers Android helpers for starting activities, handling the keyboard, clipboard and sharing,
 * showing and fading views, watching text, checking connectivity and reading typed extras. Most
 * navigation helpers end in Activity.openActivity(Intent), which starts the target only when some
 * activity resolves the intent and always attaches the slide-in and slide-out animation. The
 * animate functions apply the same pairs by hand for screens started elsewhere, skipping them on
 * Android 9. The functions keep no state of their own. The trailing plain functions forward to the
 * extensions with the activity passed first.
 */
package com.ellara.commons

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.*
import com.google.firebase.ktx.Firebase
import com.ellara.App
import com.ellara.R
import com.ellara.home.HomeActivity
import com.ellara.splash.SplashActivity

import java.io.Serializable
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * NEW_TASK together with CLEAR_TASK empties the current task, so the target becomes its only
 * activity and Back leaves the app; if nothing resolves, openActivity does nothing and the old
 * stack stays.
 */
fun Activity.clearTaskAndOpenActivity(activity: Class<*>) {
    val intent = Intent(this, activity).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    openActivity(intent)
}

/**
 * CLEAR_TOP with SINGLE_TOP finishes every activity above an existing HomeActivity and hands it
 * the intent through onNewIntent instead of creating a second instance.
 */
fun Activity.openHomeActivity() {
    val intent = Intent(this, HomeActivity::class.java).apply {
        flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
    openActivity(intent)
}


inline fun View.attachClickListener(crossinline listener: () -> Unit) =
    setOnClickListener { listener() }

/**
 * Returning true consumes the long press, so a normal click is not also fired when the finger
 * lifts.
 */
inline fun View.attachLongClickListener(crossinline listener: () -> Unit) =
    setOnLongClickListener {
        listener();
        true
    }

fun Activity.openActivity(activity: Class<*>) {
    openActivity(Intent(this, activity))
}

/**
 * The current activity is finished only when the target resolves; otherwise both the start and the
 * finish are skipped.
 */
fun Activity.openActivityWithFinish(activity: Class<*>) {
    if (Intent(this, activity).resolveActivity(packageManager) != null) {
        openActivity(Intent(this, activity))
        finish()
    }
}

/**
 * The transition is applied on every version except API 28, checked against the exact SDK number.
 */
fun animateFragmentActivity(activity: FragmentActivity) {
    // API: 9.0
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}

fun animateActivity(activity: Activity) {
    // Dispatchers.Main.immediate runs the block at once when already on the main thread and posts
    // it there otherwise, so callers on any thread can use it.
    GlobalScope.launch(Dispatchers.Main.immediate) {
        // API: 9.0
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }
}

fun animateCloseActivity(activity: Activity) {
    GlobalScope.launch(Dispatchers.Main.immediate) {
        // API: 9.0
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            activity.overridePendingTransition(R.anim.exit_from_left, R.anim.enter_from_right)
        }
    }
}


fun Activity.openActivityForResult(requestCode: Int, intent: Intent) {
    if (intent.resolveActivity(packageManager) != null) {
        startActivityForResult(
            intent,
            requestCode,
            ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left)
                .toBundle()
        )
    }
}


/**
 * An intent that no installed activity can handle is dropped silently, with no error and no toast.
 */
fun Activity.openActivity(intent: Intent) {
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left)
                .toBundle()
        )
    }
}

inline fun ViewPager.addPageSelectedListener(crossinline onPageSelected: (position: Int) -> Unit) =
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            onPageSelected(position)
        }
    })

/**
 * The 50 ms delay runs on the caller's looper, and the !! throws if the calling thread has none.
 * Because the call toggles, it hides the keyboard if it is already showing.
 */
fun Activity.showKeyboard(root: View) {
    Handler(Looper.myLooper()!!).postDelayed({
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInputFromWindow(root.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
    }, 50)
}

fun RecyclerView.enableLineDivider() {
    addItemDecoration(ItemDivider(context, ItemDivider.VERTICAL_LIST))
}


fun RecyclerView.enableFullDivider() {
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}

/**
 * Only a SimpleItemAnimator exposes this switch; any other animator, or none, is left as it is.
 * Without change animations, notifyItemChanged rebinds the row without a cross-fade.
 */
fun RecyclerView.disableChangeAnimations() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}


/**
 * requestWindowFeature must run before setContentView, or the platform throws, so call this early
 * in onCreate.
 */
fun Activity.makeFullScreen() {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

/**
 * From API 24 the LEGACY mode gives the same block spacing as the one-argument form used on older
 * versions.
 */
fun Activity.fromHtml(@StringRes stringRes: Int): Spanned {
    val string = getString(stringRes)
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(string)
    }
}

fun View.bindVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Both null and an empty value hide the view with GONE, so it takes no layout space.
 */
fun View.hideOnNull(data: String?) {
    visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
}


/**
 * The text goes into the ref query parameter as is, without URL encoding. The callback fires only
 * with the shortened link on success; on failure it is never called.
 */
fun Activity.createDynamicLinkForFirebase(text: String, dynamicLink: (String) -> Unit) {
    val backHalfLinkGot: String = text
    val listener =
        OnSuccessListener { shortDynamicLink: ShortDynamicLink ->
            dynamicLink(shortDynamicLink.shortLink.toString())
        }
    val failureListener =
        OnFailureListener { }
    val bundleName = packageName;
    Firebase.dynamicLinks.shortLinkAsync {
        link = Uri.parse("https://links.example?ref=$backHalfLinkGot")
        domainUriPrefix = "https://links.example"
        androidParameters(bundleName) {
        }
        iosParameters("YOUR_IOS_BUNDLE_ID") {
            appStoreId = "YOUR_APP_STORE_ID"
        }

    }.addOnSuccessListener(listener).addOnFailureListener(failureListener)
}

fun Activity.closeKeyboard(focusedView: View? = null) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The explicit view is tried first, then the focused one, and a new detached View last, so the
    // hide call always has a view to read a token from.
    val view: View = focusedView ?: currentFocus ?: View(this)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The !! throws if the clipboard service is missing; the clip label is empty.
 */
fun Activity.copyText(value: String) {
    val myClipboard: ClipboardManager? =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

    val myClip: ClipData = ClipData.newPlainText(
        "",
        value
    )
    myClipboard!!.setPrimaryClip(myClip)

    // Old apis show their toast
    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2
    ) {
        Toast.makeText(
            this,
            getString(R.string.copied),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Wrapping in createChooser shows the picker every time, even if the user has set a default app
 * for text.
 */
fun Activity.shareText(value: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, value);
    intent.type = "text/plain"

    startActivity(Intent.createChooser(intent, null))
}

/**
 * The app's SplashActivity is disabled only while the view intent is started, so it cannot be
 * chosen to handle the URL, and it is enabled again straight after; DONT_KILL_APP keeps the
 * process alive across both switches.
 */
fun Activity.openBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (intent.resolveActivity(packageManager) != null) {
        val activityComponent = ComponentName(this, SplashActivity::class.java)
        val packageManager = this.packageManager
        packageManager.setComponentEnabledSetting(
            activityComponent,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        startActivity(intent)
        packageManager.setComponentEnabledSetting(
            activityComponent,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    } else {
        // The toast is posted through the application-wide scope on the main dispatcher, not
        // through the activity.
        App.app.applicationScope.launch(Dispatchers.Main) {
            Toast.makeText(
                applicationContext,
                getString(R.string.install_brower),
                Toast.LENGTH_SHORT
            ).show()
        }

    }
}


/**
 * Hands back the same animator unchanged, so it can sit inside a call chain.
 */
fun ObjectAnimator.withBackOut(): ObjectAnimator {
    return this
}


/**
 * Showing sets alpha to 0 and makes the view VISIBLE straight away, then fades it to 1 over 600 ms
 * after a 2 ms delay. Hiding fades from 1 to 0 over 300 ms and sets GONE only when the animator
 * ends.
 */
fun View.animateVisibility(visible: Boolean) {

    if (visible) {
        alpha = 0f
        val alphaAnimation =
            ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                duration = 600
                interpolator = LinearInterpolator()
                startDelay = 2
                // ObjectAnimator has no visibility property, so this assignment reaches the View.
                visibility = View.VISIBLE
            }
        alphaAnimation.start()
    } else {
        val alphaAnimation =
            ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
                .apply {
                    duration = 300
                    interpolator = LinearInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            this@animateVisibility.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                }
        alphaAnimation.start()
    }
}


/**
 * The watcher is returned so the caller can later pass it to removeTextChangedListener; the
 * default callback does nothing.
 */
fun EditText.addTextChange(afterTextChanged: (editable: Editable) -> Unit = {}): TextWatcher {
    val listener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            afterTextChanged(s)
        }
    }
    addTextChangedListener(listener)
    return listener
}


@Suppress("DEPRECATION")
fun isInternetAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Returns a Network object corresponding to the currently active default data network. In the event that the current active default data network disconnects, the returned Network object will no longer be usable.
    // This will return null when there is no default network.
    val network = connectivityManager.activeNetwork ?: return false
    val activeNetWork =
        connectivityManager.getNetworkCapabilities(network) ?: return false
    return when {
        activeNetWork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        activeNetWork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        activeNetWork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

/**
 * Only the first character is uppercased and the rest is lowercased in Locale.ROOT, for example
 * "hELLO wORLD" becomes "Hello world". Empty or null-like input from TextUtils.isEmpty returns an
 * empty string.
 */
fun String.camelCase(): String {
    if (TextUtils.isEmpty(this))
        return ""
    return this[0].uppercaseChar() + substring(1).lowercase(Locale.ROOT)
}


/**
 * This sets the activity's content view and returns the generated binding; T is taken from the
 * call site.
 */
inline fun <reified T : ViewDataBinding> Activity.getBinding(layoutId: Int): T =
    DataBindingUtil.setContentView(this, layoutId)


/**
 * API 33 and later use the typed lookup; older versions use the deprecated untyped form, which
 * gives null when the key is missing.
 */
inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(name)
    }
}

/**
 * On older versions a value of another Parcelable type becomes null through the safe cast, not a
 * ClassCastException.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableExtraBundleCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }
}


/**
 * As with the Parcelable helpers, a missing key or a mismatched type gives null on both branches.
 */
inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(name) as? T
    }
}

// The same helpers, called with the activity as the first argument.
@JvmName("openActivityReceiverFirst") fun openActivity(activity: Activity, target: Class<*>) = activity.openActivity(target)
/**
 * An extension compiles to a static method with its receiver as the first parameter, so these
 * wrappers need their own JVM names to avoid clashing with the extensions' signatures.
 */
@JvmName("openActivityReceiverFirst") fun openActivity(activity: Activity, intent: Intent) = activity.openActivity(intent)
@JvmName("clearTaskAndOpenActivityReceiverFirst") fun clearTaskAndOpenActivity(activity: Activity, target: Class<*>) = activity.clearTaskAndOpenActivity(target)
@JvmName("openHomeActivityReceiverFirst") fun openHomeActivity(activity: Activity) = activity.openHomeActivity()
@JvmName("openActivityForResultReceiverFirst") fun openActivityForResult(activity: Activity, requestCode: Int, intent: Intent) = activity.openActivityForResult(requestCode, intent)
@JvmName("openBrowserReceiverFirst") fun openBrowser(activity: Activity, url: String) = activity.openBrowser(url)
/**
 * Without JvmOverloads, Java callers must pass focusedView explicitly; only Kotlin sees the null
 * default.
 */
@JvmName("closeKeyboardReceiverFirst") fun closeKeyboard(activity: Activity, focusedView: View? = null) = activity.closeKeyboard(focusedView)
@JvmName("fromHtmlReceiverFirst") fun fromHtml(activity: Activity, @StringRes stringRes: Int) = activity.fromHtml(stringRes)
