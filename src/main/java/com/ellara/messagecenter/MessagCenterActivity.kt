/*
 * Screen that shows the library's MessageCenterFragment: it sets its layout through data binding,
 * fills the shared title bar and places the fragment in the content frame.
 */
package com.ellara.messagecenter

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.ellara.R
import com.ellara.commons.BaseActivity
import com.ellara.databinding.ActivityMessageCenterBinding
import com.urbanairship.messagecenter.MessageCenterFragment

class MessagCenterActivity : BaseActivity() {
    /**
     * Lazy setContentView attaches the layout when binding is first read, here in onCreate after
     * super.
     */
    val binding: ActivityMessageCenterBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_message_center) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lytCommon.tvTitle.text = getString(R.string.message_center)
        val messageCenterFragment = MessageCenterFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, messageCenterFragment, "message_center").commit()
    }
}
