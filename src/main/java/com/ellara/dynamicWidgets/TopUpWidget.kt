/*
 * Builds and refreshes a home-screen widget that shows the signed-in user's balance, name and
 * round profile picture, plus a row of shortcut buttons. onUpdate rebuilds one RemoteViews per
 * widget id from stored preferences, and a signed-out user sees only a logo that opens phone
 * verification. Each button carries a broadcast back to this provider whose action is a WidgetEnum
 * name, and onReceive turns that action into an activity. When a picture URL exists, the widget is
 * pushed only after the download finishes on an IO coroutine, so text and image arrive in one
 * update.
 */
package com.ellara.dynamicWidgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.ellara.R
import com.ellara.bundles.BundlesActivity
import com.ellara.call.DialerActivity
import com.ellara.contactsync.ContactsBaseActivity
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.home.HomeActivity
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.onboarding.VerifyPhoneNumberActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import java.io.IOException
import java.net.URL
import java.util.Currency
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implementation of App Widget functionality.
 */
class TopUpWidget : AppWidgetProvider() {
    /**
     * The system passes every id it wants refreshed, and each one gets its own freshly built
     * RemoteViews.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Preferences are read again on each update, so a login or balance change shows on the
        // next refresh.
        val ellaraPrefs = EllaraPrefsImpl.getEllaRaPrefs()
        val views= RemoteViews(context.packageName, R.layout.top_up_widget)

        // A signed-out user gets the main layout hidden and only the logo shown, and tapping the
        // logo opens phone verification with request code 0.
        if (!ellaraPrefs.isLoggedIn()) {
            views.setViewVisibility(R.id.widget_layout, View.INVISIBLE)
            views.setViewVisibility(R.id.iv_logo, View.VISIBLE)
            val intent = Intent(context, VerifyPhoneNumberActivity::class.java)
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 and higher require the mutability of a PendingIntent to be specified
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            views.setOnClickPendingIntent(R.id.iv_logo, pendingIntent)
            appWidgetManager.updateAppWidget(appWidgetId, views)
            // Returning here skips the button intents and account text below, which need a
            // signed-in account.
            return
        }

        views.setViewVisibility(R.id.widget_layout, View.VISIBLE)
        views.setViewVisibility(R.id.iv_logo, View.GONE)
        // Each button is wired to a broadcast back to this provider rather than straight to an
        // activity, so onReceive decides what opens.
        views.setOnClickPendingIntent(R.id.iv_dialer, getPendingSelfIntent(context, WidgetEnum.DIALER))
        views.setOnClickPendingIntent(R.id.iv_contacts, getPendingSelfIntent(context, WidgetEnum.CONTACTS))
        views.setOnClickPendingIntent(R.id.iv_topup, getPendingSelfIntent(context, WidgetEnum.INT_TOP_UP))
        views.setOnClickPendingIntent(R.id.iv_bag, getPendingSelfIntent(context, WidgetEnum.BUNDLES))
        views.setOnClickPendingIntent(R.id.btn_top_up, getPendingSelfIntent(context, WidgetEnum.ACCOUNT_TOP_UP))

        // Any exception below, such as Currency.getInstance rejecting an unknown code, lands in
        // the catch, and no updateAppWidget call is made for this id.
        try {
            val profileUrl = ellaraPrefs.getUserAccount()?.userProfile?.profilePictureUrl
            val balance = ellaraPrefs.getUserAccount()?.userAccountBalance?.currency
            // Currency.getInstance expects an ISO 4217 code such as "GBP"; the symbol it gives
            // depends on the default locale, e.g. label + " £" + balance.
            var currencySymbol: String = balance?.let { Currency.getInstance(it).symbol } ?: "$"
            // With currency "GBP" and a stored balance of 5.00 this reads label, a space, the
            // symbol and then 5.00; a null currency falls back to "$".
            val stringBalance: String = context.getString(R.string.balance) + " " + currencySymbol + ellaraPrefs.fetchUserBalance()
            views.setTextViewText(R.id.tv_balance, stringBalance.trim())
            views.setTextViewText(
                R.id.tv_user_name,
                ellaraPrefs.getUserAccount()?.userProfile?.userName?.trim() ?: "",
            )


            // With a URL the push is deferred to the coroutine; without one the text-only views
            // are pushed at once.
            if (!profileUrl.isNullOrEmpty()) {
                GlobalScope.launch(Dispatchers.IO) {
                    // Load the profile picture off the main thread
                    val bitmap = suspendCoroutine<Bitmap?> { continuation ->
                        try {
                            val urlConnection = URL(profileUrl).openConnection()
                            val inputStream = urlConnection.inputStream
                            // The use block closes the stream once decoding ends, and decodeStream
                            // gives null for data it cannot decode, which skips the image.
                            continuation.resume(inputStream.use { BitmapFactory.decodeStream(it) })
                        } catch (e: IOException) {
                            e.printStackTrace()
                            // Only IOException is caught here, and the outer try has already
                            // finished by the time this coroutine runs.
                            continuation.resume(null)
                        }
                    }

                    // The same captured RemoteViews are reused, and the push at the end happens
                    // even when the bitmap is null, so the text still shows.
                    launch(Dispatchers.Main) {
                            val resizedBitmap = bitmap?.getCroppedBitmap()
                            resizedBitmap?.let {
                                views.setImageViewBitmap(
                                    R.id.my_image,
                                    resizedBitmap
                                )
                            }
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    }
                }
            } else{
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A button's broadcast back to this provider, its action named by the WidgetEnum value.
     */
    private fun getPendingSelfIntent(context: Context, action: WidgetEnum): PendingIntent {
        val intent = Intent(context, TopUpWidget::class.java).setAction(action.name)
        // The request code is the enum ordinal, so DIALER uses 1 and ACCOUNT_TOP_UP uses 5.
        return PendingIntent.getBroadcast(context, action.ordinal, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * The centre square of the picture, cut to a circle.
     */
    private fun Bitmap.getCroppedBitmap(): Bitmap {
        // For a 200×100 picture size is 100, the bitmap is drawn at offset (-50, 0), and SRC_IN
        // keeps its pixels only where the circle was painted.
        val size = minOf(width, height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(this, (size - width) / 2f, (size - height) / 2f, paint)
        return output
    }

    /**
     * A button's broadcast opens its screen above a fresh home screen; other broadcasts go to the
     * provider's own handling.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // The superclass handles the standard widget broadcasts, such as update, which reach
        // onUpdate.
        super.onReceive(context, intent)
        val screen = when (intent.action) {
            WidgetEnum.DIALER.name -> Intent(context, DialerActivity::class.java)
            WidgetEnum.CONTACTS.name -> Intent(context, ContactsBaseActivity::class.java)
            WidgetEnum.INT_TOP_UP.name -> Intent(context, MobileTopUpActivity::class.java)
            WidgetEnum.BUNDLES.name -> Intent(context, BundlesActivity::class.java)
            WidgetEnum.ACCOUNT_TOP_UP.name -> TopUpAmountActivity.createIntent(context)
            else -> return
        }
        // The home activity goes first with NEW_TASK and CLEAR_TASK, which clears the existing
        // task and is needed when starting from a receiver, so Back from the chosen screen lands
        // on home.
        val home = Intent(context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivities(arrayOf(home, screen))
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
