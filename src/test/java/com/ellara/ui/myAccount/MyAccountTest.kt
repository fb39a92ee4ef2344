/*
 * Exercises My account and its edit-details screen against the local REST server. It covers
 * profile values and rows, label layout, a photo picked through the gallery sheet and image
 * picker, email validation, the saved profile, auto top-up switched off, deletion behind a PIN and
 * a reason, and a retyped verified email. Each test signs in its own number through toHome, so the
 * server values it reads belong to that number. Native graphics lets the picked PNG be decoded, so
 * the red helper can read the centre pixel of whichever drawable ends up shown.
 */
package com.ellara.ui.myAccount

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.deleteaccount.DeleteAccountActivity
import com.ellara.dynamicWidgets.TopUpWidget
import com.ellara.home.dark
import com.ellara.home.open
import com.ellara.home.opened
import com.ellara.home.scrolledTo
import com.ellara.home.server
import com.ellara.home.texts
import com.ellara.home.toHome
import com.ellara.onboarding.VerifyPhoneNumberActivity
import com.ellara.ui.myAccount.activeBundles.ActiveBundlesActivity
import com.ellara.ui.myAccount.recentTopups.RecentTopUpsActivity
import com.ellara.ui.myAccount.rererals.ReferralActivity
import com.ellara.ui.myAccount.updateAccount.UpdateAccountDetailsActivity
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import java.io.File
import java.time.Duration
import java.util.Locale
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** My account, its details, and deleting the account. Native graphics: the picked photo is decoded and shown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyAccountTest {
    @Test
    fun accountShowsTheProfileAndAnInvalidEmailIsRefusedBeforeTheDetailsAndPhotoAreSaved() {
        val home = toHome("2015550434")
        val account = open(home.binding.ivCardProfilePic) as MyAccountActivity
        val b = account.binding
        // Two decimals in the US locale, so a balance of 7.5 reads 7.50; the label only has to end
        // with it, whatever precedes it.
        val balance = String.format(Locale.US, "%.2f", RestServer.balance("12015550434"))
        assertTrue(idleUntil { b.tvBalanceAmount.text.endsWith(balance) })
        assertEquals(0, b.lytCommon.lytError.height) // no blank error block under the header
        assertEquals("+12015550434", b.tvMobileNumber.text.toString())
        // The PIN shown must be the one the server holds for this number.
        assertEquals(RestServer.pin("12015550434"), b.tvUerPin.text.toString())
        assertEquals(listOf("Email", "Date of birth", "Mobile", "PIN"), texts(b.userDetailsDescriptions)) // beside their values
        assertFalse(b.progressBar2.isIndeterminate) // the profile's completion is a bar that shows it
        assertEquals("user2015550434@mail.example", b.tvUserEmail.text.toString())

        // Each account row shows its word and takes a real touch.
        mapOf(b.parentTopUp to RecentTopUpsActivity::class.java, b.parentActiveBundles to ActiveBundlesActivity::class.java,
            b.parentPlusOne to ReferralActivity::class.java).forEach { (row, screen) ->
            assertEquals(screen, Screens.touch(account, scrolledTo(row), 1_000).javaClass)
        }

        val update = Screens.touch(account, scrolledTo(b.ivEditProfile), 1_000) as UpdateAccountDetailsActivity
        // Each field's label stands right above it; no spinner turns while nothing loads.
        val top = { v: View -> IntArray(2).also(v::getLocationInWindow)[1] }
        update.binding.run { mapOf(textView36 to etEnterYourName, textView44 to etMobileNumber, tvEnterYourEmailLabel to etEnterYourEmail, textView39 to spinnerDay) }
            .forEach { (label, field) -> assertEquals(top(label) + label.height, top(field)) }
        assertFalse(update.binding.progress.isShown)
        // A red photo picked from the gallery through the picture sheet and the image picker
        Screens.touch(update, update.binding.ivProfilePicture, 300)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Gallery", "Camera"), listOf(R.id.tvGalleryText, R.id.tvCameraText).map { sheet.findViewById<TextView>(it).text.toString() })
        assertFalse(sheet.findViewById<View>(R.id.tvRemoveText).isShown) // no photo to remove yet
        // open touches the gallery text and returns the activity it started; the picker then asks
        // the gallery for a result.
        val picker = open(sheet.findViewById(R.id.tvGalleryText)) as ImagePickerActivity
        // The gallery request is kept so its answer can be delivered under the same intent.
        val gallery = shadowOf(picker).nextStartedActivityForResult.intent
        val photo = File(picker.cacheDir, "red.png")
        // A 64 by 48 bitmap of pure red is written as a lossless PNG into the picker's cache, a
        // file whose centre the red check recognises.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The gallery's answer is faked: a successful result carrying that file's URI.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Whatever result code and data the picker then set is passed on to the update screen
        // under the intent that started the picker.
        shadowOf(update).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(red(update.binding.ivProfilePicture.drawable))
        update.binding.etEnterYourName.setText("Ann Marie Lee")
        // An address with no @ must be refused by a dialog before anything is saved.
        update.binding.etEnterYourEmail.setText("ann.example")
        Screens.touch(update, scrolledTo(update.binding.btnUpdateAccount), 300)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Please enter a valid email"))
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))  // past the buttons' double-tap guard
        update.binding.etEnterYourEmail.setText("ann@mail.example")
        Screens.touch(update, update.binding.btnUpdateAccount, 300)
        assertTrue(idleUntil { update.isFinishing })
        val profile = server("useraccount/getprofile")
        // The name splits at its first space: Ann is the first name and Marie Lee the last. The
        // profile text serves as the failure message.
        assertTrue(profile, profile.contains("\"firstName\":\"Ann\"") && profile.contains("\"lastName\":\"Marie Lee\"") && profile.contains("ann@mail.example"))
        // The photo's URL is a path under /profile/: the number, a dash, digits, then .jpg, not
        // the picked file's name.
        assertTrue(profile, Regex("\"imageUrl\":\"/profile/12015550434-\\d+\\.jpg\"").containsMatchIn(profile))
        // The photo is fetched from where the server keeps it: My account, opened again, and the home-screen widget show it.
        val again = open(home.binding.ivCardProfilePic) as MyAccountActivity
        assertTrue(idleUntil { red(again.binding.ivProfileAvatar.drawable) })
        val widgets = shadowOf(AppWidgetManager.getInstance(again))
        // A widget of the top-up provider is created with its layout, so the image it loads can be
        // checked like the screen's.
        val widget = widgets.getViewFor(widgets.createWidget(TopUpWidget::class.java, R.layout.top_up_widget))
        assertTrue(idleUntil { red(widget.findViewById<ImageView>(R.id.my_image).drawable) })
    }

    /** Auto top-up, set at 20 when the balance reaches 5, switched off from my account, as the server then holds it. */
    @Test
    fun autoTopUpIsSwitchedOff() {
        val home = toHome("2015550443")
        // The card and the auto top-up are put straight on the server, not through the screen,
        // before My account opens.
        RestServer.saveCard("12015550443", "Ann Lee", "4111111111111111", "12/30")
        server("SetAutoTopup", """{"isActive":true,"thresholdBalanceAmount":5,"amount":20}""")
        val account = open(home.binding.ivCardProfilePic) as MyAccountActivity
        // The switch must show checked and visible, loaded from the server, before it is touched.
        assertTrue(idleUntil { account.binding.topupSwitch.isChecked && account.binding.topupSwitch.isShown })
        Screens.touch(account, scrolledTo(account.binding.topupSwitch))
        // The server's auto top-up record must report status false after the touch.
        assertTrue(idleUntil { server("useraccount/getautotopup").contains("\"status\":false") })
    }

    /** A picture whose centre is red. */
    private fun red(picture: Drawable?) = (picture as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        ?.let { Color.red(it) > 240 && Color.green(it) < 16 && Color.blue(it) < 16 } == true

    @Test
    fun wrongPinIsRefusedAndTheRightOneDeletesTheAccount() {
        val home = dark(toHome("2015550435"))
        val account = open(home.binding.ivCardProfilePic) as MyAccountActivity
        val update = Screens.touch(account, scrolledTo(account.binding.ivEditProfile), 1_000) as UpdateAccountDetailsActivity
        Screens.touch(update, scrolledTo(update.binding.btnDeleteAccount), 300)
        val sheet = ShadowDialog.getLatestDialog()
        val pin = RestServer.pin("12015550435")!!
        // This PIN always differs from the real one: 1111 when the real one is 0000, otherwise
        // 0000.
        sheet.findViewById<EditText>(R.id.pin).setText(if (pin == "0000") "1111" else "0000")
        sheet.findViewById<View>(R.id.btn_continue).performClick()
        val error = sheet.findViewById<TextView>(R.id.tv_error)
        // The wrong PIN must make the sheet's error text visible and read Invalid PIN.
        assertTrue(error.visibility == View.VISIBLE && error.text.toString() == "Invalid PIN")
        sheet.findViewById<EditText>(R.id.pin).setText(pin)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))  // past the buttons' double-tap guard
        val delete = open(sheet.findViewById(R.id.btn_continue)) as DeleteAccountActivity
        // The delete screen must list three reasons once they load.
        assertTrue(idleUntil { delete.binding.rvReasons.adapter?.itemCount == 3 })
        delete.binding.btnSendRequest.performClick()  // nothing ticked
        // Sending with no reason ticked must raise a dialog saying Choose a reason.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message)?.text?.toString() == "Choose a reason" })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        // The first two reasons are ticked by clicking their check boxes.
        for (i in 0..1) delete.binding.rvReasons.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<CheckBox>(R.id.check_box).performClick()
        delete.binding.btnSendRequest.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok) != null })
        // The message must reach a contrast ratio of at least 4.5 against its card, and OK at
        // least 4.5 against its fill.
        assertTrue(Screens.contrast(ShadowDialog.getLatestDialog().findViewById(R.id.textView77)) >= 4.5) // its words stand out from its card
        assertTrue(Screens.buttonContrast(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok)) >= 4.5) // and OK from its fill
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        // Once deletion is confirmed, the app must land on phone verification and the stored
        // session must read logged out.
        assertTrue(idleUntil { opened() is VerifyPhoneNumberActivity })
        assertFalse(EllaraPrefsImpl.getEllaRaPrefs().isLoggedIn())
    }

    /** A verified e-mail, retyped, is offered no verification; a name typed after a space keeps its first name. */
    @Test
    fun verifiedEmailRetypedAndNameAfterASpace() {
        val home = toHome("2015550444")
        // The email is marked verified on the server before My account loads, so the account it
        // fetches carries that state.
        server("useraccount/verifyEmail", """{"email":"user2015550444@mail.example"}""")
        val account = open(home.binding.ivCardProfilePic) as MyAccountActivity
        // Waiting for the stored account to show emailVerified lets the edit screen read the
        // verified state.
        assertTrue(idleUntil { EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.userProfile?.emailVerified == true })
        val update = Screens.touch(account, scrolledTo(account.binding.ivEditProfile), 1_000) as UpdateAccountDetailsActivity
        update.binding.etEnterYourEmail.setText("user2015550444@mail.example")
        // Retyping the same verified address must not bring back the verify button.
        assertFalse(update.binding.btnVerifyEmail.isShown)
        // The leading space must not produce an empty first name: the expected split is Ann and
        // Lee.
        update.binding.etEnterYourName.setText(" Ann Lee")
        Screens.touch(update, scrolledTo(update.binding.btnUpdateAccount), 300)
        assertTrue(idleUntil { update.isFinishing })
        val profile = server("useraccount/getprofile")
        assertTrue(profile, profile.contains("\"firstName\":\"Ann\"") && profile.contains("\"lastName\":\"Lee\""))
    }
}
