/*
 * Wraps one referral history entry as a row bound to the account_referral_item layout and builds
 * its two-line display text, resolving the display name lazily from the stored number.
 */
package com.ellara.comm.data;

import android.content.Context;
import android.os.Build;

import com.ellara.R;
import com.ellara.ui.account.ReferralBundleModel;
import com.ellara.util.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReferralHistoryItem implements ReferralBundleModel {
    public String amount;
    public String displayName;
    public String msisdn;
    public String date;

    public boolean isLastItem = false;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Shared by all instances: inputFormat reads the raw timestamp in date, and dateFormatter
     * prints it as a date in the default locale.
     */
    private static DateFormat inputFormat;
    private static DateFormat dateFormatter;

    static {
        // The X zone letter, for ISO offsets such as Z or +01:00, is parsed by the platform only
        // from API 24; older releases use z.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US);
        } else {
            inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.US);
        }
        dateFormatter = SimpleDateFormat.getDateInstance();
    }

    @Override
    public boolean isLastItem() {
        return isLastItem;
    }

    @Override
    public void setLastItem(boolean lastItem) {
        this.isLastItem = lastItem;
    }



    public void calculateDisplayName(Context context) {
        if (msisdn!=null) displayName = Utils.getChatContactInfoForUsername(context, msisdn).displayName;
    }

    public String getAmount(Context context) {

        String parsedDate = "";
        // An unparseable timestamp is swallowed and leaves the date part of the text empty.
        try {
            parsedDate = dateFormatter.format(inputFormat.parse(date));
        } catch (ParseException e) {
        }

        if (displayName==null) {
            calculateDisplayName(context);
        }

        // Gives the amount and date joined by a dash, then the name on a second line; for amount 5
        // and an unparseable date the first line reads '5 - '.
        return String.format("%s - %s\n%s", amount, parsedDate, displayName);

    }

    @Override
    public MyBundle asBundle() {
        return null;
    }

    @Override
    public ReferralHistoryItem asReferral() {
        return this;
    }

    @Override
    public String getTitle() {
        return "Referrals";
    }

    @Override
    public int getViewId() {
        return R.layout.account_referral_item;
    }
}
