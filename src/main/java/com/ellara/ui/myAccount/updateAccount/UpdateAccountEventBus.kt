/*
 * Carries one immutable UpdateType, telling receivers which account value changed.
 */
package com.ellara.ui.myAccount.updateAccount

data class UpdateAccountEventBus(val updateType: UpdateType)
