/*
 * Wraps one Smack TCP connection and mirrors chat and roster traffic into local storage,
 * broadcasts and notifications. The constructor wires the roster (with an on-disk roster store and
 * automatic subscription acceptance), the message event and delivery receipt managers, and an
 * async listener for Message stanzas. Incoming chats flow through addIncomingChatMessageToDb into
 * the ChatProvider, a Realm unread counter, a broadcast and a notification. Outgoing text goes
 * through sendMessage, which sends, stores the row and, on failure, hands the Chat to a
 * single-thread executor that reconnects and resends. Roster callbacks keep the RosterProvider in
 * step, and a loaded roster or a change in device phone contacts starts a background sync that
 * turns phone numbers into roster entries.
 */
package com.ellara.xmpp;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.ellara.R;
import com.ellara.util.AppLifecycleHandler;
import com.ellara.util.Logger;
import com.ellara.util.UiUtils;
import com.ellara.util.log.Log;
import com.ellara.xmpp.db.ChatProvider;
import com.ellara.xmpp.db.RosterProvider;
import com.ellara.xmpp.db.model.Buddy;
import com.ellara.xmpp.db.model.Chat;
import com.ellara.xmpp.db.model.UnreadMessageCounter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.RosterListener;
import org.jivesoftware.smack.roster.RosterLoadedListener;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.roster.rosterstore.DirectoryRosterStore;
import org.jivesoftware.smack.roster.rosterstore.RosterStore;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.jivesoftware.smackx.xevent.MessageEventManager;
import org.jivesoftware.smackx.xevent.MessageEventNotificationListener;
import org.jxmpp.jid.BareJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class XMPPClient {

    private static final String LOGTAG = "XMPPClient";

    private String TAG = LOGTAG;

    private Context mContext;
    private NotificationHelper mNotificationHelper;
    private Roster mRoster;

    private MessageEventManager mMessageEventManager;
    private XMPPTCPConnection mXMPPConnection;

    private String mUsername;
    private PhoneNumberParser mPhoneNumberParser;

    /**
     * Runs recovery attempts one at a time, in submission order, off the caller's thread, so
     * reconnects for several failed sends never overlap.
     */
    private final ExecutorService xmppExecutor = Executors.newSingleThreadExecutor();

    public static final String ACTION_BUDDY_STATUS_CHANGED = "action_buddy_status_changed";
    public static final String EXTRA_BUDDY_JID = "extra_buddy_jid";

    //When a message from a Username comes and if the Username is in mJidListNoPushForNewMessage then don't display notification otherwise display notification
    private List<String> mJidListNoPushForNewMessage = new CopyOnWriteArrayList<>();

    /**
     * Both arguments are required; a null one fails fast with NullPointerException before any
     * listener is registered.
     */
    public XMPPClient(Context context, XMPPTCPConnection connection) {
        if (context == null) {
            throw new NullPointerException("Context reference is null");
        }

        if (connection == null) {
            throw new NullPointerException("XMPPConnection reference is null");
        }

        mXMPPConnection = connection;
        // The own username comes from the connection configuration. It is later compared with the
        // numeric sender ids built during contact sync and used as a prefix in
        // shouldRemoveRosterEntry.
        mUsername = mXMPPConnection.getConfiguration().getUsername().toString();
        mContext = context;
        mRoster = Roster.getInstanceFor(mXMPPConnection);
        // getRosterStore returns null when the cache directory neither exists nor can be created,
        // and that null is passed on as is.
        mRoster.setRosterStore(getRosterStore(context));
        // accept_all makes Smack approve every incoming subscription request without asking the
        // user.
        mRoster.setSubscriptionMode(Roster.SubscriptionMode.accept_all);
        mRoster.isRosterVersioningSupported();
        // Roster changes reach the handle methods below through mRosterListener, and a finished
        // load starts a contact sync through mRosterLoadedListener.
        mRoster.addRosterListener(mRosterListener);
        mRoster.addRosterLoadedListener(mRosterLoadedListener);

        // Registers only when the contacts permission is granted at construction time; a
        // permission granted later needs another call to registerContactsObserver.
        registerContactsObserver(context);

        mNotificationHelper = new NotificationHelper(mContext);

        mMessageEventManager = MessageEventManager
                .getInstanceFor(mXMPPConnection);
        // Delivered and displayed events from peers become deliveryStatus 2 and 4 on the stored
        // message with the matching packet id.
        mMessageEventManager.addMessageEventNotificationListener(mMessageEventNotificationListener);

        //Specify that the Message Receipts need to be automatically requested by the messages we send.
        DeliveryReceiptManager deliveryReceiptManager = DeliveryReceiptManager.getInstanceFor(mXMPPConnection);
        deliveryReceiptManager.autoAddDeliveryReceiptRequests();

        ImageMessageExtension.add();

        mXMPPConnection.addAsyncStanzaListener(new StanzaListener() {
            @Override
            public void processStanza(Stanza stanza) throws SmackException.NotConnectedException, InterruptedException {
                // The StanzaTypeFilter below lets only Message stanzas through, so the cast cannot
                // fail.
                Message message = (Message) stanza;
                addIncomingChatMessageToDb(message);
            }
        }, new StanzaTypeFilter(Message.class));
    }

    /**
     * true adds the value to the suppression list and false removes it. The list allows duplicates
     * and remove drops one occurrence, so two true calls need two false calls to unmute.
     * showMessageNotification compares entries with the sender's bare JID string, so callers must
     * pass that form.
     */
    public void stopNewMessagePushNotification(String username, boolean val) {
        if (val) {
            //Stop new message notification
            mJidListNoPushForNewMessage.add(username);
        } else {
            //Show new message notification
            mJidListNoPushForNewMessage.remove(username);
        }
    }

    /**
     * Builds a Chat with status 5, sends it, and inserts the row afterwards whether sending
     * succeeded or not. On success the stored row has status 1 and the stanza id. On failure it
     * keeps status 5 with no packet id, and recovery is scheduled with a count of 1.
     */
    void sendMessage(String jid, String receiver, String message) {
        final Chat newChat = createChatForOutgoingMessage(jid, receiver, message);

        final String recipient = newChat.getRecipient();
        final Message.Type messageType = Message.Type.chat;
        final String body = newChat.getMessage();

        Message msg = new Message();
        msg.setTo(recipient);
        msg.setType(messageType);
        msg.setBody(body);

        try {
            // The packet id stored after this call is what delivered and displayed events are
            // later matched against in updateMessageStatus.
            mXMPPConnection.sendStanza(msg);
            newChat.setDeliveryStatus(1);
            newChat.setPacketId(msg.getStanzaId());

            Log.v(TAG, String.format("Sending [message: %s] [packet id: %s]", msg.getBody(), msg.getStanzaId()));
        } catch (Exception e) {
            // Recovery runs on xmppExecutor, so the insert below goes ahead without waiting for
            // it.
            recoverFromException(newChat, 1);
            Log.e(TAG, e.getMessage());
        }

        ContentResolver contentResolver = mContext.getContentResolver();
        ContentValues contentValues = createContentValuesForOutgoingIM(newChat);
        contentResolver.insert(ChatProvider.CONTENT_URI, contentValues);
    }

    /**
     * Caps recovery. sendMessage starts at 1, each failed attempt in reConnectXmpp adds 1, and a
     * count above 2 stops. Trace: 1 runs an attempt; a failure makes 2, which runs another; a
     * second failure makes 3, which returns here. At most two reconnect attempts follow one failed
     * send.
     */
    private void recoverFromException(final Chat chat, final int retryCount) {
        Log.v(TAG, "Recovering from exception. Count = " + retryCount);
        if (retryCount > 2) {
            return;
        }

        Runnable xmppRecoveryRunnable = new Runnable() {
            @Override
            public void run() {
                reConnectXmpp(chat, retryCount);
            }
        };
        xmppExecutor.execute(xmppRecoveryRunnable);
    }

    /**
     * Acts only while the connection is not authenticated; if it already is, the chat is neither
     * resent nor updated here. Connecting and building the message share one try, so a connect
     * failure counts as one retry.
     */
    private void reConnectXmpp(Chat chat, int retryCount) {
        if (!mXMPPConnection.isAuthenticated()) {
            Message msg;
            try {
                mXMPPConnection.connect();

                final String recipient = chat.getRecipient();
                final Message.Type messageType = Message.Type.chat;
                final String body = chat.getMessage();

                msg = new Message();
                msg.setTo(recipient);
                msg.setType(messageType);
                msg.setBody(body);
            } catch (Exception e) {
                ++retryCount;
                Log.v(TAG, "Exception in recovery. Count = " + retryCount);
                recoverFromException(chat, retryCount);
                return;
            }

            try {
                // Status 1 and the new stanza id are set on the in-memory Chat first and then
                // copied onto the stored row by persistRetriedChat.
                mXMPPConnection.sendStanza(msg);
                chat.setDeliveryStatus(1);
                chat.setPacketId(msg.getStanzaId());
                persistRetriedChat(chat);

                Log.v(TAG, String.format("Sending [message: %s] [packet id: %s]", msg.getBody(), msg.getStanzaId()));
            } catch (Exception e) {
                // Send failures after reconnecting are retried; the stored row keeps its failed status
                ++retryCount;
                Log.e(TAG, "Send failed in recovery. Count = " + retryCount, e);
                recoverFromException(chat, retryCount);
            }
        }
    }

    /**
     * Finds the stored outgoing row by the same three values createContentValuesForOutgoingIM
     * wrote: the recipient reduced by getBareJid, the creation time and direction 2. If no row
     * matches, nothing is written, and the retry's status and packet id stay only on the in-memory
     * Chat.
     */
    private void persistRetriedChat(final Chat chat) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Chat stored = realm.where(Chat.class).equalTo("recipient", getBareJid(chat.getRecipient()))
                            .equalTo("dateTime", Long.valueOf(chat.getDateTime()))
                            .equalTo("direction", Integer.valueOf(2))
                            .findFirst();
                    if (stored != null) {
                        stored.setDeliveryStatus(chat.getDeliveryStatus());
                        stored.setPacketId(chat.getPacketId());
                    }
                }
            });
        } finally {
            // Realm instances are thread-confined, so this one is closed on the same executor
            // thread that opened it.
            realm.close();
        }
    }

    /**
     * A delivered event writes status 2 and a displayed event writes 4, each through
     * updateMessageStatus by packet id. Composing, offline and cancelled events are ignored.
     */
    private MessageEventNotificationListener mMessageEventNotificationListener = new MessageEventNotificationListener() {
        @Override
        public void deliveredNotification(org.jxmpp.jid.Jid from, String packetID) {
            Log.v(TAG, String.format("Delivered/Ack Receipt received [from: %s] [messageId: %s]", from, packetID));
            updateMessageStatus(packetID, 2);
        }

        @Override
        public void displayedNotification(org.jxmpp.jid.Jid from, String packetID) {
            Log.v(TAG, String.format("Displayed Receipt received [from: %s] [message: %s]", from, packetID));
            updateMessageStatus(packetID, 4);
        }

        @Override
        public void composingNotification(org.jxmpp.jid.Jid from, String packetID) {
        }

        @Override
        public void offlineNotification(org.jxmpp.jid.Jid from, String packetID) {
        }

        @Override
        public void cancelledNotification(org.jxmpp.jid.Jid from, String packetID) {
        }
    };

    /**
     * Marks a conversation as read. It first drops the sender's unread counter. Then, for every
     * incoming message from that recipient whose status is not 4, it sends a displayed event, sets
     * status 4 and clears that sender's notifications. The two steps run in separate transactions,
     * so the counter is gone even if the second step throws.
     */
    void setMessageStatusAsDisplayed(final String recipient) {
        Realm realm = Realm.getDefaultInstance();
        try {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UnreadMessageCounter unreadMessageCounter = realm.where(UnreadMessageCounter.class).equalTo("recipient", recipient).findFirst();
                    if (unreadMessageCounter != null) {
                        unreadMessageCounter.deleteFromRealm();
                    }
                }
            });

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // direction 1 limits this to incoming rows. not() applies only to the
                    // deliveryStatus condition, so messages already marked displayed are skipped
                    // and not announced again.
                    RealmResults<Chat> results = realm.where(Chat.class).equalTo("recipient", recipient)
                            .equalTo("direction", Integer.valueOf(1))
                            .not()
                            .equalTo("deliveryStatus", Integer.valueOf(4))
                            .findAll();

                    if (results != null) {
                        for (Chat chat : results) {
                            // A send failure for one message is logged and leaves its status
                            // unchanged, so it is tried again on the next call while the loop goes
                            // on.
                            try {
                                mMessageEventManager.sendDisplayedNotification(JidCreate.from(chat.getRecipient()), chat.getPacketId());
                                Log.v(TAG, String.format("Sent 'Displayed' status to [%s] for message [%s] having packetId [%s]", chat.getRecipient(), chat.getMessage(), chat.getPacketId()));
                                // The change is made on the managed object inside the transaction
                                // and is committed when execute returns.
                                chat.setDeliveryStatus(4);
                                mNotificationHelper.clearNotifications(chat.getRecipientUsername());
                            } catch (Exception e) {
                                Log.e(TAG, e.getMessage(), e);
                            }
                        }
                    }
                }
            });
        } finally {
            realm.close();
            // Placed in finally, so the badge is refreshed even when a transaction throws.
            updateApplicationBadgeNumber(mContext);
        }
    }

    /**
     * Reads every phone number from the device contacts on a background AsyncTask and turns each
     * one into a roster JID on a fixed server domain. Numbers that give no E164 form, that equal
     * the own username, or whose JID fails stringprep are skipped.
     */
    private void syncDeviceContactsWithRoster() {
        Log.v(TAG, "syncDeviceContactsWithRoster()");

        // Created on first use and kept for later syncs; it is given the own username.
        if (mPhoneNumberParser == null) {
            mPhoneNumberParser = new PhoneNumberParser(mUsername);
        }

        // Checked on the calling thread so no task is started without permission.
        if (!UiUtils.hasReadContactsPermission(mContext)) {
            Log.v(TAG, String.format("Syncing numbers: %s", "permission denied."));
            return;
        }

        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {

                // Checked again in the background because the permission can be revoked between
                // scheduling and running.
                if (!UiUtils.hasReadContactsPermission(mContext)) {
                    Log.v(TAG, String.format("Syncing numbers: %s", "permission denied."));
                    return null;
                }

                PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
                // A partial wake lock keeps the CPU running while the cursor is walked; it is
                // released after the cursor is closed.
                PowerManager.WakeLock powerLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Messenger:SyncLock");
                powerLock.acquire();

                ContentResolver contentResolver = mContext.getContentResolver();
                Cursor contactsCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.DATA1},
                        null, null, null);

                if (contactsCursor != null) {
                    while (!contactsCursor.isClosed() && contactsCursor.moveToNext()) {
                        String id = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                        String name = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        String number = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                        Log.v(TAG, String.format("Syncing number:%s to roster", number));

                        String E164 = mPhoneNumberParser.E164FromPhoneNumber(number);
                        if (!TextUtils.isEmpty(E164)) {
                            String senderId = E164.substring(1); // Trimming + symbol

                            BareJid bareJid = null;
                            try {
                                bareJid = JidCreate.bareFrom(senderId + "@xmpp.messenger.example");
                            } catch (XmppStringprepException e) {
                                e.printStackTrace();
                                Log.v(TAG, String.format("Error occured : %s to roster", e.getCausingString()));
                                continue;
                            }

                            // Compared with the own username, so the user is never added to their
                            // own roster.
                            if (!senderId.equals(mUsername)) {
                                try {
                                    final boolean isConnected = isConnected();
                                    final boolean notExists = !mRoster.contains(bareJid);
                                    if (isConnected && notExists) {
                                        mRoster.createEntry(bareJid, null, null);
                                        Log.v(TAG, String.format("Added new user:%s to roster", bareJid));
                                    } else {
                                        // Already in the roster or not connected: request the subscription again
                                        mRoster.sendSubscriptionRequest(bareJid);
                                    }
                                } catch (Exception e) {
                                    // A failure for one number is logged and does not stop the
                                    // sync of the remaining rows.
                                    Log.e(TAG, String.format("Unable to add %s to roster", bareJid), e);
                                }
                            }
                        }
                    }
                    contactsCursor.close();
                }
                powerLock.release();
                return null;
            }
        }.execute();
    }

    /**
     * The flag below is set only after a register call, so unregisterContactObserver does nothing
     * unless registration happened.
     */
    private ContactsObserver mContactsObserver = new ContactsObserver();
    private boolean mContactsObserverRegistered = false;

    /**
     * Uses the argument only for the permission check and mContext for the resolver. The true flag
     * also reports changes to URIs below the phone URI.
     */
    void registerContactsObserver(Context context) {
        if (UiUtils.hasReadContactsPermission(context)) {
            mContext.getContentResolver()
                    .registerContentObserver(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, true, mContactsObserver);

            mContactsObserverRegistered = true;
        }
    }

    void unregisterContactObserver() {
        if (mContactsObserverRegistered) {
            mContext.getContentResolver().unregisterContentObserver(mContactsObserver);
            mContactsObserverRegistered = false;
        }
    }

    /**
     * Writes the new status through the ChatProvider. The selection "packetId" and the id as its
     * single argument are passed as is, so the provider decides how rows are matched.
     */
    void updateMessageStatus(String packetID, int status) {
        ContentValues values = new ContentValues();
        values.put("deliveryStatus", status);
        mContext.getContentResolver().update(ChatProvider.CONTENT_URI, values, "packetId", new String[]{packetID});
    }

    /**
     * Opens the cached roster directory when it exists, and otherwise creates and initialises it.
     * It returns null when the directory cannot be created. Because the store lives in the cache
     * dir, a cleared cache leads to a fresh init on the next construction.
     */
    private RosterStore getRosterStore(Context context) {
        File rosterStoreSourceDirectory = new File(context.getCacheDir(), "XMPPRosterStorage/");

        if (rosterStoreSourceDirectory.exists()) {
            return DirectoryRosterStore.open(rosterStoreSourceDirectory);
        }

        if (rosterStoreSourceDirectory.mkdirs()) {
            return DirectoryRosterStore.init(rosterStoreSourceDirectory);
        }

        return null;
    }

    /**
     * Outgoing chats start with status 5, direction 2 and messageType 1, stamped with the local
     * send time. That time and direction later identify the row in persistRetriedChat. jid becomes
     * the recipient, and receiver is kept only as the alias.
     */
    private Chat createChatForOutgoingMessage(String jid, String receiver, String messageText) {
        Chat newMessage = new Chat();
        newMessage.setRecipient(jid);
        newMessage.setMessage(messageText);
        newMessage.setDeliveryStatus(5);
        newMessage.setDateTime(System.currentTimeMillis());
        newMessage.setAlias(receiver);
        newMessage.setDirection(2);
        newMessage.setMessageType(1);
        return newMessage;
    }

    /**
     * Handles one incoming stanza. It drops non-chat types and already stored stanza ids, then
     * inserts the row, sends a delivered event, bumps the sender's unread counter, broadcasts and
     * notifies. An empty text returns before anything is stored, counted or acknowledged.
     */
    private void addIncomingChatMessageToDb(final Message message) {
        if (message.getType() != Message.Type.chat) {
            return;
        }

        //Discard duplicate messages
        String stanzaId = message.getStanzaId();
        // Messages without a stanza id skip this check and are always stored. The count matches
        // packetId on any Chat row, outgoing ones included.
        if (!TextUtils.isEmpty(stanzaId)) {
            final Realm realm = Realm.getDefaultInstance();
            try {
                long count = realm.where(Chat.class).equalTo("packetId", stanzaId).count();
                if (count > 0) {
                    Log.w(TAG, "Ignoring duplicate message with ID " + stanzaId);
                    return;
                }
            } finally {
                realm.close();
            }
        }

        // The bare JID drops the resource, so every resource of one contact shares one
        // conversation and one unread counter.
        final String fromJid = message.getFrom().asBareJid().toString();
        ContentValues values = createContentValuesForIncomingIM(message);

        if (values == null) return;

        mContext.getContentResolver().insert(ChatProvider.CONTENT_URI, values);

        //Send delivery receipt for the incoming message
        if (isConnected()) {
            try
            {
                // Sent to the bare JID with the incoming stanza id. It is skipped while not
                // connected, and nothing here retries it later.
                mMessageEventManager.sendDeliveredNotification(message.getFrom().asBareJid(), message.getStanzaId());
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Reads, increments and writes inside one transaction. An existing count of 2
                    // becomes 3, and a missing counter becomes 1; insertOrUpdate then writes the
                    // new object for this recipient.
                    UnreadMessageCounter unreadMessageCounter = realm.where(UnreadMessageCounter.class).equalTo("recipient", fromJid).findFirst();
                    int unreadCount = 0;
                    if (unreadMessageCounter != null) {
                        unreadCount = unreadMessageCounter.getUnreadMessageCount();
                    }

                    unreadCount++;

                    UnreadMessageCounter newUnreadMessageCounter = new UnreadMessageCounter();
                    newUnreadMessageCounter.setRecipient(fromJid);
                    newUnreadMessageCounter.setUnreadMessageCount(unreadCount);

                    realm.insertOrUpdate(newUnreadMessageCounter);
                }
            });
        } finally {
            realm.close();
            updateApplicationBadgeNumber(mContext);
        }

        // Sent only after the row and the counter are stored, so receivers can already read both.
        Intent intent = new Intent("action_new_message");
        intent.putExtra("extra_request_from_user_jid", fromJid);
        mContext.sendBroadcast(intent);

        String messageTitle = message.getBody();
        //Intercept any image messages and show semantic information instead of its content
        int messageType = values.getAsInteger("messageType");
        // values is non-null here and always carries messageType 1 or 3. For type 3 the stored
        // text is the image src, so the localized photo label is shown instead.
        if (messageType == 3) {
            messageTitle = mContext.getString(R.string.photo);
        }

        showMessageNotification(fromJid, messageTitle);
    }

    private void showMessageNotification(String fromJid, String body) {
        boolean isAppInForeground = AppLifecycleHandler.get().isForeground();
        if (isAppInForeground) {
            //If Android user is not on conversation screen then only show new message notification
            if (mJidListNoPushForNewMessage.contains(fromJid)) {
                return;
            }
        }

        String username = fromJid.split("@")[0];
        mNotificationHelper.notify(username, body);
    }

    /**
     * The recipient is stored through getBareJid, so resource and case differences collapse; for
     * example, "Alice@Host/phone" is stored as "alice@host". packetId is null when the first send
     * failed.
     */
    private ContentValues createContentValuesForOutgoingIM(Chat newMessage) {
        ContentValues contentValues = new ContentValues();
        String recipient = getBareJid(newMessage.getRecipient());
        String message = newMessage.getMessage();
        int direction = newMessage.getDirection();
        long dateTime = newMessage.getDateTime();
        int mediaType = newMessage.getMessageType();
        int deliveryStatus = newMessage.getDeliveryStatus();
        String packetId = newMessage.getPacketId();

        contentValues.put("recipient", recipient);
        contentValues.put("message", message);
        contentValues.put("direction", direction);
        contentValues.put("dateTime", dateTime);
        contentValues.put("messageType", mediaType);
        contentValues.put("deliveryStatus", deliveryStatus);
        contentValues.put("packetId", packetId);
        return contentValues;
    }

    /**
     * Image messages store the extension's src attribute as their text with type 3; anything else
     * stores the body with type 1. A null result means there is no text, and the caller then
     * stores nothing. dateTime is the local receive time, not a time taken from the stanza, and no
     * deliveryStatus is set.
     */
    private ContentValues createContentValuesForIncomingIM(Message message) {
        String messageText = message.getBody();
        int messageType = 1;
        ImageMessageExtension extension = ImageMessageExtension.get(message);
        if (extension != null) {
            messageText = extension.getSrcAttribute();
            messageType = 3;
        }

        //Discard empty message
        if (TextUtils.isEmpty(messageText)) {
            return null;
        }

        ContentValues values = new ContentValues();
        String fromJid = message.getFrom().asBareJid().toString();
        long dateTime = System.currentTimeMillis();
        String packetId = message.getStanzaId();

        values.put("recipient", fromJid);
        values.put("message", messageText);
        values.put("direction", 1);
        values.put("dateTime", dateTime);
        values.put("messageType", messageType);
        values.put("packetId", packetId);
        return values;
    }

    /**
     * Requires an authenticated stream, not just an open one. It gates delivered receipts and
     * roster entry creation.
     */
    private boolean isConnected() {
        return mXMPPConnection.isConnected() && mXMPPConnection.isAuthenticated();
    }

    // Called when a contact's "presence" (available, away, busy...) has changed
    private void handlePresenceChanged(Presence presence) {

        // Any presence type other than available, unavailable included, is stored as OFFLINE. The
        // row is matched by the roster entry's user, and its alias is refreshed too. The status
        // broadcast is sent before the provider update.
        String jid = presence.getFrom().asBareJid().toString();
        RosterEntry rosterEntry = mRoster.getEntry(presence.getFrom().asBareJid());

        ContentValues values = new ContentValues();
        values.put("jid", rosterEntry.getUser());
        values.put("alias", rosterEntry.getName());

        if (presence.getType() == Presence.Type.available)
            values.put("status", Buddy.Status.ONLINE.toString());
        else
            values.put("status", Buddy.Status.OFFLINE.toString());

        broadcastPresenceChanged(jid);

        mContext.getContentResolver().update(RosterProvider.CONTENT_URI, values, "jid",
                new String[]{rosterEntry.getUser()});
    }

    /**
     * Own or 0-prefixed entries are removed from the server roster instead of being stored. Only
     * both, to and from subscriptions are inserted, so entries of other types are left out of the
     * RosterProvider.
     */
    private void handleRosterEntryAdded(RosterEntry rosterEntry) {
        if (shouldRemoveRosterEntry(rosterEntry)) {
            try {
                mRoster.removeEntry(rosterEntry);
            } catch (Exception e) {
                Log.e(LOGTAG, "Error while removing roster entry", e);
            }
            return;
        }

        String type = rosterEntry.getType().toString();
        String jid = String.valueOf(rosterEntry.getJid());
        XmppLogger.log(XMPPClient.class, "SubscriptionType: (Added)  " + type + " " + jid);

        if (rosterEntry.getType() == RosterPacket.ItemType.both
                || rosterEntry.getType() == RosterPacket.ItemType.to
                || rosterEntry.getType() == RosterPacket.ItemType.from) {
            ContentValues values = createContentValuesForIM(rosterEntry);
            mContext.getContentResolver().insert(RosterProvider.CONTENT_URI, values);
        }
    }

    /**
     * Uses the same filter as handleRosterEntryAdded but acts as an upsert: it updates by jid and
     * inserts when no row matched. The update also resets status to OFFLINE, because
     * createContentValuesForIM always sets it.
     */
    private void handleRosterEntryUpdated(RosterEntry rosterEntry) {
        if (shouldRemoveRosterEntry(rosterEntry)) {
            try {
                mRoster.removeEntry(rosterEntry);
            } catch (Exception e) {
                Log.e(LOGTAG, "Error while removing roster entry", e);
            }
            return;
        }

        String type = rosterEntry.getType().toString();
        String jid = String.valueOf(rosterEntry.getJid());
        XmppLogger.log(XMPPClient.class, "SubscriptionType: (Updated)   " + type + " " + jid);

        if (rosterEntry.getType() == RosterPacket.ItemType.both
                || rosterEntry.getType() == RosterPacket.ItemType.to
                || rosterEntry.getType() == RosterPacket.ItemType.from) {
            ContentValues updateValues = createContentValuesForIM(rosterEntry);
            if (mContext.getContentResolver().update(RosterProvider.CONTENT_URI, updateValues, "jid",
                    new String[]{rosterEntry.getUser()}) == 0) {
                mContext.getContentResolver().insert(RosterProvider.CONTENT_URI, updateValues);
            }
        }
    }

    /**
     * Null or empty JIDs are ignored; otherwise the provider gets the selection "jid" with the JID
     * as its argument.
     */
    private void handleRosterEntryDeleted(String jid) {
        if (!TextUtils.isEmpty(jid)) {
            Log.v(TAG, String.format("Deleting %s from db.", jid));
            XmppLogger.log(XMPPClient.class, "SubscriptionType: (Deleted) " + jid);
            mContext.getContentResolver().delete(RosterProvider.CONTENT_URI, "jid", new String[]{jid});
        }
    }

    /**
     * Entries starting with the own username or with 0 are removed.
     */
    private boolean shouldRemoveRosterEntry(RosterEntry rosterEntry) {
        // Matching is by prefix on the JID string, so with username "4477" both "4477@host" and
        // "44770@host" match.
        if (rosterEntry.getUser().startsWith(mUsername)
                || rosterEntry.getUser().startsWith("0")) {
            return true;
        }

        return false;
    }

    /**
     * Every write built here sets status OFFLINE; only handlePresenceChanged switches it to
     * ONLINE.
     */
    private ContentValues createContentValuesForIM(RosterEntry rosterEntry) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("jid", rosterEntry.getUser());
        contentValues.put("status", Buddy.Status.OFFLINE.toString());
        contentValues.put("alias", rosterEntry.getName());
        return contentValues;
    }

    /**
     * The intent carries only the bare JID, not the new status.
     */
    private void broadcastPresenceChanged(String jid) {
        Intent intent = new Intent(ACTION_BUDDY_STATUS_CHANGED);
        intent.putExtra(EXTRA_BUDDY_JID, jid);
        mContext.sendBroadcast(intent);
    }

    /**
     * Added and updated callbacks look up the current RosterEntry for each bare JID before
     * handling it. Deletions pass the JID string instead.
     */
    private RosterListener mRosterListener = new RosterListener() {

        @Override
        public void entriesAdded(final Collection<Jid> addresses) {
            Log.v(TAG, "RosterListener.entriesAdded(" + String.valueOf(addresses.size()) + " items)");
            String numberStr = String.valueOf(addresses.size());
            XmppLogger.log(RosterListener.class, "RosterListener.entriesAdded(" + numberStr + " items)");

            for (Jid addr : addresses) {
                RosterEntry rosterEntry = mRoster.getEntry(addr.asBareJid());
                handleRosterEntryAdded(rosterEntry);
            }
        }

        @Override
        public void entriesUpdated(final Collection<Jid> addresses) {
            Log.v(TAG, "RosterListener.entriesUpdated(" + String.valueOf(addresses.size()) + " items)");
            String numberStr = String.valueOf(addresses.size());
            XmppLogger.log(RosterListener.class, "RosterListener.entriesUpdated(" + numberStr + " items)");

            Logger.d(RosterListener.class, "RosterListener.entriesUpdated(" + String.valueOf(addresses.size()) + " items)");

            for (Jid item : addresses) {
                RosterEntry rosterEntry = mRoster.getEntry(item.asBareJid());
                handleRosterEntryUpdated(rosterEntry);
            }
        }

        @Override
        public void entriesDeleted(final Collection<Jid> addresses) {
            Log.v(TAG, "RosterListener.entriesDeleted(" + String.valueOf(addresses.size()) + " items)");
            String numberStr = String.valueOf(addresses.size());
            XmppLogger.log(RosterListener.class, "RosterListener.entriesDeleted(" + numberStr + " items)");

            for (Jid addr : addresses) {
                String jid = addr.asBareJid().toString();
                handleRosterEntryDeleted(jid);
            }
        }

        @Override
        public void presenceChanged(Presence presence) {
            Log.v(TAG, "RosterListener.presenceChanged(from=" + presence.getFrom() + ")");
            String from = String.valueOf(presence.getFrom());
            XmppLogger.log(RosterListener.class, "RosterListener.presenceChanged(from=" + from + ")");
            handlePresenceChanged(presence);
        }
    };

    /**
     * Calls getUnreadMessageCount on the XMPP instance for this context. It runs after each change
     * to the unread counters in this class.
     */
    public static void updateApplicationBadgeNumber(
            Context context) {
        XMPP xmpp = XMPP.get(context);
        xmpp.getUnreadMessageCount();
    }

    /**
     * A successful load starts a contact sync. A failed load only logs, so no sync happens until
     * the contacts observer fires.
     */
    private RosterLoadedListener mRosterLoadedListener = new RosterLoadedListener() {
        @Override
        public void onRosterLoaded(Roster roster) {
            Log.v(TAG, "RosterLoadedListener.onRosterLoaded()");
            XmppLogger.log(RosterLoadedListener.class, "onRosterLoaded");
            syncDeviceContactsWithRoster();
        }

        @Override
        public void onRosterLoadingFailed(Exception exception) {
            XmppLogger.log(RosterLoadedListener.class, "onRosterLoadingFailed");
            Log.v(TAG, "Roaster loading failed." + exception.getMessage());
        }
    };

    /**
     * Millisecond timestamps kept by ContactsObserver. The 10000 ms threshold only limits how
     * often a change is logged.
     */
    private long contactsLastTimeofCall = 0;
    private long contactsLastTimeofUpdate = 0;
    private long contactsThresholdTime = 10000;

    private class ContactsObserver extends ContentObserver {

        /**
         * The main-looper handler means onChange runs on the main thread, where
         * syncDeviceContactsWithRoster checks permission and starts its AsyncTask.
         */
        public ContactsObserver() {
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            // Every change starts a sync; only the debug log is throttled. Example: after a log at
            // t, a change at t+3000 gives 3000, which is not above 10000, so nothing is logged,
            // while a change at t+12000 logs again.
            contactsLastTimeofCall = System.currentTimeMillis();
            syncDeviceContactsWithRoster();
            if ((contactsLastTimeofCall - contactsLastTimeofUpdate) > contactsThresholdTime) {
                Log.d(TAG, "ContactsObserver.onChange: " + selfChange);
                contactsLastTimeofUpdate = System.currentTimeMillis();
            }
        }
    }

    /**
     * Keeps the part before the first "/" and lowercases it; a JID without a resource is only
     * lowercased.
     */
    private String getBareJid(String jid) {
        return (jid.split("/"))[0].toLowerCase();
    }
}
