/*
 * Reports a tapped contact along with its position in the list.
 */
package com.ellara.utils

import com.ellara.contactsdb.contactsmodels.ContactGeneralInfo

interface ContactOnItemClickListeners {
    fun contactItemClick(position: Int, contactGeneralInfo: ContactGeneralInfo)
}
