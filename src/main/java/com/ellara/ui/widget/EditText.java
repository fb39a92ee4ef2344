/*
 * An edit field that drops its focus when Back is pressed while the soft keyboard is open, so the
 * cursor does not stay active after the keyboard closes.
 */
package com.ellara.ui.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class EditText extends AppCompatEditText {
    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme sees the key before the input method does, so focus is cleared before the
        // keyboard reacts to Back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        // Passes the event on to the default handling, so the keyboard still closes as usual after
        // the focus is cleared.
        return super.onKeyPreIme(keyCode, event);
    }
}
