/*
 * Empty class with no members, constructor or behavior of its own.
 */
package com.ellara.data.entities

class App2AppCallServerDetailsDELETED
