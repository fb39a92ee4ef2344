// Stand-in for the recipient-chips library's RecipientEntry (com.android.ex.chips, not served in this form):
// one recipient, a name and the number it goes to.
package com.android.ex.chips;

import android.text.TextUtils;

public class RecipientEntry {
    private final String displayName;
    private final String destination;
    private final boolean isValid;

    private RecipientEntry(String displayName, String destination, boolean isValid) {
        this.displayName = displayName;
        this.destination = destination;
        this.isValid = isValid;
    }

    public static RecipientEntry constructGeneratedEntry(String displayName, String address, boolean isValid) {
        return new RecipientEntry(displayName, address, isValid);
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDestination() {
        return destination;
    }

    public boolean isValid() {
        return isValid;
    }

    /**
     * How the entry reads in the recipient field: its name, or its number when it has none.
     */
    String label() {
        return TextUtils.isEmpty(displayName) ? destination : displayName;
    }
}
