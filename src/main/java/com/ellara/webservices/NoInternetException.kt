/*
 * An IOException subtype with no message or cause, told apart from other IO failures by its type.
 */
package com.ellara.webservices

import java.io.IOException

class NoInternetException() : IOException() {
}
