/*
 * Declares only a log tag, private to its own source file.
 */
package com.ellara.analyitics.airship

private const val TAG = "UALib"
