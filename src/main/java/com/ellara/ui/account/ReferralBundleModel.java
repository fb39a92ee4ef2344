/*
 * Row model for the account list, giving view layout, title, last-row flag and bundle or referral
 * form.
 */
package com.ellara.ui.account;

import com.ellara.comm.data.MyBundle;
import com.ellara.comm.data.ReferralHistoryItem;

public interface ReferralBundleModel {

    boolean isLastItem();

    void setLastItem(boolean lastItem);

    MyBundle asBundle();

    ReferralHistoryItem asReferral();

    String getTitle();

    int getViewId();

}
