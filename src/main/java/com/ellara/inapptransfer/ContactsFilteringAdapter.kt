/*
 * Binds a list of contacts into RecyclerView rows and also acts as a SectionIndexer backed by
 * section data in ContactsViewModel. Each row shows a name, either a photo or initials, one phone
 * number or a count with a nested list of numbers, up to three country flags and an app badge.
 * onBindViewHolder drives each row: it picks the avatar, applies expanded or collapsed styling,
 * fills the number area, calls setFlagIcon and wires two tap handlers. Both handlers share one
 * last-click timestamp, stop with a dialog for a lone invalid number, set clickedPosition on the
 * contact, and then hand it to onInfoClick or to contactOnItemClickListeners. Flags are drawables
 * named flag_ plus a lowercase region code; in the single-region case the code is resolved in a
 * coroutine, and the view tag is used to drop results that arrive after the row was rebound.
 */
package com.ellara.inapptransfer

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellara.App
import com.ellara.R
import com.ellara.call.DialerFragment
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.UiUtils
import com.ellara.commons.Utils
import com.ellara.contactsdb.contactsmodels.ContactGeneralInfo
import com.ellara.contactsdb.contactsmodels.ContactNumbers
import com.ellara.contactsync.ContactsFragment
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.databinding.ContactFilteringItemViewBinding
import com.ellara.utils.ContactOnItemClickListeners
import com.ellara.utils.Dialogs
import com.ellara.utils.PhoneNumberManager
import com.ellara.utils.PhoneNumberManagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mDisplayedValues is the live backing list: getItemCount and every bind read it directly, so a
 * caller that replaces or mutates it must notify the adapter itself. The ContactGeneralInfo
 * objects in it are also written here through clickedPosition, and their isExpanded flag is read
 * on every bind.
 */
