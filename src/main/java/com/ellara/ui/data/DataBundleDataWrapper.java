package com.ellara.ui.data;

import java.io.Serializable;

/**
 * Common type for the data bundle provider list wrapper and the product list wrapper. It is
 * Serializable so DataBundleDataGridFragment can keep it in its arguments.
 */
public interface DataBundleDataWrapper extends Serializable {
}
