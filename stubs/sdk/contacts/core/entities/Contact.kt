// Stand-in for contacts.core's entities (a contacts-provider library, not served): a contact, its raw contacts
// and their phone numbers, as read from ContactsContract.
package contacts.core.entities

import android.net.Uri

data class Contact(
    val id: Long,
    val displayNamePrimary: String?,
    val photoUri: Uri?,
    val rawContacts: List<RawContact>,
)

data class RawContact(
    val id: Long,
    val contactId: Long,
    val phones: List<Phone>,
)

data class Phone(
    val id: Long,
    val rawContactId: Long,
    val contactId: Long,
    val number: String?,
    val normalizedNumber: String?,
)
