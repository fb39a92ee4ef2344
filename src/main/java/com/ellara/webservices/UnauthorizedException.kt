/*
 * An IOException subclass with no message or cause of its own.
 */
package com.ellara.webservices

import java.io.IOException

class UnauthorizedException: IOException()
