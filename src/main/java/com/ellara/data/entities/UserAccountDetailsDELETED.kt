/*
 * Declares an empty class with no fields, constructor parameters or behaviour.
 */
package com.ellara.data.entities

class UserAccountDetailsDELETED
