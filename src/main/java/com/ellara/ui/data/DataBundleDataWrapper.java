package com.ellara.ui.data;

/**
 * Common type for the data bundle provider list wrapper and the product list wrapper.
 */
public interface DataBundleDataWrapper {
}
