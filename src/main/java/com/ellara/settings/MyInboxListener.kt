/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.ellara.settings

class MyInboxListener
