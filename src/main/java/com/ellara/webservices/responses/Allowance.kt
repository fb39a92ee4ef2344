/*
 * Optional remaining-amount text, whose digits ActiveBundles.remainingAmount turns into a number.
 */
package com.ellara.webservices.responses

class Allowance(val remaining: String? = null)
