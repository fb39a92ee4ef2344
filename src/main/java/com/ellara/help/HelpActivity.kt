/*
 * Builds the help screen: it inflates the data-bound layout, sets the title, optionally shows an
 * info icon and dialog, and wires each row's click to a URL lookup. URLs come from
 * HelpActivityViewModel through callbacks that run inside the view model's coroutine, so a page
 * opens only after the lookup returns. The FAQ URL opens in the external browser, while the terms
 * and privacy pages load inside UrlLoaderActivity. The email button opens HelpSupportActivity
 * directly, and a tracking event is sent at the end of onCreate.
 */
package com.ellara.help

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.UrlLoaderActivity
import com.ellara.commons.openActivity
import com.ellara.commons.openBrowser
import com.ellara.databinding.ActivityHelpBinding

class HelpActivity: BaseActivity() {

    lateinit var binding: ActivityHelpBinding
    lateinit var viewModel: HelpActivityViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here before any binding field is read below; touching the
        // lateinit property earlier would throw.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help)
        viewModel = getViewModel(this, HelpActivityViewModel::class.java)

        binding.lytCommon.tvTitle.text = getString(R.string.label_help)
        // The info icon and dialog setup apply only in the non-grid style; the drawable follows
        // the theme: help_slider in light mode, the dark tile drawable otherwise.
        if(!isGridStyle()){
            binding.lytCommon.ivInfo.visibility = View.VISIBLE
            getActivityDialogInfo("help", if(isLightMode()){
                R.drawable.help_slider
            }
            else{
                R.drawable.ic_dark_mode_tileshelpcenter
            }
            )
        }
        binding.btnEmail.singleClickListener {
            openActivity(HelpSupportActivity::class.java)
        }
        // User guide and FAQs both resolve the same FAQ URL and open it in the browser.
        binding.lytUserGuide.singleClickListener {
            viewModel.getFaqsPageUrl { url ->
                openBrowser(url)
            }
        }

        // Terms and privacy open in-app, passing the localized title, the fetched URL and the
        // "url" key to UrlLoaderActivity.createIntent.
        binding.lytTerms.singleClickListener {
            viewModel.getTermsAndConditionsPageUrl { url ->
                openActivity(
                    UrlLoaderActivity.createIntent(
                        this,
                        getString(R.string.terms_amp_conditions),
                        url, "url"
                    )
                )
            }
        }

        binding.lytPrivacy.singleClickListener {
            viewModel.getPrivacyPageUrl {
                openActivity(
                    UrlLoaderActivity.createIntent(
                        this,
                        getString(R.string.privacy_policy),
                        it, "url"
                    )
                )
            }
        }

        binding.lytFaqs.singleClickListener {
            viewModel.getFaqsPageUrl {
                openBrowser( url = it)
            }
        }
        // This runs on every onCreate, so a recreated activity sends the event again.
        AirshipNewEventTracker.trackAllEvents("help_app")

    }


}
