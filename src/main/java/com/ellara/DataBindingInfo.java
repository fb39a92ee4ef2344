/*
 * Empty public class with no fields, methods or state.
 */
package com.ellara;

public class DataBindingInfo {
}
