/*
 * Fetches the photo URI for the contact's jabber username, saves it on the contact info, and shows
 * it with the display name in the profile image view.
 */
package com.ellara.chat

import com.ellara.commons.UiUtils
import com.ellara.contactsync.ContactsUtils

//Image
class ShowInitialContactPhoto(
    private val contactInfo: ChatContactInfo,
    private val chatActivity: ChatActivityNew,
) {
    fun run() {
        contactInfo.photoUri = ContactsUtils.getContactPhotoUri(contactInfo.jabberUsername.toString())
        UiUtils.showContactProfileImage(contactInfo.displayName, contactInfo.photoUri, chatActivity.binding.ivProfilePic)
    }
}
