/*
 * Shows a recipient's details screen, with a two-page pager for calls and messages and a header
 * with name, number and photo. onCreate reads the name, a flag and a RecipientInfo from the intent
 * built by createIntent, returning early if the name or info is missing. It then sets up
 * CallMessageDetailPager and keeps the call and message tab icons in step with the page, both on
 * swipes and on taps. When the recipient info splits into exactly one entry, that entry's number
 * fills the header through UiUtils and is also the key fetchMessageList passes to the view model.
 */
package com.ellara.info

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.ellara.App
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.CallMessageDetailPager
import com.ellara.chat.RecipientInfo
import com.ellara.commons.BaseActivity
import com.ellara.commons.UiUtils
import com.ellara.data.entities.Chat
import com.ellara.databinding.ActivityDetailInfoBinding

class InfoDetailActivity : BaseActivity() {
    private lateinit var recipientName: String
    /**
     * Stays null unless splitToInfos yields exactly one entry.
     */
    private var userNumber: String? = null
    private var isEllaraUser = false
    lateinit var viewModel: InfoDetailActivityViewModel
    lateinit var binding: ActivityDetailInfoBinding
    private lateinit var recipientInfo: RecipientInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityDetailInfoBinding>(
            this,
            R.layout.activity_detail_info
        )
        viewModel =
            getViewModel(
                this@InfoDetailActivity,
                InfoDetailActivityViewModel::class.java
            )

        binding.activity = this@InfoDetailActivity

        App.setScreenName("ChatDetailsActivityNew")
        isEllaraUser = intent.getBooleanExtra(IS_ELLARA_USER, false)
        // A missing name or info ends onCreate after the layout is set but before the pager and
        // click handlers are wired.
        recipientName = intent.getStringExtra(RECIPIENT_NAME) ?: return
        // The typed getParcelableExtra exists from API 33 (TIRAMISU); older versions use the
        // deprecated untyped call. A null from either path also returns early.
        recipientInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(RECIPIENT_INFO, RecipientInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(RECIPIENT_INFO)
        } ?: return

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is resumed,
        // and the others stay started.
        binding.pager.adapter =
            CallMessageDetailPager(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this@InfoDetailActivity, recipientInfo)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Page 0 is the call tab and any other page is the message tab, so only the active
                // tab shows its "on" icon.
                if (position == 0) {
                    binding.callIv.setImageResource(R.drawable.call_on_icon)
                    binding.messageIv.setImageResource(R.drawable.recent_messages_disable)

                } else {

                    binding.callIv.setImageResource(R.drawable.call_off_icon)
                    binding.messageIv.setImageResource(R.drawable.recent_messages)

                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // With two or more entries userNumber stays null, and the header block below is skipped.
        val infoList = recipientInfo.splitToInfos()
        if (infoList.size == 1) {
            userNumber = infoList[0].userNumberCall

        }

        // Setting currentItem also fires onPageSelected when the page changes, which sets the same
        // icons again.
        binding.callLl.singleClickListener {
            binding.pager.currentItem = 0
            binding.callIv.setImageResource(R.drawable.call_on_icon)
            binding.messageIv.setImageResource(R.drawable.recent_messages_disable)
        }
        binding.messageLl.singleClickListener {
            binding.pager.currentItem = 1
            binding.callIv.setImageResource(R.drawable.call_off_icon)
            binding.messageIv.setImageResource(R.drawable.recent_messages)
        }
        userNumber?.let {
            // The same number is passed as both arguments.
            val contactInfo = UiUtils.getChatContactInfoForUsername(
                this,
                it, it)


          try {
             // Drops "+" before comparing, so a jabber username "+15551234" matches a displayName
             // "15551234". A match shows the recipient's displayName; otherwise the header shows
             // the jabber username unchanged, "+" included.
             val jabberUsername = contactInfo.jabberUsername?.replace("+", "")


              if (jabberUsername==recipientInfo.displayName) {

                  binding.phoneTv.text = recipientInfo.displayName


              } else {


                  binding.phoneTv.text =contactInfo.jabberUsername
              }


          }catch (ex:Exception){

              // If reading or comparing throws, the header falls back to the unmodified jabber
              // username.
              binding.phoneTv.text =contactInfo.jabberUsername


          }
            // nameTv gets recipientName on every path, including the catch.
            try {

                val displayName = contactInfo.displayName?.replace("+", "")


                if (displayName==recipientInfo.displayName) {

                    binding.nameTv.text = recipientName

                } else {

                    binding.nameTv.text =recipientName
                }
            }catch (ex:Exception){

                binding.nameTv.text =recipientName


            }
            // The header photo comes from the looked-up contact's photoUri, with its displayName
            // passed alongside.
            UiUtils.showContactProfileImage(
                contactInfo.displayName, contactInfo.photoUri,
                binding.profileIv
            )
        }

    }
    fun fetchMessageList(): LiveData<List<Chat>> {
        // userNumber is null here when the info did not split into exactly one entry or when
        // onCreate returned early.
        return viewModel.fetchMessages(userNumber)
    }

    companion object {

        /**
         * These extra keys are shared by createIntent, which writes them, and onCreate, which
         * reads them.
         */
        private const val RECIPIENT_INFO = "com.ellara.recipient.info"

        private const val RECIPIENT_NAME = "com.ellara.recipient.name"
        private const val IS_ELLARA_USER = "com.ellara.is.ellara.user"

        /**
         * A null userName is written as a null extra, so onCreate reads no name and returns early;
         * isEllaraUser defaults to false.
         */
        fun createIntent(userName: String?,

                context: Context,
                         recipientInfo: RecipientInfo,
                         isEllaraUser: Boolean = false): Intent {
            val intent = Intent(context, InfoDetailActivity::class.java)
            intent.putExtra(RECIPIENT_NAME, userName)

            intent.putExtra(RECIPIENT_INFO, recipientInfo)
            intent.putExtra(IS_ELLARA_USER, isEllaraUser)
            return intent
        }
    }
}
