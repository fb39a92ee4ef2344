/*
 * Carries an error message and two flags between screens as a Parcelable argument.
 */
package com.ellara.commons

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonArgument(var  errorMsg:String="",var isOnBoarding:Boolean=false,var isVoucherTopUp:Boolean=false) : Parcelable
