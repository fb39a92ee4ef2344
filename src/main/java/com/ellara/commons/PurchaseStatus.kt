/*
 * Immutable snapshot of a purchase's progress, error and display text.
 */
package com.ellara.commons

data class PurchaseStatus(
  val inProgress: Boolean = false,
  val errorMessage: ErrorMessage? = null,
  val msg: String? = null,
  val title: String? = null
)
