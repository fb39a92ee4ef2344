// Stand-in for Urban Airship's MessageCenterFragment (not served): an inbox with no messages.
package com.urbanairship.messagecenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class MessageCenterFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        // Shows this fixed label, where the library lists inbox messages.
        empty.setText("No messages");
        return empty;
    }
}
