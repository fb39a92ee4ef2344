package com.ellara.contactsdb.contactsmodels

/**
 * isEllaRa is mutable, so a ContactNumbers held by two copies changes in both.
 */
data class ContactNumbers(

	val columnID: String,

	val ph_number: String,

	var isEllaRa: Boolean

)
