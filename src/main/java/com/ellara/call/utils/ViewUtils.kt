/*
 * Attaches a SingleClickListener that passes throttled clicks with a non-null view to a lambda.
 */
package com.ellara.call.utils

import android.view.View

fun View.singleClickListener(klik:(View)->Unit){
    this.setOnClickListener(object : SingleClickListener() {
        override fun onSingleClick(v: View?) {
            if (v != null) {
                klik(v)
            }
        }
    })
}

/**
 * The JvmName avoids a clash with the extension's identical JVM signature.
 */
@JvmName("singleClickListenerReceiverFirst") fun singleClickListener(view: View, klik: (View) -> Unit) = view.singleClickListener(klik)
