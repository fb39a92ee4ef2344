package com.ellara.inapptransfer

/**
 * One phone row of the device contacts, with the contact's other numbers.
 */
class ContactDTO {
    var name: String? = null
    var number: String? = null
    var photoURI: String? = null
    var arrayListPhoneContact: ArrayList<PhoneContact> = arrayListOf()
}
