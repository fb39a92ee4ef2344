/*
 * Hosts the mobile top-up flow: a bottom bar swaps the fragment container between a top-up screen
 * and a transfer-history screen, and its home item closes the activity. onCreate injects
 * dependencies before super.onCreate, wires the bar, then clicks the keypad item so top-up shows
 * first. isTopUpSelected tracks the visible tab so taps on the active item do nothing. Launch
 * options arrive as a Parcelable Argument under the DATA extra.
 */
package com.ellara.mobiletopup

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.ellara.App
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity2
import com.ellara.databinding.ActivityMobileTopUpBinding
import com.ellara.di.core.subcomponent.MobileTopUpComponent
import com.ellara.mobiletopup.viewmodel.MobileTopUpViewModel
import com.ellara.topup.TransferHistoryTabs

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

class MobileTopUpActivity : BaseActivity2() {
    val binding: ActivityMobileTopUpBinding by lazy {
        DataBindingUtil.setContentView(
            this, R.layout.activity_mobile_top_up
        )
    }
    /**
     * Set by mobileTopUpComponent.inject in onCreate; reading it earlier throws.
     */
    @Inject
    lateinit var viewModel: MobileTopUpViewModel
    var mobileTopUpComponent: MobileTopUpComponent? = null
    /**
     * Launch Argument, re-read from the intent on every keypad tap; null when no DATA extra
     * exists.
     */
    var data: Argument? = null
    /**
     * Starts false so the keypad click issued in onCreate is not ignored.
     */
    var isTopUpSelected: Boolean = false

    companion object {
        const val DATA: String = "data"
        /**
         * Every field has a default, so callers set only what they need; navigateToRecent is read
         * only by setUpDeepLinks.
         */
        @Parcelize
        data class Argument(
            var isLink: Boolean = false,
            val navigateToRecent: Boolean = false,
            val navigateToContact: Boolean = false,
            val countryCode: String = "",
            val operator: String = "",
            val type: String = "",
            var isOnBoarding: Boolean = false,
            var isOpenProduct: Boolean = false
        ) : Parcelable
        /**
         * A default Argument is still put under DATA, so hasExtra(DATA) holds even when the caller
         * passes none.
         */
        fun createIntent(ctx: Context, argument: Argument = Argument()): Intent {
            val intent = Intent(ctx, MobileTopUpActivity::class.java)
            intent.putExtra(DATA, argument)
            return intent
        }

        /**
         * Companion values are shared by all instances; onCreate clears both at its end.
         */
        var countryCode: String = ""
        var contactNumber: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built and injected before super.onCreate, so viewModel is already set while the base
        // class's onCreate runs.
        mobileTopUpComponent = App.getCore(applicationContext).mobileTopUpComponent().create()
        mobileTopUpComponent?.inject(this)
        super.onCreate(savedInstanceState)
        binding.lytCommon.tvTitle.text = getString(R.string.mobile_top_up)
        binding.itemRecent.singleClickListener {
            if (!isTopUpSelected) return@singleClickListener
            isTopUpSelected = false
            // Recent gets the strong color, black or white by theme, and keypad the muted one.
            if(isLightMode) {
                setBottomIconsColor(R.color.colorBlack, R.color.wheel_bg_color)
            } else {
                setBottomIconsColor(R.color.colorWhite, R.color.dark_blue_color)
            }

            setCurrentFragment(TransferHistoryTabs.newInstance())
        }
        binding.itemHome.singleClickListener {
            finish()
        }
        binding.itemKeypad.singleClickListener {
            if (isTopUpSelected) return@singleClickListener
            isTopUpSelected = true
            if(isLightMode){
                setBottomIconsColor(R.color.wheel_bg_color, R.color.colorBlack)
            } else {
                setBottomIconsColor(R.color.dark_blue_color, R.color.colorWhite)
            }
            // The typed getParcelableExtra exists only from Android 13; older versions use the
            // untyped overload.
            data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA, Argument::class.java)
            } else {
                intent.getParcelableExtra(DATA)
            }
            // Missing data becomes false or empty strings for the first four fields, while isLink,
            // isOnBoarding and isOpenProduct pass through as nullable values.
            setCurrentFragment(
                MobileTopUpFragment.newInstance(
                    MobileTopUpFragment.Companion.Argument(
                        open_contact_screen = data?.navigateToContact == true,
                        countryCode = data?.countryCode ?: "",
                        operator = data?.operator ?: "",
                        type = data?.type ?: "",
                        isLink = data?.isLink,
                        isOnBoarding = data?.isOnBoarding,
                        isOpenProduct = data?.isOpenProduct
                    )
                )
            )
        }
        // Runs before setUpDeepLinks, so a navigateToRecent launch first shows top-up and then
        // replaces it with history.
        binding.itemKeypad.performClick()
        setUpDeepLinks()
        countryCode = ""
        contactNumber = ""
    }

    // Switches to the recent tab when the launching intent asks for it
    private fun setUpDeepLinks() {
        if (intent != null && intent.hasExtra(DATA)) {
            data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA, Argument::class.java)
            } else {
                intent.getParcelableExtra(DATA)
            }
            if (data != null && data?.navigateToRecent == true) {
                binding.itemRecent.performClick()
            }
        }
    }

    private fun setBottomIconsColor(keyPadColor: Int, recentColor: Int) {
        binding.ivKeypad.setColorFilter(ContextCompat.getColor(this, keyPadColor))
        binding.tvKeypad.setTextColor(ContextCompat.getColor(this, keyPadColor))
        binding.ivRecent.setColorFilter(ContextCompat.getColor(this, recentColor))
        binding.tvRecent.setTextColor(ContextCompat.getColor(this, recentColor))
    }

    /**
     * No addToBackStack, so Back leaves the activity instead of returning to the previous tab.
     */
    private fun setCurrentFragment(fragment: Fragment): FragmentTransaction {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
        return transaction
    }
}
