/*
 * Response body carrying the list of referral history entries.
 */
package com.ellara.comm.data;

import java.util.List;

public class ReferralHistoryPayload {
    public List<ReferralHistoryItem> referrals;
}
