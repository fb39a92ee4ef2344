/*
 * Onboarding screen where the user picks one destination country, either for calling or for
 * international top-up, depending on the boolean passed to createIntent. Tapping the search card
 * loads countries from SelectPreferencesViewModel and opens a bottom sheet. The chosen Country is
 * stored in a lateinit field, shown with its flag, and enables Continue. Continue then opens
 * BundleRatesActivity or MobileTopUpActivity for that country and records matching Airship tags
 * and events. Skip records its own event and jumps to home. In top-up mode, a contact entry leads
 * straight to MobileTopUpActivity.
 */
package com.ellara.onboarding.welcome

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.brdetails.BundleRatesActivity
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.openActivity
import com.ellara.commons.openHomeActivity
import com.ellara.commons.Utils
import com.ellara.data.entities.Country
import com.ellara.data.entities.Destination
import com.ellara.databinding.ActivitySelectCountryBinding
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.utils.BottomSheetDialogs

class SelectCountryActivity : BaseActivity() {
    lateinit var binding: ActivitySelectCountryBinding
    /**
     * True means calling mode. It stays true when the intent has no extras or lacks the IS_CAll
     * key, and onCreate reads it from the intent.
     */
    var isCall = true
    /**
     * Set from the bottom-sheet callback. Continue checks isInitialized before reading it, because
     * reading it while unset throws.
     */
    lateinit var country: Country
    lateinit var viewModel: SelectPreferencesViewModel

