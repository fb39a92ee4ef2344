/*
 * Shows the signed-in user's profile and lets them copy or share a message asking someone to send
 * them a recharge. The activity observes the view model's profile LiveData and fills in the name,
 * number, flag and country. It also builds the share link and message from the phone number. The
 * copy and share handlers both read shareText, so any tap before the first profile arrives copies
 * or sends an empty string.
 */
package com.ellara.requestTopUp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.FlagResources
import com.ellara.databinding.ActivityRequestTopUpBinding
import com.ellara.media.ImageLoader

class RequestTopUpActivity : BaseActivity() {
    /**
     * The layout is inflated on first access, which happens in onCreate when the title is set.
     */
    val binding by lazy {  DataBindingUtil.setContentView<ActivityRequestTopUpBinding>(this, R.layout.activity_request_top_up) }
    lateinit var viewModel:RequestTopUpViewModel
    /**
     * sharedUrl and shareText stay empty until the profile observer runs, and remain empty when
     * the number is null or empty.
     */
    var sharedUrl = ""
    var shareText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(RequestTopUpViewModel::class.java)
        binding.lytCommon.tvTitle.text = getString(R.string.request_top_up)

        viewModel.userProfile.observe(this,{
            binding.tvUserName.text = it?.userName?:""
            binding.tvPhone.text = it?.msisdn?:""
            // The flag and country are updated only when a number is present; otherwise they keep
            // whatever they showed before.
            if (!it?.msisdn.isNullOrEmpty())
            {
                binding.ivFlag.setImageResource(FlagResources.getFlagResourceFromNumber(it?.msisdn?:""))
                binding.tvCountry.text = viewModel.getCountry(it?.msisdn?:"")

            }
            ImageLoader.profileImageLoading(binding.ivProfilePic)
            // The number goes into the msisdn query parameter as it is, without URL encoding,
            // alongside ReqTopup=true.
            sharedUrl = if (it?.msisdn.isNullOrEmpty()) "" else "https://app.topup-service.example/mobile-top-up/send?msisdn=${it?.msisdn}&ReqTopup=true"
            shareText = if (sharedUrl.isEmpty()) "" else "Hey, I’m low on credit. Send me a recharge: $sharedUrl"
        })

        AirshipNewEventTracker.trackAllEvents("view_req_itop")

        binding.lytCopyLink.singleClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", shareText)
            clipboard.setPrimaryClip(clip)
            // The toast and the "req_itop_sent" event happen only on API 32 and below, so on API
            // 33 and above neither fires.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_LONG).show()
                AirshipNewEventTracker.trackAllEvents("req_itop_sent")

            }
        }
        binding.btnShareLink.singleClickListener {
            shareLink()
        }
    }

    private fun shareLink() {

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }

        // A null title gives the system's default chooser, and the share event is tracked as soon
        // as the chooser starts, whether or not a target is picked.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
        AirshipNewEventTracker.trackAllEvents("req_itop_share")
    }
}
