/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.ellara.utils

object ReadAllContacts {

}
