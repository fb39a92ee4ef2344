/*
 * Shows a dialog built from the launching intent's extras and closes the activity when its one
 * button is pressed. The title extra is optional. Because the dialog cannot be cancelled, the OK
 * button is the only way to dismiss it and finish.
 */
package com.ellara.others

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ellara.R

class AlertDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert_dialog)
        // getStringExtra returns null for a missing extra, so launching without the body extra throws
        // here before any dialog is shown.
        val title = intent.getStringExtra(EXTRA_TITLE)
        val body = intent.getStringExtra(EXTRA_BODY)!!
        AlertDialog.Builder(this, R.style.Base_Theme_AppCompat_Light_Dialog)
            .run {
                setPositiveButton(
                    getString(R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                // When the title extra is absent, no title is set on the builder.
                if (title != null)
                    setTitle(title)
                setCancelable(false)

                setMessage(body)
                create()
            }.show()
    }

    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_BODY = "extra_body"
    }
}
