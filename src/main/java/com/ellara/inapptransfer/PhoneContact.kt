/*
 * Holds a single mutable phone string that starts out empty.
 */
package com.ellara.inapptransfer

class PhoneContact{
    var phone: String=""
}
