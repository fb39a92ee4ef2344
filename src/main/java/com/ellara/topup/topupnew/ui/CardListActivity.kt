/*
 * Hosts a card list screen. Callers build the launch intent through the companion, which packs a
 * parcelable Argument under one extra key. The layout is inflated lazily through data binding. In
 * onCreate, reading binding runs DataBindingUtil.setContentView, and then the same root view is
 * set as content again.
 */
package com.ellara.topup.topupnew.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.databinding.DataBindingUtil

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.ellara.R
import com.ellara.commons.BaseActivity2
import com.ellara.databinding.ActivityCardListBinding
import com.ellara.webservices.responses.CardResponse

import kotlinx.parcelize.Parcelize

class CardListActivity : BaseActivity2() {


    companion object {

        /**
         * Extra key used by createIntent; any code reading the Argument back must use this same
         * key.
         */
        private const val DATA = "data"

        fun createIntent(
            ctx: Context,
            argument: CardListActivity.Companion.Argument = Argument()
        ): Intent {
            val intent = Intent(ctx, CardListActivity::class.java)
            intent.putExtra(DATA, argument)
            return intent
        }

        /**
         * Parcelize generates the Parcelable code, so each property type must be one it can write.
         * The defaults are an empty title, isPay360 true and no responses.
         */
        @Parcelize
        data class Argument(
            var title: String = "",
            var isPay360: Boolean = true,
            var cardResponse: CardResponse? = null,
            var adyenResponse: PaymentMethodsApiResponse? = null,
        ) : Parcelable
    }

    /**
     * Inflation runs on first access, which onCreate triggers after super.onCreate.
     */
    val binding: ActivityCardListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_card_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

}
