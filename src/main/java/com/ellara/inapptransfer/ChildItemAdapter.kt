/*
 * Binds one contact's phone numbers into rows, each showing the number, a country flag picked by
 * region code and an icon that appears when the number's isEllaRa flag is set. The flag and icon
 * are set inside a main-dispatcher coroutine because the region lookup is a suspend call. Taps on
 * the row or on the info icon first check the number with isValidPhoneNumber. An invalid number
 * shows a dialog. A valid one writes the row index into the shared ContactGeneralInfo's
 * clickedPosition, then hands parentPosition and that object to the listener or the info callback.
 */
package com.ellara.inapptransfer

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.visible
import com.ellara.contactsdb.contactsmodels.ContactGeneralInfo
import com.ellara.contactsdb.contactsmodels.ContactNumbers
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.utils.ContactOnItemClickListeners
import com.ellara.utils.Dialogs
import com.ellara.utils.PhoneNumberManager
import com.ellara.utils.PhoneNumberManagerImpl
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChildItemAdapter(
    private val context: Activity,
    private val parentPosition: Int,
    val phoneNumberManager: PhoneNumberManager,
    val contactGeneralInfo: ContactGeneralInfo,
    private val contactOnItemClickListeners: ContactOnItemClickListeners,
    private val showInfo: Boolean = false,
    private val onInfoClick: ((parentPosition: Int, contactGeneralInfo: ContactGeneralInfo) -> Unit)? = null
) : RecyclerView.Adapter<ChildItemAdapter.ChildViewHolder>() {

    /**
     * Read only by isValidNumber, which uses its msisdn to supply a country code for numbers not
     * in international format.
     */
    private var ellaRaPrefs = EllaraPrefsImpl.getEllaRaPrefs()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ChildViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.numbers_items_view, viewGroup, false)
        return ChildViewHolder(view)
    }

    override fun onBindViewHolder(childViewHolder: ChildViewHolder, position: Int) {
        // Rows map one-to-one onto contactNumbersArrList, so position is also the index used later
        // by the click handlers.
        val modelItem: ContactNumbers = contactGeneralInfo.contactNumbersArrList[position]
        childViewHolder.childItemTitle.text = modelItem.ph_number
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val regionCode: String = getNumberRegionCode(modelItem.ph_number)
                // The drawable name comes from the lowercased region code. For example, "GB"
                // becomes "flag_gb". When no such drawable exists, getIdentifier returns 0 and the
                // flag is hidden below. An empty region code looks up just "flag_".
                val resId = context.resources.getIdentifier(
                    "flag_" + regionCode.lowercase(
                        Locale.ROOT
                    ), "drawable", context.packageName
                )
                // The flag needs both a valid number under isValidNumber and an existing drawable.
                // This check differs from the isValidPhoneNumber test that the clicks use.
                if (isValidNumber(modelItem.ph_number)) {
                    if (resId > 0) {
                        val flag = context.resources.getDrawable(resId)
                        childViewHolder.childItemFlag.setImageDrawable(flag)
                        childViewHolder.childItemFlag.visibility = View.VISIBLE
                    } else {
                        childViewHolder.childItemFlag.visibility = View.GONE
                    }
                } else {
                    childViewHolder.childItemFlag.visibility = View.GONE
                }
                // This only ever shows the info icon. The layout's own default decides its state
                // when showInfo is false.
                if (showInfo) {
                    childViewHolder.ivInfo.visible()
                }
                if (modelItem.isEllaRa) {
                    childViewHolder.thaUserIcon.visibility = View.VISIBLE
                } else {
                    childViewHolder.thaUserIcon.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            childViewHolder.ivInfo.singleClickListener {
                // Clicks re-read the number from the list at the bound position rather than using
                // modelItem, so they see the list as it is at tap time.
                if (!isValidPhoneNumber(contactGeneralInfo.contactNumbersArrList[position].ph_number)) {
                    Dialogs.showOkWithMessageDialog(
                        context,
                        message = contactGeneralInfo.contactNumbersArrList[position].ph_number + " is not a valid phone number",
                        title = "",
                        okString = R.string.ok
                    ) { /*DO NOTHING*/ }
                    return@singleClickListener
                }
                // clickedPosition is stored on the shared contact object before the callback runs,
                // so the receiver can tell which of the contact's numbers was chosen.
                contactGeneralInfo.clickedPosition = position
                onInfoClick?.invoke(parentPosition, contactGeneralInfo)
            }
            childViewHolder.itemView.setOnClickListener {
                if (!isValidPhoneNumber(contactGeneralInfo.contactNumbersArrList[position].ph_number)) {
                    Dialogs.showOkWithMessageDialog(
                        context,
                        message = contactGeneralInfo.contactNumbersArrList[position].ph_number + " is not a valid phone number",
                        title = "",
                        okString = R.string.ok
                    ) { /*DO NOTHING*/ }
                    return@setOnClickListener
                }
                contactGeneralInfo.clickedPosition = position
                contactOnItemClickListeners.contactItemClick(parentPosition, contactGeneralInfo)
            }
            // Only the last number hides its divider. With three numbers, position 2 has none and
            // positions 0 and 1 show theirs.
            if (position == contactGeneralInfo.contactNumbersArrList.size - 1) {
                childViewHolder.view_divider.visibility = View.GONE
            } else {
                childViewHolder.view_divider.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return contactGeneralInfo.contactNumbersArrList.size
    }

    inner class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var childItemTitle: TextView = itemView.findViewById(R.id.contact_number)
        var childItemFlag: ImageView = itemView.findViewById(R.id.imageView)
        var view_divider: View = itemView.findViewById(R.id.view_divider)
        var thaUserIcon: ImageView = itemView.findViewById(R.id.thaUserIcon)
        var ivInfo: ImageView = itemView.findViewById(R.id.iv_info)
    }

    /**
     * This uses its own PhoneNumberManagerImpl built from the prefs, not the constructor's
     * phoneNumberManager. Both "NA" and a null or empty lookup result come back as "", which
     * leaves no flag suffix.
     */
    private suspend fun getNumberRegionCode(phoneNumber: String): String {
        val phoneNumberManager = PhoneNumberManagerImpl(EllaraPrefsImpl.getEllaRaPrefs())
        // Numbers without an international prefix get "00" prepended before the region lookup
        var number = phoneNumber
        if (!(phoneNumber.startsWith("00") || phoneNumber.startsWith("+"))) {
            number = "00$phoneNumber"
        }
        val regionCode: String = phoneNumberManager.getCountryRegionCode(number).orEmpty()
        if (regionCode != "NA" && regionCode.isNotEmpty())
            return regionCode
        return ""
    }

    /**
     * A number is accepted only when Utils yields a country code other than -1 and formatNumber
     * returns a non-empty string for that code.
     */
    private fun isValidPhoneNumber(number: String): Boolean {
        val countryCode = Utils.getCountryCodeFromNumber(number)
        if (countryCode == -1)
            return false
        val formattedNumber = phoneNumberManager.formatNumber(number, countryCode)
        return !(formattedNumber.isNullOrEmpty())
    }

    /**
     * International numbers use their own country code. Any other number is judged against the
     * country code of the user's stored msisdn. A null number always yields false.
     */
    fun isValidNumber(number: String?): Boolean {
        val countryCode = if (phoneNumberManager.isInInternationalFormat(number))
            phoneNumberManager.getCountryCode(number)
        else
            phoneNumberManager.getCountryCode(ellaRaPrefs.msisdn())

        return (number != null && phoneNumberManager.isValid(number, countryCode))
    }

}
