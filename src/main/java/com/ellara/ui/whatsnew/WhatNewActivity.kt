/*
 * Shows the what's-new entries as a vertical list. Tapping a row opens the detail screen with that
 * row's model.
 */
package com.ellara.ui.whatsnew

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.BaseAdapter
import com.ellara.commons.Utils
import com.ellara.commons.openActivity
import com.ellara.databinding.ActivityWhatNewBinding
import com.ellara.databinding.ItemWhatNewBinding

class WhatNewActivity : BaseActivity() {

    val binding: ActivityWhatNewBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_what_new)
    }

    /**
     * Filled once in onCreate, and the adapter is built around this same list instance.
     */
    var list = arrayListOf<WhatNewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lytCommon.tvTitle.text = getString(R.string.whats_new)
        list.addAll(Utils.getWhatNewCollection())

        // Anonymous adapter that copies each model's image resource, date, title and description
        // into its row.
        val newAdapter = object : BaseAdapter<ItemWhatNewBinding, WhatNewModel>(R.layout.item_what_new,list){
            override fun bindView(bind: ItemWhatNewBinding, item: WhatNewModel, position: Int) {
                bind.ivSrc.setImageResource(item.srcId)
                bind.tvDate.text = item.date
                bind.tvTitle.text = item.title
                bind.tvDes.text = item.description

              // The whole item travels as a Parcelable extra, so the detail screen needs no
              // lookup.
              bind.root.singleClickListener {
                  openActivity(WhatNewDetailActivity.createIntent(this@WhatNewActivity,item))
              }

            }
        }
        binding.rvNew.layoutManager = LinearLayoutManager(this)
        binding.rvNew.adapter = newAdapter
        // Sent on every onCreate, including recreation after a configuration change.
        AirshipNewEventTracker.trackAllEvents("whats_new_app")

    }

}
