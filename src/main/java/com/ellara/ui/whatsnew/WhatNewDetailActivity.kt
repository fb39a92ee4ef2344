/*
 * Displays one what's-new entry received through its intent. The entry's button label chooses
 * where the continue button leads. createIntent is the intended way to build that intent, because
 * onCreate reads the entry back from the same extra key.
 */
package com.ellara.ui.whatsnew

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.bundles.BundlesActivity
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.openActivity
import com.ellara.databinding.ActivityWhatNewDetailBinding
import com.ellara.requestTopUp.RequestTopUpActivity

class WhatNewDetailActivity : BaseActivity() {

    companion object {

        const val DATA = "data"
        /**
         * Button text must match these labels exactly; any other label shows the button but a tap
         * does nothing.
         */
        const val EXPLORE_OFFERS = "Explore Offers"
        const val REQUEST_TOP_UP = "Request Top-up"

        fun createIntent(ctx: Context, data: WhatNewModel) : Intent {
            val intent = Intent(ctx, WhatNewDetailActivity::class.java)
            intent.putExtra(DATA, data)
            return intent
        }
    }

    val binding: ActivityWhatNewDetailBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_what_new_detail)
    }

    /**
     * Assigned only when the intent carries DATA; otherwise the first read below throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: WhatNewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lytCommon.tvTitle.text = getString(R.string.whats_new)

        if (intent != null && intent.hasExtra(DATA)) {
            // API 33 and later use the type-checked getParcelableExtra; older versions use the
            // untyped overload. In both cases !! throws if the extra is null.
            data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra(DATA, WhatNewModel::class.java)!!
            else
                intent.getParcelableExtra(DATA)!!
        }

        binding.ivSrc.setImageResource(data.srcId)
        binding.tvTitle.text = data.title
        binding.tvDesc.text = data.description
        binding.btnContinue.text = data.button

        binding.btnContinue.singleClickListener{
            // The label set by the list entry is matched here to a destination, so changing a
            // label string in the data requires changing these constants too.
            when (data.button) {
                REQUEST_TOP_UP -> {
                    openActivity(RequestTopUpActivity::class.java)
                }

                EXPLORE_OFFERS -> {
                    val intent = Intent(this,BundlesActivity::class.java)
                    intent.putExtra("destination_country","")
                    openActivity(intent)
                }
            }
        }

    }
}
