// Stand-in for the recipient-chips library's BaseRecipientAdapter (com.android.ex.chips, not served in this
// form): suggests the device's contacts whose name or number matches what is typed.
package com.android.ex.chips;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BaseRecipientAdapter extends BaseAdapter implements Filterable {
    public static final int QUERY_TYPE_EMAIL = 0;
    public static final int QUERY_TYPE_PHONE = 1;

    private final int queryMode;
    private final Context context;
    private List<RecipientEntry> entries = new ArrayList<>();

    public BaseRecipientAdapter(int queryMode, Context context) {
        this.queryMode = queryMode;
        this.context = context;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public RecipientEntry getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each row is the platform's two-line list item, name over number, with no contact photo. The
     * library's adapter lays out its own dropdown row, which can show the contact's photo.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        RecipientEntry entry = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(entry.getDisplayName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(entry.getDestination());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<RecipientEntry> found = new ArrayList<>();
                if (constraint != null && constraint.length() > 0) {
                    Uri uri = Uri.withAppendedPath(queryMode == QUERY_TYPE_PHONE
                            ? ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI
                            : ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI, Uri.encode(constraint.toString()));
                    String[] projection = {ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
                    try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                        while (cursor != null && cursor.moveToNext()) {
                            found.add(RecipientEntry.constructGeneratedEntry(cursor.getString(0), cursor.getString(1), true));
                        }
                    } catch (SecurityException noContactsPermission) {
                        // without the contacts permission there is nothing to suggest
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A failed query leaves no values: nothing is offered.
                entries = results.values != null ? (List<RecipientEntry>) results.values : new ArrayList<>();
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((RecipientEntry) resultValue).label();
            }
        };
    }
}
