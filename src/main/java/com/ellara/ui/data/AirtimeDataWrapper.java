package com.ellara.ui.data;

import java.io.Serializable;

/**
 * Common type for the airtime provider list wrapper and the product list wrapper. It is
 * Serializable so AirtimeDataGridFragment can keep it in its saved state.
 */
public interface AirtimeDataWrapper extends Serializable {
}
