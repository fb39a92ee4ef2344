// Stand-in for Freshchat's ConversationOptions (com.freshchat.consumer.sdk, a support-chat service, not served).
package com.freshchat.consumer.sdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConversationOptions {
    private final List<String> tags = new ArrayList<>();
    private String filteredViewTitle;

    /**
     * Stored only; no conversations get filtered by these tags, unlike in Freshchat.
     */
    public ConversationOptions filterByTags(Collection<String> tags, String filteredViewTitle) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.filteredViewTitle = filteredViewTitle;
        return this;
    }
}
