// Stand-in for Freshchat (com.freshchat.consumer.sdk, a support-chat service, not served): it keeps the
// configuration, user and push token; the conversation screen is not available, so a short notice shows instead.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.widget.Toast;

public class Freshchat {
    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private String pushToken;

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    public void setPushRegistrationToken(String token) {
        pushToken = token;
    }

    public static void showConversations(Context context) {
        showConversations(context, new ConversationOptions());
    }

    public static void showConversations(Context context, ConversationOptions options) {
        Toast.makeText(context, "Support chat is not available", Toast.LENGTH_SHORT).show();
    }
}
