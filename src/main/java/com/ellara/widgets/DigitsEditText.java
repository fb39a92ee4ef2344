/*
 * Text field for dialed numbers that, in digit mode, keeps the soft keyboard hidden and otherwise
 * asks for it. It re-applies that choice after every touch, every layout pass and every focus
 * gain, and losing focus always hides an active keyboard. Pasting from the context menu leaves
 * only digits, +, # and * in the pasted span. Text-change accessibility events are reshaped into
 * one-character edits.
 */
package com.ellara.widgets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.ellara.utils.Logger;

public class DigitsEditText extends AppCompatEditText {
    /**
     * Null until setIsDigit runs; the two- and three-argument constructors set it to true, and the
     * one-argument constructor goes through the two-argument one.
     */
    private Boolean isDigit = null;

    public DigitsEditText(Context context) {
        this(context, null);
    }

    public DigitsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsDigit(true);
    }

    public DigitsEditText(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        setIsDigit(true);
    }

    public synchronized void setIsDigit(boolean isDigit) {
        // The assignment is skipped when the value is unchanged, but the keyboard state is
        // re-applied on every call.
        if (this.isDigit == null || this.isDigit != isDigit) {
            this.isDigit = isDigit;
        }

        applyKeyboardShowHide();
    }

    @Override
    protected void onFocusChanged(boolean focused, int dir, Rect arg2) {
        super.onFocusChanged(focused, dir, arg2);
        if (focused) {
            applyKeyboardShowHide();
        } else {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (imm.isActive(this)) {
                    imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        // Runs after the base handling, so a keyboard the base class raises on a tap is hidden
        // again in digit mode.
        applyKeyboardShowHide();
        return result;
    }

    private void applyKeyboardShowHide() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Unboxes isDigit, so setIsDigit must have run first.
            if (isDigit) {
                if (imm.isActive(this)) {
                    Logger.d("imm was active");
                    imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
                }
            } else {
                Logger.d("imm was not active. showing...");
                imm.showSoftInput(this, 0);
            }
        }
    }

    /**
     * Reports text changes as single-character edits and drops selection change events.
     */
    @Override
    public void sendAccessibilityEventUnchecked(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED) {
            final int added = event.getAddedCount();
            final int removed = event.getRemovedCount();
            // Example: with before text "123", one added digit gives fromIndex 3, and one removed
            // digit gives fromIndex 2, the last character's index. Equal counts, as in a
            // same-length replace, send no event.
            final int textLength = event.getBeforeText().length();
            if (added > removed) {
                event.setRemovedCount(0);
                event.setAddedCount(1);
                event.setFromIndex(textLength);
            } else if (removed > added) {
                event.setRemovedCount(1);
                event.setAddedCount(0);
                event.setFromIndex(textLength - 1);
            } else {
                return;
            }
        } else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
            // Selection moves are never announced.
            return;
        }

        super.sendAccessibilityEventUnchecked(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyKeyboardShowHide();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The base class pastes the raw clipboard text first, and onTextPaste then rewrites that
        // span.
        boolean result = super.onTextContextMenuItem(id);

        if (id == android.R.id.paste) {
            onTextPaste();
        }

        return result;
    }

    public void onTextPaste() {
        try {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();

            // Only the first clip item's text is used; any exception in this block is caught and
            // printed.
            String pasted = clip.getItemAt(0).getText().toString();
            String text = getOnlyNumbers(pasted);
            int end = getSelectionEnd();
            // Treats the last pasted.length() characters before the cursor as the raw paste.
            // Example: with "45" in the field, pasting "(12) 3" leaves the cursor at 8, so start
            // is 2, that span becomes "123", and the cursor moves to 5.
            int start = Math.max(0, end - pasted.length());
            getText().replace(start, end, text);
            setSelection(start + text.length());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private String getOnlyNumbers(String paste) {
        // Removes every character other than +, #, * and digits.
        return paste.replaceAll("[^+#*\\d]","");
    }
}
