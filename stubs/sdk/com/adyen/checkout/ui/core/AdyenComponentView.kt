// Stand-in for Adyen Checkout 5's AdyenComponentView (com.adyen.checkout.ui.core; a billing service whose 5.x
// components are not served): a plain card form whose Pay button submits to the attached CardComponent.
package com.adyen.checkout.ui.core

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.adyen.checkout.card.AddressConfiguration
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardInput
import com.adyen.checkout.components.core.Address
import java.util.Locale

class AdyenComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Builds a form of plain EditText fields and a Pay button here. The library's view instead
     * shows the interface the attached component supplies, so none of these hints, error texts or
     * the field layout come from the library.
     */
    fun attach(component: CardComponent, lifecycleOwner: LifecycleOwner) {
        removeAllViews()
        val configuration = component.cardConfiguration
        val stored = component.storedPaymentMethod
        val newCard = stored == null
        if (!newCard) {
            addView(TextView(context).apply { text = "${stored?.brand ?: ""} •••• ${stored?.lastFour ?: ""}"; setTextColor(Color.BLACK) })
        }
        val number = field("Card number", newCard, InputType.TYPE_CLASS_NUMBER)
        val month = field("Expiry month (MM)", newCard, InputType.TYPE_CLASS_NUMBER)
        val year = field("Expiry year (YYYY)", newCard, InputType.TYPE_CLASS_NUMBER)
        val securityCode = field("Security code", true, InputType.TYPE_CLASS_NUMBER)
        val holderName = field("Name on card", newCard && configuration.holderNameRequired, InputType.TYPE_CLASS_TEXT)
        val fullAddress = newCard && configuration.addressConfiguration is AddressConfiguration.FullAddress
        val street = field("Street", fullAddress, InputType.TYPE_CLASS_TEXT)
        val house = field("House number or name", fullAddress, InputType.TYPE_CLASS_TEXT)
        val city = field("City", fullAddress, InputType.TYPE_CLASS_TEXT)
        val postalCode = field("Postal code", newCard && configuration.addressConfiguration !is AddressConfiguration.None, InputType.TYPE_CLASS_TEXT)
        val country = field("Country code", fullAddress, InputType.TYPE_CLASS_TEXT)
        val store = CheckBox(context).apply { text = "Save card for future payments"; setTextColor(Color.BLACK) }
        if (newCard && configuration.showStorePaymentField) addView(store)
        val amount = component.checkoutConfiguration.amount
        addView(Button(context).apply {
            text = if (amount == null) "Pay" else String.format(Locale.UK, "Pay %s %.2f", amount.currency ?: "", amount.value / 100.0)
            setOnClickListener {
                val address = if (configuration.addressConfiguration is AddressConfiguration.None || !newCard) null
                else Address(house.value(), street.value(), city.value(), null, postalCode.value(), country.value())
                val sent = component.submit(
                    CardInput(
                        number.text.toString(), month.text.toString(), year.text.toString(), securityCode.text.toString(),
                        holderName.text.toString(), store.isChecked, address,
                    )
                )
                if (!sent) listOf(number, securityCode).filter { it.parent != null && it.text.isEmpty() }.forEach { it.error = "Enter the ${it.hint.toString().lowercase()}" }
            }
        })
    }

    private fun field(hint: String, shown: Boolean, type: Int) = EditText(context).also {
        it.hint = hint
        it.inputType = type
        it.setTextColor(Color.BLACK) // the form's own colours, dark on the light card laid under it whichever the app's theme
        it.setHintTextColor(Color.DKGRAY)
        if (shown) addView(it)
    }

    private fun EditText.value() = text.toString().ifEmpty { null }
}