class ContactsFilteringAdapter(
    var mDisplayedValues: ArrayList<ContactGeneralInfo>,
    _context: Activity,
    private val phoneNumberManager: PhoneNumberManager,
    private val contactOnItemClickListeners: ContactOnItemClickListeners,
    private val ellaraPrefs: EllaraPrefs,
    private val contactsFragment: ContactsFragment,
    private val showInfo: Boolean = false,
    val contactsViewModel: ContactsViewModel,
    private val onInfoClick: ((Int, ContactGeneralInfo) -> Unit)? = null
) : RecyclerView.Adapter<ContactsFilteringAdapter.ViewHolder>(), SectionIndexer {

    /**
     * Timestamp shared by the info-icon and row tap handlers. A tap on either is ignored if it
     * comes within 100 ms of the last accepted tap on either.
     */
    private var mLastClickTime: Long = 0
    /**
     * Read once when the adapter is built. Bind uses it to choose between loading the stored photo
     * and showing initials or an avatar, so a permission granted later only takes effect if this
     * field is reassigned.
     */
    var hasPermission = UiUtils.hasReadContactsPermission(_context)
    /**
     * A single pool handed to every nested number list, so child rows can be reused across parent
     * rows instead of each nested RecyclerView keeping its own.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    var context: Activity = _context

    /**
     * Filter values compared with contactsFragment.appliedFilter. In this adapter only
     * FILTER_IS_NON_TALK_HOME_ONLY is checked, and it suppresses the app badge.
     */
    companion object {
        const val FILTER_IS_TALK_HOME_ONLY: String = "FILTER_IS_TALK_HOME_ONLY"
        const val FILTER_IS_NON_TALK_HOME_ONLY: String = "FILTER_IS_NON_TALK_HOME_ONLY"
    }

    inner class ViewHolder(val binding: ContactFilteringItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return ViewHolder(
            ContactFilteringItemViewBinding.inflate(from, parent, false)
        )
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The two guards and the outer catches turn a bind for a position outside mDisplayedValues
        // into a no-op, so the recycled row keeps whatever it showed before.
        try {
            when {
                position >= mDisplayedValues.size -> {
                    //do nothing
                }

                position < 0 -> {
                    //do nothing
                }

                else -> {
                    val contact = mDisplayedValues[position]
                    holder.binding.contactName.text = mDisplayedValues[position].name

                    // With no photo URI the row shows initials in labelTextView. The image view is
                    // set INVISIBLE rather than GONE, so it still takes up its space in the
                    // layout.
                    if (contact.photoUri.isNullOrEmpty()) {
                        holder.binding.contactImage.visibility = View.INVISIBLE
                        holder.binding.labelTextView.visibility = View.VISIBLE
                        val name = contact.name
                        updatePhoneByNameAlphabets(name?.trim() ?: "", holder.binding)
                    } else {
                        holder.binding.labelTextView.visibility = View.INVISIBLE
                        holder.binding.contactImage.visibility = View.VISIBLE

                        // Without contacts permission the photo is not read. A blank name then
                        // falls back to the ic_avatar drawable, and any other name gets initials.
                        if (hasPermission) {
                            showContactProfileImage(
                                mDisplayedValues[position],
                                holder.binding.contactImage,
                                holder.binding.labelTextView
                            )
                        } else {
                            val name = contact.name
                            when {
                                name.isNullOrBlank() -> {
                                    holder.binding.contactImage.setImageDrawable(context.getDrawable(R.drawable.ic_avatar))
                                }

                                else -> {
                                    holder.binding.contactImage.visibility = View.INVISIBLE
                                    holder.binding.labelTextView.visibility = View.VISIBLE
                                    updatePhoneByNameAlphabets(
                                        name.trim().toString(),
                                        holder.binding
                                    )
                                }
                            }
                        }
                    }

                    // The info icon is made visible here only for a single-number contact.
                    // Multi-number rows hide it below, and their info taps come through the
                    // onInfoClick passed to ChildItemAdapter.
                    if (showInfo && contact.contactNumbersArrList.size == 1) {
                        holder.binding.ivInfo.visible()
                    }

                    // The badge shows for isEllaRa contacts under every filter except
                    // FILTER_IS_NON_TALK_HOME_ONLY. The other branch sets it GONE so a recycled
                    // row loses it.
                    if (contact.isEllaRa && contactsFragment.appliedFilter != FILTER_IS_NON_TALK_HOME_ONLY) {
                        holder.binding.ellaraLogo.visibility = View.VISIBLE
                    } else {
                        holder.binding.ellaraLogo.visibility = View.GONE
                    }

                    // The contact's isExpanded flag decides the divider, the background colour and
                    // whether the nested number list shows. Both branches set all three, so a
                    // recycled row never keeps the previous contact's state.
                    if (mDisplayedValues[position].isExpanded) {
                        holder.binding.vNumbersHeaderDivider.visibility = View.VISIBLE
                        updateBgByExpanded(holder.binding)
                        holder.binding.numberRecyclerView.visibility = View.VISIBLE
                    } else {
                        holder.binding.vNumbersHeaderDivider.visibility = View.GONE
                        updateBgByCollapse(holder.binding)
                        holder.binding.numberRecyclerView.visibility = View.GONE
                    }

                    // A single number is shown inline. For more, the text becomes a count (three
                    // numbers give "3 Numbers"), and the nested adapter is rebuilt on every bind,
                    // even while the row is collapsed.
                    if (contact.contactNumbersArrList.size == 1) {
                        updateUIByOneContactNumber(contact, holder.binding)
                    } else {
                        holder.binding.ivInfo.hide()
                        holder.binding.contactPhoneNumber.visibility = View.VISIBLE
                        holder.binding.contactPhoneNumber.text =
                            "${contact.contactNumbersArrList.size} Numbers"
                        updateContactsRecyclerView(position, contact, holder.binding)
                    }

                    // distinct() merges repeated regions. A contact with two numbers in the same
                    // region therefore counts as one region and takes the single-region flag path.
                    val regionArrayList = contact.regionArrayList.distinct()
                    setFlagIcon(holder.binding, regionArrayList, mDisplayedValues[position])

                    // The DialerFragment flags are set before the debounce check, so they change
                    // even for a tap that is then ignored.
                    holder.binding.ivInfo.singleClickListener {
                        try {
                            DialerFragment.comesFrom = true
                            DialerFragment.dial = false

                            // elapsedRealtime keeps counting during sleep and is unaffected by
                            // wall-clock changes, so the 100 ms window cannot be skewed by a clock
                            // adjustment.
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 100) {
                                return@singleClickListener
                            }
                            mLastClickTime = SystemClock.elapsedRealtime()

                            // A contact with exactly one number that fails isValidPhoneNumber gets
                            // a message dialog and no callback. With several numbers, no check
                            // runs at this point.
                            if (mDisplayedValues[position].contactNumbersArrList.size == 1 &&
                                !isValidPhoneNumber(mDisplayedValues[position].contactNumbersArrList[0].ph_number)
                            ) {
                                Dialogs.showOkWithMessageDialog(
                                    context,
                                    "${contact.contactNumbersArrList[0].ph_number} is not a valid phone number",
                                    "",
                                    R.string.ok
                                ) {
                                    //do nothing
                                }
                                return@singleClickListener
                            }

                            // clickedPosition -1 marks that no particular number was chosen among
                            // several; 0 selects the only number.
                            if (mDisplayedValues[position].contactNumbersArrList.size > 1) {
                                mDisplayedValues[position].clickedPosition = -1
                            } else {
                                mDisplayedValues[position].clickedPosition = 0
                            }

                            onInfoClick?.invoke(position, mDisplayedValues[position])
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    // The row tap follows the same steps as the info tap, but reports to
                    // contactOnItemClickListeners.contactItemClick instead of onInfoClick.
                    holder.itemView.singleClickListener {
                        try {
                            DialerFragment.comesFrom = true
                            DialerFragment.dial = false

                            if (SystemClock.elapsedRealtime() - mLastClickTime < 100) {
                                return@singleClickListener
                            }
                            mLastClickTime = SystemClock.elapsedRealtime()

                            if (mDisplayedValues[position].contactNumbersArrList.size == 1 &&
                                !isValidPhoneNumber(mDisplayedValues[position].contactNumbersArrList[0].ph_number)
                            ) {
                                Dialogs.showOkWithMessageDialog(
                                    context,
                                    "${contact.contactNumbersArrList[0].ph_number} is not a valid phone number",
                                    "",
                                    R.string.ok
                                ) {
                                    //do nothing
                                }
                                return@singleClickListener
                            }

                            if (mDisplayedValues[position].contactNumbersArrList.size > 1) {
                                mDisplayedValues[position].clickedPosition = -1
                            } else {
                                mDisplayedValues[position].clickedPosition = 0
                            }

                            contactOnItemClickListeners.contactItemClick(
                                position,
                                mDisplayedValues[position]
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Collapsed rows get plain white or black depending on ellaraPrefs.isLightMode. The preference
     * is read again on every bind, so a theme change appears on the next bind.
     */
    private fun updateBgByCollapse(binding: ContactFilteringItemViewBinding) {
        if (ellaraPrefs.isLightMode()) {
            binding.rootContactCL.setBackgroundColor(context.getColor(R.color.colorWhite))
        } else {
            binding.rootContactCL.setBackgroundColor(context.getColor(R.color.colorBlack))
        }
    }

    /**
     * Expanded rows get a tinted background (numbers_bg in light mode,
     * contact_expand_dark_brown_bg otherwise), which sets the open contact apart from collapsed
     * ones.
     */
    private fun updateBgByExpanded(binding: ContactFilteringItemViewBinding) {
        if (ellaraPrefs.isLightMode()) {
            binding.rootContactCL.setBackgroundColor(context.getColor(R.color.numbers_bg))
        } else {
            binding.rootContactCL.setBackgroundColor(context.getColor(R.color.contact_expand_dark_brown_bg))
        }
    }

    /**
     * Attaches a fresh ChildItemAdapter for the contact's numbers to the row's nested
     * RecyclerView. It forwards the parent position, the listeners and showInfo, and wraps
     * onInfoClick so that a null callback becomes a no-op.
     */
    private fun updateContactsRecyclerView(
        position: Int,
        contactGeneralInfo: ContactGeneralInfo,
        binding: ContactFilteringItemViewBinding
    ) {
        // Vertical scrolling is turned off so the nested list never scrolls on its own inside the
        // outer list.
        val linearLayoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        linearLayoutManager.initialPrefetchItemCount = ArrayList<Int>().size

        val contactsToBeRemoved = ArrayList<ContactNumbers>()
        val contactRegions = ArrayList<String>()
        contactsToBeRemoved.forEachIndexed { index, s ->
            contactGeneralInfo.contactNumbersArrList.remove(s)
            contactGeneralInfo.regionArrayList.remove(contactRegions[index])
        }
        contactsToBeRemoved.clear()
        contactRegions.clear()

        val childAdapter =
            ChildItemAdapter(
                context,
                position,
                phoneNumberManager,
                contactGeneralInfo,
                contactOnItemClickListeners,
                showInfo,
                onInfoClick = { positionItem: Int, contact: ContactGeneralInfo ->
                    onInfoClick?.invoke(positionItem, contact)
                }
            )

        binding.numberRecyclerView.layoutManager = linearLayoutManager
        binding.numberRecyclerView.adapter = childAdapter
        binding.numberRecyclerView.setRecycledViewPool(viewPool)
    }

    /**
     * Reads index 0 without a check, so it must only be called for a contact with at least one
     * number. It hides the nested list so a recycled multi-number row does not keep showing it.
     */
    private fun updateUIByOneContactNumber(
        contactGeneralInfo: ContactGeneralInfo,
        binding: ContactFilteringItemViewBinding
    ) {
        binding.contactPhoneNumber.text =
            contactGeneralInfo.contactNumbersArrList[0].ph_number
        binding.contactPhoneNumber.visibility = View.VISIBLE
        binding.numberRecyclerView.visibility = View.GONE
    }

    /**
     * Builds up to two initials from the first character of the first and second
     * whitespace-separated words: "Mary Ann Lee" gives "MA" and "Cher" gives "C". An empty name
     * gives "UN". Callers trim the name first, so the first word is never empty when substring(0,
     * 1) runs.
     */
    private fun updatePhoneByNameAlphabets(
        name: String,
        binding: ContactFilteringItemViewBinding
    ) {
        val nameAlphabets = when {
            name.isNotEmpty() -> {
                val splitStr = name.split("\\s+".toRegex())
                if (splitStr.isNotEmpty()) {
                    if (splitStr.size >= 2) {
                        var firstName = splitStr[0].substring(
                            0, 1
                        )
                        if (splitStr[1].isNotEmpty()) {
                            firstName += splitStr[1].substring(
                                0, 1
                            )
                        }
                        firstName
                    } else {
                        splitStr[0].substring(0, 1)
                    }
                } else {
                    "UN"
                }
            }

            else -> {
                "UN"
            }
        }
        // Initials that Utils.isNumeric accepts are replaced by "UN". For example, a contact saved
        // under "555 0100" yields "50", which would be shown as "UN" if Utils.isNumeric accepts
        // it.
        binding.labelTextView.text = when {
            !Utils.isNumeric(nameAlphabets) -> {
                nameAlphabets
            }

            else -> {
                "UN"
            }
        }
    }

    /**
     * All three flag views are first cleared and set GONE, because rows are recycled and a contact
     * with fewer regions must not keep earlier flags. Region i is paired with number i: a flag
     * appears only when the matching number passes isValidNumber and a drawable named flag_ plus
     * the lowercase region exists. getIdentifier returns 0 when no drawable exists, and the > 0
     * checks filter that out.
     */
    private fun setFlagIcon(
        binding: ContactFilteringItemViewBinding,
        regionArrayList: List<String>,
        contactGeneralInfo: ContactGeneralInfo
    ) {
        binding.flagIconFirst.setImageResource(0)
        // The tag records which contact this row was bound for, so the coroutine below can tell
        // whether the row has since been rebound.
        binding.flagIconFirst.tag = contactGeneralInfo
        binding.flagIconSecond.setImageResource(0)
        binding.flagIconThird.setImageResource(0)
        binding.flagIconFirst.visibility = View.GONE
        binding.flagIconSecond.visibility = View.GONE
        binding.flagIconThird.visibility = View.GONE
        // With one distinct region, the code is not taken from regionArrayList but derived again
        // from the first number. This runs on the Main dispatcher of the application scope,
        // because getNumberRegionCode is a suspend function.
        if (regionArrayList.size == 1) {
            if (isValidNumber(contactGeneralInfo.contactNumbersArrList[0].ph_number)) {
                App.app.applicationScope.launch(Dispatchers.Main)
                {
                    val firstRegionResourceIDStr = getNumberRegionCode(
                        contactGeneralInfo.contactNumbersArrList[0].ph_number
                    )
                    // Identity check against the tag. If the holder was rebound to another contact
                    // before the lookup returned, the result is dropped instead of being drawn on
                    // the wrong row.
                    if (binding.flagIconFirst.tag !== contactGeneralInfo) return@launch
                    val resourceId =
                        context.resources.getIdentifier(
                            "flag_${firstRegionResourceIDStr.lowercase()}",
                            "drawable",
                            context.packageName
                        )
                    // The icon stays GONE when no flag drawable matches the resolved code.
                    if (resourceId > 0) {
                        val drawabe: Drawable = context.resources.getDrawable(
                            resourceId,
                            null
                        )
                        binding.flagIconFirst.setImageDrawable(
                            drawabe
                        )
                        binding.flagIconFirst.visibility = View.VISIBLE
                        binding.flagIconSecond.visibility = View.GONE
                        binding.flagIconThird.visibility = View.GONE
                    }
                }
            } else {
                binding.flagIconFirst.visibility = View.GONE
            }
        } else {
            when {
                // With two regions, the first two numbers are checked, and each controls its own
                // flag. A failure to load one flag is logged and leaves the other untouched.
                regionArrayList.size == 2 -> {
                    val firstRegionResourceIDStr = regionArrayList[0]
                        .lowercase()
                    val resourceId =
                        context.resources.getIdentifier(
                            "flag_${firstRegionResourceIDStr.lowercase()}",
                            "drawable",
                            context.packageName
                        )

                    val secondRegionResourceIDStr = regionArrayList[1].lowercase()
                    val resourceId2 =
                        context.resources.getIdentifier(
                            "flag_${secondRegionResourceIDStr.lowercase()}",
                            "drawable",
                            context.packageName
                        )

                    if (isValidNumber(contactGeneralInfo.contactNumbersArrList[0].ph_number)) {
                        if (resourceId > 0) {
                            try {
                                val drawabe: Drawable = context.resources.getDrawable(
                                    resourceId,
                                    null
                                )
                                binding.flagIconFirst.setImageDrawable(
                                    drawabe
                                )
                                binding.flagIconFirst.visibility = View.VISIBLE
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    } else {
                        binding.flagIconFirst.visibility = View.GONE
                    }

                    if (isValidNumber(contactGeneralInfo.contactNumbersArrList[1].ph_number)) {
                        if (resourceId2 > 0) {
                            try {
                                val drawabe: Drawable = context.resources.getDrawable(
                                    resourceId2,
                                    null
                                )
                                binding.flagIconSecond.setImageDrawable(
                                    drawabe
                                )
                                binding.flagIconSecond.visibility = View.VISIBLE
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    } else {
                        binding.flagIconSecond.visibility = View.GONE
                    }
                }
                // With three or more regions, only the first three are shown, paired with the
                // first three numbers; any further regions are not displayed.
                regionArrayList.size == 3 || regionArrayList.size > 3 -> {
                    val firstRegionResourceIDStr = regionArrayList[0].lowercase()
                    val resourceId =
                        context.resources.getIdentifier(
                            "flag_${firstRegionResourceIDStr.lowercase()}",
                            "drawable",
                            context.packageName
                        )

                    val secondRegionResourceIDStr = regionArrayList[1].lowercase()
                    val resourceId2 =
                        context.resources.getIdentifier(
                            "flag_$secondRegionResourceIDStr",
                            "drawable",
                            context.packageName
                        )

                    val thirdRegionResourceIDStr = regionArrayList[2].lowercase()
                    val resourceId3 =
                        context.resources.getIdentifier(
                            "flag_$thirdRegionResourceIDStr",
                            "drawable",
                            context.packageName
                        )

                    if (isValidNumber(contactGeneralInfo.contactNumbersArrList[0].ph_number)) {
                        if (resourceId > 0) {
                            try {
                                val drawabe: Drawable = context.resources.getDrawable(
                                    resourceId,
                                    null
                                )
                                binding.flagIconFirst.setImageDrawable(
                                    drawabe
                                )
                                binding.flagIconFirst.visibility = View.VISIBLE
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    } else {
                        binding.flagIconFirst.visibility = View.GONE
                    }

                    if (isValidNumber(contactGeneralInfo.contactNumbersArrList[1].ph_number)) {
                        if (resourceId2 > 0) {
                            try {
                                val drawabe: Drawable = context.resources.getDrawable(
                                    resourceId2,
                                    null
                                )
                                binding.flagIconSecond.setImageDrawable(
                                    drawabe
                                )
                                binding.flagIconSecond.visibility = View.VISIBLE
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    } else {
                        binding.flagIconSecond.visibility = View.GONE
                    }

                    // Unlike the first two flags, this one has no else branch; the reset at the
                    // top has already set the third flag GONE.
                    if (isValidNumber(contactGeneralInfo.contactNumbersArrList[2].ph_number)) {
                        if (resourceId3 > 0) {
                            try {
                                val drawabe: Drawable = context.resources.getDrawable(
                                    resourceId3,
                                    null
                                )
                                binding.flagIconThird.setImageDrawable(
                                    drawabe
                                )
                                binding.flagIconThird.visibility = View.VISIBLE
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }

                else -> {
                    // Reached with an empty region list, where the reset at the top has already
                    // hidden every flag.
                    binding.flagIconThird.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Turns a number into a region code through a new PhoneNumberManagerImpl, prefixing "00" when
     * the number starts with neither "00" nor "+": "441234567" becomes "00441234567". A null
     * result and "NA" both come back as an empty string, so callers see one value for "no region".
     */
    private suspend fun getNumberRegionCode(
        selectedNumber: String
    ): String {
        val phoneNumberManagerImpl = PhoneNumberManagerImpl(ellaraPrefs)
        val newSelectedNumber = if (selectedNumber.startsWith("00") ||
            selectedNumber.startsWith("+")
        ) {
            selectedNumber
        } else {
            "00$selectedNumber"
        }

        val countryCode =
            phoneNumberManagerImpl.getCountryRegionCode(
                newSelectedNumber
            ) ?: "NA"

        return if (countryCode != "NA") {
            countryCode
        } else {
            ""
        }
    }

    override fun getItemCount(): Int {
        return mDisplayedValues.size
    }

    /**
     * The SectionIndexer data comes from contactsViewModel. sectionList and mSectionPositions must
     * stay in step, because getPositionForSection indexes mSectionPositions directly, and an index
     * past its end throws.
     */
    override fun getSections(): Array<String> {
        return contactsViewModel.sectionList.toTypedArray<String>()
    }

    override fun getPositionForSection(i: Int): Int {
        return contactsViewModel.mSectionPositions[i]
    }

    override fun getSectionForPosition(i: Int): Int {
        return 0
    }

    /**
     * Delegates to UiUtils to show the photo stored for the contact, passing the label view along
     * with the image view.
     */
    fun showContactProfileImage(
        contact: ContactGeneralInfo,
        imageHolder: ImageView?,
        textView: TextView
    ) {
        UiUtils.showContactProfileImageReadFromDb(contact, imageHolder, textView)
    }

    /**
     * Takes the country code from the number itself when it is in international form, otherwise
     * from the user's own msisdn, then formats the number to E.164 with that code. A null number
     * returns null, but only after the country-code lookup has already run with the null.
     */
    fun formatNumber(number: String?): String? {
        val countryCode: Int =
            if (phoneNumberManager.isInInternationalFormat(number)) {
                phoneNumberManager.getCountryCode(
                    number
                )
            } else {
                phoneNumberManager.getCountryCode(
                    ellaraPrefs.msisdn()
                )
            }

        return when {
            number == null -> {
                null
            }

            else -> {
                phoneNumberManager.formatInE164Format(
                    number, countryCode
                )
            }
        }
    }

    /**
     * Used by both tap handlers. A country code of -1 from call.Utils.getCountryCodeFromNumber
     * counts as invalid. Otherwise the number is valid only when phoneNumberManager.formatNumber
     * returns a non-null, non-empty string.
     */
    private fun isValidPhoneNumber(number: String): Boolean {
        val countryCode = com.ellara.call.Utils.getCountryCodeFromNumber(
            number
        )

        if (countryCode == -1) {
            return false
        }

        val formatted = phoneNumberManager.formatNumber(
            number, countryCode
        )
        return ((formatted != null) && !formatted.isEmpty())
    }

    /**
     * Used for the flags. Spaces and hyphens are removed first, so "+44 20-7946" becomes
     * "+44207946". The country code comes from that number when it is international and from the
     * user's msisdn otherwise, and the result is true only for a non-null number with a code above
     * 0. This is a looser test than isValidPhoneNumber, which also requires formatting to succeed.
     */
    fun isValidNumber(_number: String?): Boolean {
        val modifiedNumber = _number?.replace(" ", "")?.replace("-", "")
        val countryCode = if (phoneNumberManager.isInInternationalFormat(
                modifiedNumber
            )
        ) {
            phoneNumberManager.getCountryCode(modifiedNumber)
        } else {
            phoneNumberManager.getCountryCode(ellaraPrefs.msisdn())
        }
        return modifiedNumber != null && countryCode > 0
    }

}
