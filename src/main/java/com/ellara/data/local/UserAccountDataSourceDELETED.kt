/*
 * Declares an empty interface with no members or behaviour.
 */
package com.ellara.data.local

interface UserAccountDataSourceDELETED
