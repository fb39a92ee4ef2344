/*
 * Wraps Dexter's single-permission flow and gives direct grant checks for an Activity.
 * requestPermission builds a Dexter request whose listener logs each outcome and forwards it to
 * the optional callbacks. Nothing is shown until the caller calls check() on the returned builder.
 * showPermanentDenialDialog offers a choice between opening settings and closing, and only the
 * close choice reports back through OnPermissionResult. The check helpers read the current grant
 * state synchronously and never prompt the user.
 */
package com.ellara.commons

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.ellara.R
import com.ellara.utils.Logger

object PermissionManager {
    fun requestPermission(
      activity: Activity,
      permission: String,
      onPermissionGranted: ((PermissionGrantedResponse?) -> Unit)? = null,
      onPermissionDenied: ((PermissionDeniedResponse?) -> Unit)? = null,
      onPermissionRationale: ((PermissionRequest?, PermissionToken?) -> Unit)? = null
    ): DexterBuilder {
        // Returns the builder without starting it, so callers can chain further Dexter options
        // before calling check().
        return Dexter.withContext(activity)
          .withPermission(permission)
          .withListener(object : PermissionListener {
              override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                  Logger.d("Granted: ${response?.permissionName}")
                  onPermissionGranted?.invoke(response)
              }

              override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest?,
                token: PermissionToken?
              ) {
                  Logger.d("Rationale requested -> ${permission?.name}")
                  // With no rationale callback the request simply continues to the system prompt.
                  // Otherwise the caller gets the token and decides whether to continue or cancel.
                  if (onPermissionRationale == null) token?.continuePermissionRequest()
                  else onPermissionRationale.invoke(permission, token)
              }

              override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                  Logger.d("Denied: ${response?.permissionName} Permanent: ${response?.isPermanentlyDenied}")
                  onPermissionDenied?.invoke(response)
              }
          })
    }

    fun showPermanentDenialDialog(context: Context, listener: OnPermissionResult?) {
        UiUtils.showAlertDialog(context,
          context.getString(R.string.permission_denied_permanently),
          context.getString(R.string.go_to_settings),
          context.getString(R.string.setting),
          context.getString(R.string.close),
          { di, _ ->
              di.dismiss()
              // This cast requires the context passed in to be an Activity.
              UiUtils.goToSettings(context as Activity)
          },
          { di, _ ->
              di.dismiss()
              // Only closing reports false; the settings path sends no result to the listener.
              listener?.onResult(false)
          })
    }

    fun isPermissionGranted(context: Activity, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
          PackageManager.PERMISSION_GRANTED
    }

    /**
     * Stops at the first missing grant, so ["A", "B"] with A denied returns false without checking
     * B. An empty list returns true.
     */
    fun arePermissionsGranted(activity: Activity, permissions: ArrayList<String>): Boolean {
        for (permission in permissions) if (!isPermissionGranted(
            activity,
            permission
          )
        ) return false
        return true
    }

    fun isContactsReadPermissionGranted(activity: Activity) =
      isPermissionGranted(activity, Manifest.permission.READ_CONTACTS)

    interface OnPermissionResult {
        fun onResult(isGranted: Boolean)
    }
}
