/*
 * Lists the five account values that can be reported as updated.
 */
package com.ellara.ui.myAccount.updateAccount

enum class UpdateType{
    USER_NAME_UPDATED,
    EMAIL_UPDATED,
    PROFILE_IMAGE_UPDATED,
    BALANCE_UPDATED,
    DATE_OF_BIRTH_UPDATED
}
