/*
 * Marks Parcelable types that can be passed to an activity as its argument.
 */
package com.ellara.commons

import android.os.Parcelable

interface ActivityArgument : Parcelable
