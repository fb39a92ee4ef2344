/*
 * Shows the PayPal accounts passed in through the launching intent and returns the user's choice
 * to the caller as an activity result. The add button returns a boolean flag extra, and tapping a
 * listed account returns that account item. Both paths set RESULT_OK and finish. The argument must
 * be read before initList builds the list.
 */
package com.ellara.topup.topupnew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellara.App
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity2
import com.ellara.commons.BaseAdapter
import com.ellara.commons.PayPalMethodArgument
import com.ellara.commons.getArgument
import com.ellara.databinding.ActivityPaypalPaymentMethodsBinding
import com.ellara.databinding.ItemPaypalMethodsBinding
import com.ellara.webservices.payloads.PaypalMethodResponse

class PaypalPaymentMethodsActivity : BaseActivity2() {

    val binding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_paypal_payment_methods) as ActivityPaypalPaymentMethodsBinding }
    var data: PayPalMethodArgument? = PayPalMethodArgument()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's setup runs.
        App.app.coreComponent.genericComponent().create().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lytCommon.tvTitle.text = getString(R.string.top_up_by_paypal)
        data = intent.getArgument(PayPalMethodArgument::class.java)
        initList()

    }

    private fun initList() {
        binding.btnAdd.singleClickListener {
            val intent = Intent()
            intent.putExtra("PAYPAL_ADD_KEY", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // With no argument, no PayPal methods or an empty token list, no list is built, but the
        // add button still works.
        data?.paypalPaymentMethods?.let {
            if (it.storedTokens?.isNotEmpty() == true) {
                // The non-null assertion holds because the isNotEmpty check above already proved
                // storedTokens is non-null.
                val adapter = object : BaseAdapter<ItemPaypalMethodsBinding, PaypalMethodResponse>(R.layout.item_paypal_methods, data?.paypalPaymentMethods?.storedTokens!!) {
                    override fun bindView(bind: ItemPaypalMethodsBinding, item: PaypalMethodResponse, position: Int) {
                        bind.tvEmail.text = item.email
                        bind.main.singleClickListener {
                            val intent = Intent()
                            intent.putExtra("PAYPAL_TOKEN_KEY", item)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
                // Vertical scrolling is turned off, so the list itself never scrolls.
                binding.rvMethod.layoutManager = object : LinearLayoutManager(this) {
                    override fun canScrollVertically(): Boolean = false
                }
                binding.rvMethod.adapter = adapter
            }

        }
    }
}
