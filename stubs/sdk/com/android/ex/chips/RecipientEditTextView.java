// Stand-in for the recipient-chips library's RecipientEditTextView (com.android.ex.chips, not served in this
// form): a comma-separated recipient field. Entries added or picked from the adapter keep their name and number;
// anything typed is a recipient of its own.
package com.android.ex.chips;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public class RecipientEditTextView extends AppCompatMultiAutoCompleteTextView {
    private final List<RecipientEntry> entries = new ArrayList<>();
    private Tokenizer tokenizer;

    public RecipientEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new CommaTokenizer());
    }

    @Override
    public void setTokenizer(Tokenizer tokenizer) {
        super.setTokenizer(tokenizer);
        this.tokenizer = tokenizer;
    }

    public Tokenizer getTokenizer() {
        return tokenizer;
    }

    public void addRecipient(RecipientEntry entry, boolean notify) {
        entries.add(entry);
        append(entry.label() + ", ");
    }

    public void removeAllRecipients(boolean notify) {
        entries.clear();
        setText("");
    }

    /**
     * The recipients the field's text names now, in order.
     */
    public List<RecipientEntry> getChosenRecipients() {
        List<RecipientEntry> known = new ArrayList<>(entries);
        List<RecipientEntry> chosen = new ArrayList<>();
        for (String token : getText().toString().split(",")) {
            String label = token.trim();
            if (label.isEmpty()) {
                continue;
            }
            RecipientEntry entry = null;
            for (RecipientEntry candidate : known) {
                if (candidate.label().equals(label)) {
                    entry = candidate;
                    break;
                }
            }
            known.remove(entry);
            chosen.add(entry != null ? entry : RecipientEntry.constructGeneratedEntry(label, label, true));
        }
        return chosen;
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        if (selectedItem instanceof RecipientEntry) {
            entries.add((RecipientEntry) selectedItem);
            return ((RecipientEntry) selectedItem).label();
        }
        return super.convertSelectionToString(selectedItem);
    }
}
