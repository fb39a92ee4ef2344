/*
 * Declares an empty class with no properties or methods.
 */
package com.ellara.webservices.responses

class PaidCallSettingsDELETED
