/*
 * A list entry type that lets callers tell section entries from ordinary rows.
 */
package com.ellara.ui.chat;

public interface Item {
    boolean isSection();
}
