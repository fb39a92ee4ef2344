package com.ellara.ui.data;

/**
 * Common type for the airtime provider list wrapper and the product list wrapper.
 */
public interface AirtimeDataWrapper {
}
