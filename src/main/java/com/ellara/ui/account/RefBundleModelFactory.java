/*
 * Creates the title rows for the account list: anonymous MyBundle and ReferralHistoryItem
 * subclasses whose getTitle returns the given name and whose getViewId returns the title layout,
 * so BundlesReferralAdapter binds them with its title holder. Its own interface methods return
 * fixed defaults: false, a no-op, null and -1.
 */
package com.ellara.ui.account;

import com.ellara.R;
import com.ellara.comm.data.MyBundle;
import com.ellara.comm.data.ReferralHistoryItem;

public class RefBundleModelFactory implements ReferralBundleModel {

    /**
     * AccountActivity puts the returned row at index 0 of its bundle list.
     */
    static MyBundle getTitleView(final String titleName) {
        return new MyBundle() {
            @Override
            public String getTitle() {
                return titleName;
            }

            @Override
            public int getViewId() {
                return R.layout.account_title_item;
            }
        };
    }

    static ReferralHistoryItem getTitleViewHistory(final String titleName) {
        return new ReferralHistoryItem() {
            @Override
            public String getTitle() {
                return titleName;
            }

            @Override
            public int getViewId() {
                return R.layout.account_title_item;
            }
        };
    }

    @Override
    public boolean isLastItem() {
        return false;
    }

    @Override
    public void setLastItem(boolean lastItem) {

    }

    @Override
    public MyBundle asBundle() {
        return null;
    }

    @Override
    public ReferralHistoryItem asReferral() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getViewId() {
        return -1;
    }
}