    companion object {
        private const val IS_CAll = "isCall"
        /**
         * destination is stored under IS_CAll: true opens calling mode and false opens top-up
         * mode.
         */
        fun createIntent(ctx: Context, destination: Boolean): Intent {
            val intent = Intent(ctx, SelectCountryActivity::class.java)
            intent.putExtra(IS_CAll, destination)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_country)
        viewModel = getViewModel(SelectPreferencesViewModel::class.java)

        // The layout's defaults describe calling mode. Only the top-up case rewrites the heading,
        // subheading and image and reveals the contact option.
        intent?.extras?.let {
            isCall = it.getBoolean(IS_CAll, true)
            if (!isCall) {
                binding.tvHeading.setText(getString(R.string.who_would_you_like_to_top_up))
                binding.tvSubHeading.setText(getString(R.string.choose_from_140_calling_destinations_below))
                binding.or.visible()
                binding.selectContact.visible()
                binding.ivTop.setImageResource(R.drawable.help_intl_topup)
            }
        }

        binding.cvSearch.singleClickListener {
            val countries = viewModel.getAllCountries()
            // Each tap calls getAllCountries again and adds a fresh observer. Once a non-empty
            // list arrives, all of this activity's observers are removed from that LiveData. An
            // empty or null emission keeps it listening and shows no sheet.
            countries.observe(this) { countryList ->
                if (!countryList.isNullOrEmpty()) countries.removeObservers(this)
                // Both branches are the same except for the ranked list handed to the sheet: top
                // calling destinations here, top top-up destinations in the else branch.
                if (isCall) {
                    if (!countryList.isNullOrEmpty()) {
                        BottomSheetDialogs.showCountriesBottomSheet(
                            this,
                            countryList,
                            Utils.getTopCallingDestinations()
                        ) { country ->
                            binding.btnContinue.isEnabled = true
                            // Storing the pick initializes the lateinit field that Continue
                            // depends on. Picking again overwrites it along with the label and
                            // flag.
                            this.country = country
                            binding.tvCountry.text = this.country?.name
                            // Flag drawables are looked up by name. For example, countryCode "GB"
                            // gives flag_gb. getIdentifier returns 0 when no such drawable exists.
                            val resourceId: Int = applicationContext.resources
                                .getIdentifier(
                                    "flag_" + this.country.countryCode.lowercase(),
                                    "drawable",
                                    applicationContext.packageName
                                )
                            // A missing flag leaves the previous image in place, and a failed load
                            // is only printed, so the selection itself still takes effect.
                            if (resourceId > 0) {
                                try {
                                    val drawable: Drawable =
                                        applicationContext.resources.getDrawable(
                                            resourceId,
                                            null
                                        )
                                    binding.ivFlag.setImageDrawable(drawable)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                } else {
                    if (!countryList.isNullOrEmpty()) {
                        BottomSheetDialogs.showCountriesBottomSheet(
                            this,
                            countryList,
                            Utils.getTopSendTopDestinations()
                        ) { country ->
                            binding.btnContinue.isEnabled = true
                            this.country = country
                            binding.tvCountry.text = this.country?.name
                            val resourceId: Int = applicationContext.resources
                                .getIdentifier(
                                    "flag_" + this.country.countryCode.lowercase(),
                                    "drawable",
                                    applicationContext.packageName
                                )
                            if (resourceId > 0) {
                                try {
                                    val drawable: Drawable =
                                        applicationContext.resources.getDrawable(
                                            resourceId,
                                            null
                                        )
                                    binding.ivFlag.setImageDrawable(drawable)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Skip tags the user and tracks ob_skip_app before going home, in either mode.
        binding.tvSkip.singleClickListener {
            AirshipNewEventTracker.addTagWithGroup("ob_skip_app", "Behavior")
            AirshipNewEventTracker.trackAllEvents("ob_skip_app")

            openHomeActivity()
        }

        binding.ivBackArrow.singleClickListener {
            finish()
        }

        // The contact entry is made visible only in top-up mode, and the isCall check also ignores
        // taps in calling mode.
        binding.selectContact.singleClickListener {
            if (!isCall)
                openActivity(
                    MobileTopUpActivity.createIntent(
                        this,
                        MobileTopUpActivity.Companion.Argument(navigateToContact = true, isOnBoarding = true)
                    )
                )
        }

        binding.btnContinue.singleClickListener {
            // The region of the registered number is lowercased into the from-to event names
            // below. For example, region "US" with destination "MX" gives
            // ob_opt_call_us_to_mx_app.
            val usersCountryCode = com.ellara.call.Utils.getRegionCodeFromRegisteredMsisdn()

            // Tapping Continue before any country is picked shows a toast instead of reading the
            // uninitialized field.
            if (this::country.isInitialized) {
                // Calling mode builds a Destination with rates left null, so BundleRatesActivity
                // receives only the name and ISO code.
                if (isCall) {
                    openActivity(
                        BundleRatesActivity.createIntent(
                            this,
                            Destination(
                                name = country.name,
                                isoCode = country.countryCode,
                                rates = null
                            ),
                            isBoarding = true
                        )
                    )
                    // Each event is both added as a tag in the Behavior group and tracked: once
                    // per origin-destination pair, once per destination and once as a catch-all.
                    AirshipNewEventTracker.addTagWithGroup(String.format("ob_opt_call_%s_to_%s_app", usersCountryCode.lowercase(), country.countryCode.lowercase()), "Behavior")
                    AirshipNewEventTracker.trackAllEvents(String.format("ob_opt_call_%s_to_%s_app", usersCountryCode.lowercase(), country.countryCode.lowercase()))

                    AirshipNewEventTracker.addTagWithGroup(String.format("ob_opt_call_dest_%s_app", country.countryCode.lowercase()), "Behavior")
                    AirshipNewEventTracker.trackAllEvents(String.format("ob_opt_call_dest_%s_app", country.countryCode.lowercase()))

                    AirshipNewEventTracker.addTagWithGroup("ob_opt_call_dest_any_app", "Behavior")
                    AirshipNewEventTracker.trackAllEvents("ob_opt_call_dest_any_app")
                } else {
                    // Top-up mode passes only the destination country code together with the
                    // onboarding flag.
                    openActivity(
                        MobileTopUpActivity.createIntent(
                            this,
                            MobileTopUpActivity.Companion.Argument(
                                countryCode = country.countryCode,
                                isOnBoarding = true
                            )
                        )
                    )
                    AirshipNewEventTracker.addTagWithGroup(String.format("ob_opt_inttop_%s_to_%s_app", usersCountryCode.lowercase(), country.countryCode.lowercase()), "Behavior")
                    AirshipNewEventTracker.trackAllEvents(String.format("ob_opt_inttop_%s_to_%s_app", usersCountryCode.lowercase(), country.countryCode.lowercase()))

                    AirshipNewEventTracker.addTagWithGroup(String.format("ob_opt_inttop_dest_%s_app", country.countryCode.lowercase()), "Behavior")
                    AirshipNewEventTracker.trackAllEvents(String.format("ob_opt_inttop_dest_%s_app", country.countryCode.lowercase()))

                    AirshipNewEventTracker.addTagWithGroup("ob_opt_inttop_dest_any_app", "Behavior")
                    AirshipNewEventTracker.trackAllEvents("ob_opt_inttop_dest_any_app")
                }
            } else {
                Toast.makeText(this, "Please select country", Toast.LENGTH_LONG).show()
            }
        }
    }
}
