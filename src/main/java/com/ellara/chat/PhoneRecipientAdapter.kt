/*
 * Recipient-chip adapter that always queries phone numbers, using the chat activity.
 */
package com.ellara.chat

import com.android.ex.chips.BaseRecipientAdapter

class PhoneRecipientAdapter(
    chatActivity: ChatActivityNew,
) : BaseRecipientAdapter(BaseRecipientAdapter.QUERY_TYPE_PHONE, chatActivity) {

}
