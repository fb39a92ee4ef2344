/*
 * Runs the refer-a-friend screen. onCreate binds the layout, gets the view model and asks it
 * whether the user may refer. It then collects that answer to swap the loading progress for the
 * main content. The generate button asks the view model for a referral code, wraps it in a
 * Firebase short dynamic link and stores the result in dynamicLinkUri, which the copy, share and
 * link text then use. A progress overlay covers each code request and is hidden on every way it
 * completes.
 */
package com.ellara.plusone

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.inVisible
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.ModelProvider
import com.ellara.commons.shareText
import com.ellara.databinding.ActivityPlusOneBinding
import com.ellara.utils.Dialogs
import com.ellara.utils.enums.InfoDialogDataEnums
import com.ellara.utils.extensionfunctions.makeButtonDisable
import com.ellara.utils.extensionfunctions.makeButtonEnable
import com.ellara.utils.extensionfunctions.makeSomeTextBold
import kotlinx.coroutines.launch

class PlusOneActivity : BaseActivity(),ModelProvider<PlusOneViewModel> {
    lateinit var binding: ActivityPlusOneBinding
    lateinit var viewModel:PlusOneViewModel
    /**
     * Assigned only in generateCode's success listener.
     */
    var dynamicLinkUri: Uri?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Pan mode moves the window instead of resizing it when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plus_one)
        viewModel = getViewModel(this, PlusOneViewModel::class.java)
        App.setScreenName("PlusOneActivity")
        binding.lytCommon.tvTitle.text =getString(R.string.referAFriend)

        // The info icon and its dialog setup apply only outside grid style. The drawable is chosen
        // by light or dark mode.
        if (!isGridStyle()) {
            binding.lytCommon.ivInfo.visibility = View.VISIBLE
                getActivityDialogInfo(
                    "plusone",
                    if (isLightMode()) R.drawable.invite_slider else R.drawable.ic_dark_mode_tilesinvite
                )
        }
        setOnClickListener()
        observe()
        binding.activity = this
        setUpDesBold(this)
        AirshipNewEventTracker.trackAllEvents("view_refer_app")
        setUpIfEligibleForRefer()
    }

    /**
     * Inserts the user's currency into both description strings. In the first one, the bonus
     * phrase, formatted with the same currency, is made bold.
     */
    private fun setUpDesBold(context: Context) {
        binding.textView76.text = String.format(getString(R.string.invite_friends_to_talk_home_app_get_a_3_bonus_for_each_friend_who_installs_amp_makes_a_payment),getUserCurrency())
            .makeSomeTextBold(String.format(getString(R.string.getABonus),getUserCurrency()), context)
        binding.textView78.text = String.format(getString(R.string.you_both_get_a_3_bonus),getUserCurrency())

    }

    private fun setUpIfEligibleForRefer(){
        viewModel.getIsIfUserEligible(this)
    }

    /**
     * Null emissions are skipped, so the progress stays up until the view model sends a real
     * answer. Each non-null value hides the progress, shows the main layout and passes the flag to
     * updateView.
     */
    private fun observe() {
        lifecycleScope.launch {
            viewModel.isUserEligibleForRefer().collect {
                when(it){
                    null -> return@collect
                    else -> {
                        binding.referFriendProgress.hide()
                        binding.referFriendMainCons.visible()
                        updateView(it)
                    }
                }
            }
        }
    }

    /**
     * The message is a fixed string, not a resource. The current dynamicLinkUri is appended at its
     * end.
     */
    private fun shareLink() {
        val msg =
            "Here's our chance to win a £3 bonus!\nDownload Example Calls App to make cheap calls & send mobile top-ups.\nWe both get the bonus after your first purchase. Use this link to download:\n$dynamicLinkUri"
        this.shareText(msg)
    }

    @SuppressLint("SetTextI18n")
     fun setOnClickListener() {
        binding.btnGenerateCode.singleClickListener {
            AirshipNewEventTracker.trackAllEvents("invite_friend_app",false,false,true)
            generateCode()
        }

        binding.btnInviteFriend.singleClickListener {
            shareLink()
        }

        binding.lytCommon.ivInfo.singleClickListener {
            // "$" is passed when getUserCurrency returns null.
            Dialogs.showSatisfactionDialog(this, InfoDialogDataEnums.REFER_A_FRIEND_INFO_DIALOG,
                getUserCurrency()?:"$")

        }

        // Copies the current dynamicLinkUri text under the clip label "dynamic link" and confirms
        // with a long toast.
        binding.btnCopy.singleClickListener{
            val clipboardManager: ClipboardManager =
                this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("dynamic link",dynamicLinkUri.toString())
            clipboardManager.setPrimaryClip(clip)
            Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_LONG).show()
        }


    }

    override fun get(): PlusOneViewModel {
       return viewModel
    }

    private fun generateCode() {
            binding.progressMainCons.visible()
            viewModel.generateCodeFromServer { code ->
                if (code != null && code.isNotEmpty()) {
                    val dynamicLink = Firebase.dynamicLinks.shortLinkAsync {
                        link = Uri.parse("https://app-links.example?ref=$code")
                        domainUriPrefix = "https://app-links.example"
                        // Open links with this app on Android
                        androidParameters(packageName) {}
                        iosParameters("com.distribution.talkhomeapps") {
                            appStoreId = "YOUR_APP_STORE_ID"
                        }

                    }
                    // On success, the short link is stored and displayed, the generate button is
                    // made invisible, and the invite group appears with its button enabled in
                    // yellow and black.
                    dynamicLink.addOnSuccessListener {
                        dynamicLinkUri=it.shortLink
                        binding.tvInviteFriendLink.text =
                            dynamicLinkUri.toString()
                        binding.btnGenerateCode.inVisible()
                        binding.inviteFriendGroup.visible()
                        binding.btnInviteFriend.makeButtonEnable(
                            R.color.xblack_color,
                            R.color.colorYellow
                        )
                        binding.progressMainCons.hide()
                    }.addOnFailureListener {
                        Toast.makeText(this@PlusOneActivity, "Unable to create link", Toast.LENGTH_SHORT).show()
                        binding.progressMainCons.hide()
                    }
                } else {
                    Toast.makeText(this, "Unable to get code", Toast.LENGTH_SHORT).show()
                    binding.progressMainCons.hide()
                }
            }
        }

    /**
     * With false, both buttons are disabled. With true, only the invite button is disabled and the
     * description is hidden, so generate stays usable. The invite button is enabled again only
     * after a link is created.
     */
    fun updateView(b:Boolean){
        if (!b){
            binding.btnGenerateCode.makeButtonDisable()
            binding.btnInviteFriend.makeButtonDisable()
        }else{
            binding.btnInviteFriend.makeButtonDisable()
            binding.referFrendDes.hide()
        }
    }

}
