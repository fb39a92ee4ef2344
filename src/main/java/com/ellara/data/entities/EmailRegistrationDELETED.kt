/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package com.ellara.data.entities

class EmailRegistrationDELETED
