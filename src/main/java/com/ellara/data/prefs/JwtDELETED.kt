/*
 * Declares an empty class with no members, constructors or behavior.
 */
package com.ellara.data.prefs

class JwtDELETED
