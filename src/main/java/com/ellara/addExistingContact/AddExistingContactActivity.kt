/*
 * Activity that runs the superclass onCreate first, then shows a single layout resource; it keeps
 * no state.
 */
package com.ellara.addExistingContact

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ellara.R

class AddExistingContactActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_existing_contact)
    }
}
