/*
 * Looks up a photo URI from the contact's jabber username, stores it on the contact, and shows the
 * display name and photo in the activity's profile image view.
 */
package com.ellara.chat

import com.ellara.commons.UiUtils
import com.ellara.contactsync.ContactsUtils

fun showHeaderContactPhoto(contactInfo : ChatContactInfo?, activity: ChatActivityNew){
    val contactPhotoUri = ContactsUtils.getContactPhotoUri(contactInfo?.jabberUsername.toString())
    // When contactInfo is null, this assignment is skipped and null name and photo values are
    // passed on.
    contactInfo?.photoUri = contactPhotoUri
    UiUtils.showContactProfileImage(
        contactInfo?.displayName,
        contactInfo?.photoUri,
        activity.binding.ivProfilePic
    )
}
