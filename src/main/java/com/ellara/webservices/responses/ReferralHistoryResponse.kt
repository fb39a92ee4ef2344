/*
 * Wraps the list of referral rows; the list is nullable, so callers must handle it being missing.
 */
package com.ellara.webservices.responses

import java.util.ArrayList

class ReferralHistoryResponse(val referrals: ArrayList<ReferralHistory>?)
