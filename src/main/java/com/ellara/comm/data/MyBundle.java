/*
 * A bundle the user holds, with allowances, destinations and detail entries, that also acts as a
 * row in a ReferralBundleModel list. It formats remaining allowances and the expiry date with text
 * from the given Context and names its layout. It returns itself from asBundle and null from
 * asReferral so the list can tell row kinds apart.
 */
package com.ellara.comm.data;

import android.content.Context;

import com.ellara.R;
import com.ellara.ui.account.ReferralBundleModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyBundle implements ReferralBundleModel {
    /**
     * Expiry is parsed with this fixed US-locale pattern and then shown in the device's default
     * date style.
     */
    private static DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
    private static DateFormat dateFormatter = SimpleDateFormat.getDateInstance();

    public String id;
    public String name;
    public String price;
    public String expiry;
    public List<Allowance> allowances;
    public List<String> destinations;
    public List<BundleDataDetails> details;
    private boolean lastItem = false;

    public MyBundle() {

    }

    @Override
    public void setLastItem(boolean _lastItem) {
        lastItem = _lastItem;
    }

    @Override
    public boolean isLastItem() {
        return lastItem;
    }

    public String getRemaining(Context context) {

        StringBuilder remaining = new StringBuilder(100);

        if (allowances != null && !allowances.isEmpty()) {

            for (Allowance allowance : allowances) {
                remaining.append(String.format(Locale.getDefault(), "%s: %s",
                        context.getString(R.string.remaining), allowance.remaining));
                remaining.append("\n");
            }
        }

        // Drops the last newline; with no allowances the length is already 0 and stays 0.
        int i = remaining.length() - 1;
        remaining.setLength(i < 0 ? 0 : i);
        return remaining.toString();
    }

    /**
     * When parsing fails the date is empty, leaving just the expires-on label and a trailing
     * space.
     */
    public String getExpiry(Context context) {
        String date = "";

        try {
            Date d = inputFormat.parse(expiry);
            date = dateFormatter.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return String.format("%s %s", context.getString(R.string.expires_on), date);
    }

    @Override
    public int getViewId() {
        return R.layout.account_bundle_item;
    }

    @Override
    public String getTitle() {
        return "Bundles";
    }

    @Override
    public MyBundle asBundle() {
        return this;
    }

    @Override
    public ReferralHistoryItem asReferral() {
        return null;
    }
}
