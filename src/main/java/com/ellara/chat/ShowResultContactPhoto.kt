/*
 * Sets the contact's photo URI from a lookup on its jabber username, then shows its display name
 * and that photo in the activity's profile image view. The contact must not be null.
 */
package com.ellara.chat

import com.ellara.commons.UiUtils
import com.ellara.contactsync.ContactsUtils

fun showResultContactPhoto(contactInfo : ChatContactInfo, activity : ChatActivityNew){
    contactInfo.photoUri = ContactsUtils.getContactPhotoUri(contactInfo.jabberUsername.toString())
    UiUtils.showContactProfileImage(
        contactInfo.displayName,
        contactInfo.photoUri,
        activity.binding.ivProfilePic
    )
}
