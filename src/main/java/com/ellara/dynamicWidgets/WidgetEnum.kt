/*
 * Names the widget's button actions, used as broadcast actions and request codes.
 */
package com.ellara.dynamicWidgets

enum class WidgetEnum {
    HOME, DIALER, CONTACTS, INT_TOP_UP, BUNDLES, ACCOUNT_TOP_UP
}
