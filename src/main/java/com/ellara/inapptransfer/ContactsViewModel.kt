/*
 * Holds the contact list for a contacts screen and derives an alphabetic section index from it.
 * contactObserver pushes each changed content Uri into pagedLiveData for observers to reload from.
 * setAdapter rebuilds the section index before wrapping the same list in a
 * ContactsFilteringAdapter. The current ContactsFilterType is kept here and read through three
 * boolean getters.
 */
package com.ellara.inapptransfer

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.contactsdb.contactsmodels.ContactGeneralInfo
import com.ellara.contactsync.ContactsFragment
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.ContactOnItemClickListeners
import com.ellara.utils.PhoneNumberManager
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

class ContactsViewModel @Inject constructor(
    val phoneManager: PhoneNumberManager,
    val prefs: EllaraPrefs
) : BaseViewModel() {

    var pagedLiveData = MutableLiveData<Uri>()
    var contactGeneralInfoArrList: ArrayList<ContactGeneralInfo> = ArrayList<ContactGeneralInfo>()
    /**
     * Handler() binds to the looper of the thread that builds the view model. postValue delivers
     * the Uri to LiveData observers on the main thread.
     */
    val contactObserver: ContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean, uri: Uri?, flags: Int) {
            invalidateFactory(uri)
        }
    }
    /**
     * The entries pair up by index with sectionList: each holds the list index of the first
     * contact whose name starts with that section's letter.
     */
    val mSectionPositions: ArrayList<Int> = ArrayList()
    val sectionList: ArrayList<String> = ArrayList()

    private fun invalidateFactory(uris: Uri?) {
        pagedLiveData.postValue(uris)
    }


    /**
     * Each distinct uppercased first character adds one section, at the index of its first
     * occurrence. For the names "anna", "Alex", "Bob", the sections are [A, B] at positions [0,
     * 2]. A letter seen before never starts a new section, even when it is not adjacent. Null or
     * empty names are skipped.
     */
    fun makeSectionList() {
        sectionList.clear()
        mSectionPositions.clear()
        try {
            for (i in 0 until contactGeneralInfoArrList.size) {
                val name = contactGeneralInfoArrList[i].name
                if (name != null && name.isNotEmpty()) {
                    val section: String =
                        name.substring(0, 1).uppercase(Locale.ROOT)
                    if (!sectionList.contains(section)) {
                        sectionList.add(section)
                        mSectionPositions.add(i)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setAdapter(
        context: ContactsFragment,
        onItemClickListeners: ContactOnItemClickListeners,
        showInfo: Boolean = false,
        contactsViewModel: ContactsViewModel,
        onInfoClick: ((parentPosition: Int, contactGeneralInfo: ContactGeneralInfo) -> Unit)? = null
    ): ContactsFilteringAdapter {
        // The sections are rebuilt first, so they match the list that the new adapter receives.
        makeSectionList()
        return ContactsFilteringAdapter(
            contactGeneralInfoArrList,
            context.requireActivity(),
            phoneManager,
            onItemClickListeners,
            ellaraPrefs = prefs,
            contactsFragment = context,
            showInfo = showInfo,
            contactsViewModel = contactsViewModel,
            onInfoClick = { parentPosition, contactGeneralInfo ->
                onInfoClick?.invoke(parentPosition, contactGeneralInfo)
            }
        )
    }

    /**
     * Defaults to ALL_USERS until setContactsFilterType is called.
     */
    private var contactsFilterType: ContactsFilterType = ContactsFilterType.ALL_USERS

    fun setContactsFilterType(type: ContactsFilterType) {
        this.contactsFilterType = type
    }

    /**
     * Exactly one of the three getters returns true for any stored filter type.
     */
    fun getKeyForEllaRaUser(): Boolean {
        return contactsFilterType == ContactsFilterType.ELLARA_USERS
    }

    fun getKeyForNonEllaRaUser(): Boolean {
        return contactsFilterType == ContactsFilterType.NON_ELLARA_USERS
    }

    fun getKeyForAllUser(): Boolean {
        return contactsFilterType == ContactsFilterType.ALL_USERS
    }


}
