/*
 * Runs a messaging screen that shows one conversation, or composes a new message to one or more
 * recipients picked in a chip field. The activity binds to XMPPService and uses the returned
 * binder to send instant messages, mark messages as displayed, silence push notifications and save
 * sent SMS. Messages to people without the app, and every multi-recipient message, go out as an
 * HTTP SMS request built from the stored MSISDN and PIN, and the JSON reply is parsed with Gson.
 * The list is rebuilt from a sorted Realm query keyed by recipient, with a date header row before
 * each new day. The recipient fields must be set and the binder connected before
 * setChatWindowAdapter can build that query.
 */
package com.ellara.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.util.Linkify;
import android.text.util.Rfc822Tokenizer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ex.chips.BaseRecipientAdapter;
import com.android.ex.chips.RecipientEditTextView;
import com.android.ex.chips.RecipientEntry;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellara.R;
import com.ellara.comm.WebSrvCommTask;
import com.ellara.contactsyn.Contact;
import com.ellara.models.ConnectionDetector;
import com.ellara.ui.chat.ChatItem;
import com.ellara.ui.chat.Item;
import com.ellara.ui.chat.SectionItem;
import com.ellara.util.Logger;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.util.log.crashlytics.CrashlyticsEvents;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;
import com.ellara.util.log.ga.GAEvents;
import com.ellara.xmpp.XMPP;
import com.ellara.xmpp.XMPPService;
import com.ellara.xmpp.db.model.Chat;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Handles the Send button itself; the contact picker and the list rows get their own listeners.
 */
public class ChatActivity extends CommonActivity implements View.OnClickListener {

    /**
     * Boolean extra that is true when the screen is opened from a notification; it delays the
     * service binding.
     */
    public static final String EXTRA_NOTIFICATION_MESSAGE = "com.ellara.ui.ChatActivity.notify_msg";
    public static final String EXTRA_RECIPIENT_NUMBER = "com.ellara.ui.ChatActivity.extra_recipient_number";
    public static final String EXTRA_RECIPIENT_NAME = "com.ellara.ui.ChatActivity.extra_recipient_name";
    /**
     * Boolean extra; when true the To: field is shown and the recipient comes from the user,
     * otherwise the number and name extras must be present.
     */
    public static final String EXTRA_ALLOW_SELECTING_RECIPIENT = "com.ellara.ui.ChatActivity.extra_allow_selecting_recipient";
    // Ui elements
    private TextView mToLabelTv;

    // multi recipient
    private List<Contact> mRecipientList;
    /**
     * Row holding the comma-joined recipient names; it is shown only for multi-recipient chats,
     * which replace the action bar title with it.
     */
    private LinearLayout mMultiRecipientLl;
    private TextView mMultiRecipientTv;
    /**
     * Becomes false once the chat has more than one recipient, either from a comma in the number
     * extra or from several chips; it then selects the comma-joined numbers as the chat key.
     */
    private boolean mIsSingleRecipient = true;

    private Button mSendBtn;
    private ImageButton mSelectContactButton;
    private EditText mChatTextEt;
    private RecipientEditTextView mContactsAutoCompleteView;
    private ListView mChatList;
    private ChatMessagesAdapter mChatListAdapter;
    /**
     * Set once setChatWindowAdapter has turned off push notifications for this recipient, so
     * onDestroy knows it must turn them back on.
     */
    private boolean mSetNoPushNotificationsForThisUser = false;

    /**
     * Country code handed to Utils.formatNumber when a typed or picked number is normalised.
     */
    private int mRegisteredCountryCode;
    /**
     * True while the To: field is shown; it is cleared once a valid recipient is chosen and the
     * first message is sent.
     */
    private boolean mAllowSelectingRecipient = false;
    /**
     * Chooses the channel for later sends: true sends an IM (unless an SMS preference is stored
     * for the name), false always sends an SMS.
     */
    private boolean mIsRecipientEllaRaUser = false;
    private LinearLayout mComposeMessageLl;
    private Menu mMenu;
    private String TAG = "ChatActivity";

    // recipient info
    private String mRecipientNumber;
    private String mRecipientName;
    /**
     * Number with the XMPP domain appended, and any leading "00" dropped; single-recipient chats
     * use it as the Realm chat key and as the IM address.
     */
    private String mRecipientJabberId;
    /**
     * Part of the Jabber ID before the "@".
     */
    private String mRecipientJabberUsername;
    /**
     * Null until onServiceConnected runs; methods that need it either check for null first or,
     * like sendMessage, catch the failure.
     */
    private XMPPService.XMPPBinder mXMPPBinder;
    /**
     * Connection callback; once the binder arrives it loads the conversation at once when the
     * recipient is already known from the intent.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        // Dismisses the dialog that onCreate shows when binding is delayed, then keeps the binder.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(TAG, "XMPP Service connected");
            dismissProcessingDialog();
            mXMPPBinder = (XMPPService.XMPPBinder) service;

            // if the recipient is already known
            // load the chat message adapter
            if (!mAllowSelectingRecipient) {
                // In compose mode there is no recipient yet, so the list is loaded later by
                // onClick.
                setChatWindowAdapter();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "XMPP Service disconnected");
        }
    };
    /**
     * Checked before each SMS request so that no request is started while offline.
     */
    private ConnectionDetector mConnectionDetector;

    /**
     * Supplies the user's country code, MSISDN, PIN, SMS preferences and balance.
     */
    private StorageAdapter mStorageAdapter;
    private XMPP         mXMPP;
    private String       mUsername;
    private String       mTableName;
    private String       mPin;
    private SharedPreferences mSharedPrefs;
    /**
     * Opened in onCreate and closed in onDestroy; the query results and the listener are only
     * valid while it is open.
     */
    private Realm                   mRealm;
    /**
     * Created lazily by the first setChatWindowAdapter call and then kept, so the query and its
     * listener are registered only once.
     */
    private RealmResults<Chat>      mRealmResults;
    /**
     * Runs on each change to the query results and rebuilds the whole adapter.
     */
    private RealmChangeListener<RealmResults<Chat>> mRealmChangeListener;
    /**
     * Holds the delayed bind runnable so onDestroy can cancel it if the activity ends first.
     */
    private final Handler mBindHandler = new Handler();

    /**
     * Reads the intent, sets up the views and the recipient state, then binds the service, either
     * at once or after a 500 ms delay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_messaging);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Realm instance for this activity; onDestroy closes it after removing the listeners.
        mRealm = Realm.getDefaultInstance();

        // Realm change listener that queues a full list rebuild on the list view's message queue.
        mRealmChangeListener = new RealmChangeListener<RealmResults<Chat>>() {
            @Override
            public void onChange(RealmResults<Chat> element) {
                // Posting through the list view defers the rebuild until the current change
                // callback has returned.
                mChatList.post(new Runnable() {
                    @Override
                    public void run() {
                        setChatWindowAdapter();
                    }
                });
            }
        };

        // Used for the default shared preferences.
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        mStorageAdapter = StorageAdapter.get(this);
        mXMPP = XMPP.get(this);
        // Kept for validateNumber so that every number typed later is formatted against the same
        // country code.
        mRegisteredCountryCode = mStorageAdapter.getUserCountryCode();
        mUsername = mStorageAdapter.getUserMsisdn();
        mTableName = "";
        mPin = mStorageAdapter.getUserPin();

        // Passed the activity as its context.
        mConnectionDetector = new ConnectionDetector(this);

        // Ui elements

        mContactsAutoCompleteView = (RecipientEditTextView) findViewById(R.id.contacts_autocomplete_et);
        // Compose layout that allowSelectingRecipient shows or hides, and that is made invisible
        // when the voucher top-up contact is picked.
        mComposeMessageLl = (LinearLayout) findViewById(R.id.compose_message_ll);
        mSendBtn = (Button) findViewById(R.id.send_btn);
        mChatTextEt = (EditText) findViewById(R.id.chat_text_et);
        mChatList = (ListView) findViewById(R.id.messages_list);

        // multi recipient
        mMultiRecipientLl = (LinearLayout) findViewById(R.id.multi_recipient_ll);
        mMultiRecipientTv = (TextView) findViewById(R.id.multi_recipient_tv);

        mSelectContactButton = (ImageButton) findViewById(R.id.select_contact_ibtn);
        mToLabelTv = (TextView) findViewById(R.id.to_label_tv);

        // Send starts disabled; the text watcher enables it once the field holds any character.
        mToLabelTv.setTypeface(getAppBoldFont());
        mSendBtn.setTypeface(getAppFont());
        mSendBtn.setEnabled(false);
        mChatTextEt.setTypeface(getAppFont());
        // The watcher only toggles the Send button, based on the field's length.
        mChatTextEt.addTextChangedListener(mTextWatcher);

        // Sets up the chip field before allowSelectingRecipient decides whether its row is
        // visible.
        setContactsAutoCompleteView();

        // Defaults to false, so a bare intent opens an existing conversation and must carry the
        // number extra.
        mAllowSelectingRecipient = getIntent().getBooleanExtra(ChatActivity.EXTRA_ALLOW_SELECTING_RECIPIENT, false);
        allowSelectingRecipient(mAllowSelectingRecipient);

        Log.i(TAG, String.format("Allow selecting recipient: %b", mAllowSelectingRecipient));
        // A known recipient means the title, the Jabber ID and the app-user flag can all be set
        // before the service connects.
        if (!mAllowSelectingRecipient) {
            // Read through getExtras, so this path needs an extras bundle carrying at least the
            // number.
            mRecipientNumber = getIntent().getExtras().getString(EXTRA_RECIPIENT_NUMBER);
            mRecipientName = getIntent().getExtras().getString(EXTRA_RECIPIENT_NAME);

            // A comma means several numbers, for example "0771,0772", which become two Contact
            // entries and a multi-recipient chat.
            if (mRecipientNumber.contains(",")) {
                mIsSingleRecipient = false;
                populateInternalMultiRecipientList(mRecipientNumber);
                mShowMultiRecipientNames();
            } else {
                Log.v(TAG, String.format("Name: %s", mRecipientName));
                Log.v(TAG, String.format("Number: %s", mRecipientNumber));
                // For example "00441234" becomes "441234" followed by the domain.
                mRecipientJabberId = formJabberId(mRecipientNumber);
                Log.v(TAG, String.format("Jabber Id: %s", mRecipientJabberId));
                // Username is the same digits without the domain.
                mRecipientJabberUsername = getJabberUsername(mRecipientJabberId);
                // The recipient counts as an app user if they are in the roster, or if the ID does
                // not start with a digit, for example an ID that begins with a letter.
                mIsRecipientEllaRaUser = mXMPP.isMyBuddy(mRecipientJabberId) || !Character.isDigit(mRecipientJabberId.charAt(0));

                // Falls back to the number so the title is never empty.
                if (TextUtils.isEmpty(mRecipientName)) mRecipientName = mRecipientNumber;
                getSupportActionBar().setTitle(mRecipientName);
                // Clears any notification posted for this number once the conversation is open.
                mayCancelNotification(mRecipientNumber);
            }
        } else {
            // Compose mode gets a generic title until a recipient is chosen.
            getSupportActionBar().setTitle(R.string.new_message);
        }

        // if the user has been sent from the notification, delay the binding of the XMPP service
        if(getIntent().getExtras().getBoolean(EXTRA_NOTIFICATION_MESSAGE, false)) {
            // The processing dialog stays up until onServiceConnected dismisses it.
            showProcessingDialog();
            // Binding happens 500 ms later through mBindHandler, which onDestroy clears so a late
            // bind cannot run after the activity is gone.
            mBindHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "Delayed service binding");
                    bindXmppService();
                }
            }, 500);
        } else {
            // Normal launch binds at once; setChatWindowAdapter runs as soon as the binder
            // arrives.
            bindXmppService();
        }

        mSendBtn.setOnClickListener(this);

        // Makes the whole wrapper act as the picker button.
        findViewById(R.id.select_wrapper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectContactButton.performClick();
            }
        });
        // Opens the contact picker with request code 1, which onActivityResult checks for.
        mSelectContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The voucher top-up contact is offered only while the To: field is still empty,
                // so it cannot be added next to other recipients.
                if(mContactsAutoCompleteView.getText().toString().isEmpty()) {
                    Intent intent = new Intent(ChatActivity.this, SelectContactActivity.class);
                    intent.putExtra("isShowVoucherTopUpContact", true);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(ChatActivity.this, SelectContactActivity.class);
                    intent.putExtra("isShowVoucherTopUpContact", false);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Cancels the notification whose id is the number's String hash code, so it only matches a
     * notification posted under that same id.
     */
    private void mayCancelNotification(String recipientNumber) {
        NotificationManagerCompat.from(this).cancel(recipientNumber.hashCode());
    }

    /**
     * Enables Send for any non-empty text, including spaces only; onClick then ignores text that
     * trims to nothing.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field directly instead of the Editable, which refers to the same text.
            if (mChatTextEt.getText().length() > 0) {
                mSendBtn.setEnabled(true);
            } else {
                mSendBtn.setEnabled(false);
            }
        }
    };

    /**
     * Takes the contact picked in SelectContactActivity and adds it as a chip, unless its number
     * already appears in the field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            final String contactName = data.getStringExtra("extra_contact_name");
            final String contactNumber = data.getStringExtra("extra_contact_number");
            // Builds a chip entry from the picked name and number, using the same fixed arguments
            // that onClick uses for a typed number.
            RecipientEntry recipientEntry = RecipientEntry.constructTopLevelEntry(contactName, 35, contactNumber, 0, null, -1, -1, (String) null, true, false);
            // Duplicate check is a substring test on the field text, so a number contained in a
            // longer, already chosen number also counts as selected.
            if(!mContactsAutoCompleteView.getText().toString().contains(recipientEntry.getDestination())) {
                mContactsAutoCompleteView.addRecipient(recipientEntry, false);
            } else {
                Toast.makeText(this, "Contact already selected.", Toast.LENGTH_SHORT).show();
            }

            // Picking the voucher top-up contact hides the compose layout, switches the text field
            // to digits and toggles the soft keyboard.
            if(contactNumber.equals(Utils.VOUCHER_TOP_UP_CONTACT_NUMBER)) {
                mComposeMessageLl.setVisibility(View.INVISIBLE);
                mChatTextEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    /**
     * Routes a Send tap: in compose mode it first settles the recipient(s) from the chip field,
     * then picks IM or SMS.
     */
    @Override
    public void onClick(View view) {
        // Other views are not handled here.
        if (view == mSendBtn) {
            String message = mChatTextEt.getText().toString();

            // Messages that are empty after trimming are dropped without feedback.
            if (message.trim().length() > 0) {
                // if a new chat is being composed.
                if (mAllowSelectingRecipient) {
                    // With no chips, any raw text in the To: field becomes one recipient; with
                    // nothing typed, a toast is shown and nothing is sent.
                    Log.i(TAG, "Composing new message");
                    // The chosen chips form the recipient set; the raw-text entry below is added
                    // to it directly.
                    Set<RecipientEntry> recipients = mContactsAutoCompleteView
                            .getChosenRecipients();

                    // Typed text that was never turned into a chip is handled as a single number.
                    if (recipients.size() == 0) {
                        // check if there is something in the ToTextView
                        if (mContactsAutoCompleteView.getText().toString().length() > 0) {

                            // Takes the raw To: text.
                            String rawTxtViewContents = mContactsAutoCompleteView.getText()
                                    .toString();

                            // Commas are stripped, so "0771234567," becomes "0771234567"; the same
                            // string is used as both name and number.
                            String mobile = rawTxtViewContents.replace(",", "");
                            RecipientEntry entry = RecipientEntry.constructTopLevelEntry(
                                    mobile, 35, mobile,
                                    0, null,
                                    -1, -1, (String) null, true, false);
                            recipients.add(entry);

                        } else {// nothing in the To: field
                            Toast.makeText(ChatActivity.this,
                                    R.string.you_did_not_specify_any_recipients,
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // Copies the set to an array so one or more recipients can be told apart by
                    // length.
                    RecipientEntry[] recipientArray = recipients
                            .toArray(new RecipientEntry[recipients.size()]);

                    // Exactly one recipient turns the screen into a normal one-to-one chat.
                    if (recipientArray.length == 1) {
                        Log.i(TAG, "One number found in the To: field");
                        // Null from validateNumber marks an invalid number; the chat state is then
                        // left unchanged and a toast is shown.
                        final String number = validateNumber(recipientArray[0].getDestination());

                        // Recipient fields must be set before setChatWindowAdapter, because its
                        // query key is built from mRecipientJabberId.
                        if (number != null) {
                            mRecipientNumber = number;
                            mRecipientName = recipientArray[0].getDisplayName();
                            mRecipientJabberId = formJabberId(mRecipientNumber);
                            mRecipientJabberUsername = getJabberUsername(mRecipientJabberId);
                            // Leaving compose mode hides the compose layout and shows the details
                            // icon.
                            mAllowSelectingRecipient = false;
                            allowSelectingRecipient(mAllowSelectingRecipient);
                            getSupportActionBar().setTitle(mRecipientName);
                            // Loads the conversation before sending, so the change listener is
                            // already attached when the sent message is stored.
                            setChatWindowAdapter();
                            showDetailsIcon(true);
                            // A first message goes by IM only when the number is in the roster;
                            // otherwise it goes by SMS.
                            if (mXMPP.isMyBuddy(mRecipientJabberId)) {
                                Log.i(TAG, "Number is EllaRa user");
                                mIsRecipientEllaRaUser = true;
                                sendMessage(message);
                            } else {
                                Log.i(TAG, "Number is not a EllaRa user");
                                mIsRecipientEllaRaUser = false;
                                sendSmsMessage(message);
                            }

                        } else {
                            Log.i(TAG, "Number is an invalid number");
                            UiUtils.showInvalidNumberToast(ChatActivity.this);
                        }

                    } else {
                        // Several recipients always go by SMS as one request.
                        Log.i(TAG, "Multiple recipients found in the To: field");
                        // Null if any number fails validation; a dialog has already been shown,
                        // nothing is sent and compose mode stays open.
                        mRecipientList = getMultiSelectedRecipients(recipientArray);

                        // The joined numbers become this chat's Realm key for both the query and
                        // the saved SMS.
                        if (mRecipientList != null) {
                            mIsSingleRecipient = false;
                            mAllowSelectingRecipient = false;
                            allowSelectingRecipient(mAllowSelectingRecipient);
                            mShowMultiRecipientNames();
                            showDetailsIcon(true);
                            setChatWindowAdapter();
                            sendSmsMessageMultiRecipients(message, mRecipientList);
                        }
                    }

                } else {
                    // A recipient already known from the intent, or from a previous send in this
                    // activity.
                    if (mIsRecipientEllaRaUser) {
                        // sending internal message
                        Log.i(TAG, "Sending IM");
                        // The stored preference is looked up by the recipient's display name, not
                        // by the number.
                        if (isMessagePreferenceSMS(mRecipientName)) {
                            sendSmsMessage(message);
                        } else {
                            sendMessage(message);
                        }
                    } else {
                        // send SMS
                        Log.i(TAG, "Sending SMS");
                        // Recipients who are not app users, and multi-recipient chats, reach this
                        // branch.
                        sendSmsMessage(message);
                    }
                }
            }
        }
    }

    /**
     * This method checks if the message sent to the selected recipient has an SMS message preference
     *
     * @return true if message preference was set as SMS
     */
    private boolean isMessagePreferenceSMS(String name) {
        // Compares the stored preference for the name against SMS.
        return mStorageAdapter.messagePreference(name) == StorageAdapter.MessagePrefs.SMS;
    }

    /**
     * Builds mRecipientList from a comma-separated number string, naming each entry from the
     * contacts lookup or, when that is empty, from the number.
     */
    private void populateInternalMultiRecipientList(String rawNumbers) {
        // parse numbers and arrange each number against name.
        String[] rawNumbersArray = rawNumbers.split(",");

        // 5 is only the initial capacity; the list grows with the number of entries.
        mRecipientList = new ArrayList<Contact>(5);
        for (int i = 0; i < rawNumbersArray.length; i++) {
            // Holds the contact's name despite the variable name; the raw number is kept
            // separately.
            String contactNumber = Utils.getContactName(this, rawNumbersArray[i]);
            String number = rawNumbersArray[i];

            // With no contact name found, the number stands in as the name, for example "0771".
            if (TextUtils.isEmpty(contactNumber))
                contactNumber = rawNumbersArray[i];
            Contact contact = new Contact();
            contact.realmSet$name(contactNumber);
            contact.realmSet$mobile(number);

            mRecipientList.add(contact);
        }

    }

    /**
     * Multi-recipient header: clears the action bar title and shows the comma-joined names from
     * mRecipientList, so that list must already be filled.
     */
    private void mShowMultiRecipientNames() {
        // Remove the title
        getSupportActionBar().setTitle("");
        mMultiRecipientLl.setVisibility(View.VISIBLE);
        String names = getCommaSeparatedNamesString(mRecipientList);
        mMultiRecipientTv.setText(names);
    }

    /**
     * Turns the chips into Contact entries with formatted numbers; returns null at the first
     * invalid number and shows that number in a dialog.
     */
    private List<Contact> getMultiSelectedRecipients(RecipientEntry[] arry) {
        List<Contact> recipientList = new ArrayList<>(5);
        for (RecipientEntry recipEntry: arry) {
            String contactName = recipEntry.getDisplayName();
            String mobile = recipEntry.getDestination();
            // Same normalisation as single sends, so the joined numbers match across sends.
            String formattedMobile = validateNumber(mobile);
            // Stops at the first bad entry; entries already added are discarded.
            if (formattedMobile  == null) {
                showFailedResponseDialog(getInvalidNumberString(mobile));
                return null;
            } else {
                Contact contact = new Contact();
                contact.realmSet$name(contactName);
                contact.realmSet$mobile(formattedMobile);
                recipientList.add(contact);
            }
        }
        return recipientList;
    }

    /**
     * Puts the invalid-number text, a space and the number together for the dialog.
     */
    private String getInvalidNumberString(String number) {
        return String.format("%s %s", getString(R.string.invalid_number), number);
    }

    /**
     * Normalises a number by removing delimiters, then formatting it with the registered country
     * code; the voucher top-up number passes through unchanged.
     */
    private String validateNumber(String number) {
        // format the to number
        String toNumber = number;
        // The voucher number is compared before any formatting, so it must match exactly as given.
        if(!toNumber.equals(Utils.VOUCHER_TOP_UP_CONTACT_NUMBER)) {
            toNumber = Utils.removeDelimetersFromNumber(toNumber);
            toNumber = Utils.formatNumber(toNumber,
                    mRegisteredCountryCode);
        }
        return toNumber;
    }

    /**
     * Shows the compose layout in compose mode and removes it from the layout with GONE otherwise.
     */
    private void allowSelectingRecipient(boolean allowSelecting) {
        if (allowSelecting) { // sender is allowed to select recipient
            mComposeMessageLl.setVisibility(View.VISIBLE);
        } else {
            mComposeMessageLl.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the chip field that suggests recipients from contacts.
     */
    private void setContactsAutoCompleteView() {
        // Suggestions start after the first typed character.
        mContactsAutoCompleteView.setThreshold(1);

        // Rfc822Tokenizer splits the field into recipients at commas.
        mContactsAutoCompleteView.setTokenizer(new Rfc822Tokenizer());
        BaseRecipientAdapter mChipAdapter = new BaseRecipientAdapter(1, this) {
        };
        mContactsAutoCompleteView.setAdapter(mChipAdapter);
        // Keeps every chip visible instead of shrinking them into a summary.
        mContactsAutoCompleteView.setOnFocusListShrinkRecipients(false);

    }

    /**
     * Binds to XMPPService with BIND_AUTO_CREATE, which creates the service if it is not running;
     * mServiceConnection receives the binder.
     */
    private void bindXmppService() {
        Log.i(TAG, "Binding with XMPP service");
        Intent intent = new Intent(this, XMPPService.class);
        // Limits the intent to this app's own package.
        intent.setPackage(this.getPackageName());
        // The binder is delivered later to onServiceConnected, not returned here.
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Unbinds the service; unbindService throws IllegalArgumentException for a connection that was
     * never bound, for example when a delayed bind was cancelled.
     */
    private void unbindXMPPService() {
        try {
            if (mServiceConnection != null) {
                unbindService(mServiceConnection);
            }
        } catch (IllegalArgumentException e) {
            // Only logged, so onDestroy can still clean up Realm.
            Log.e(TAG, "Error unbinding with xmpp service", e);
        }
    }

    /**
     * Inflates the chat menu and keeps the menu so showDetailsIcon can change it later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chat_activity_menu, menu);
        mMenu = menu;
        // In compose mode there is no recipient for the details screen yet.
        if (mAllowSelectingRecipient) {
            showDetailsIcon(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shows or hides the details item; it does nothing until the menu has been created.
     */
    private void showDetailsIcon(boolean show) {
        // Before onCreateOptionsMenu has run the call is skipped; onCreateOptionsMenu then hides
        // the item in compose mode itself.
        if (mMenu != null) {
            MenuItem item = mMenu.findItem(R.id.menu_item_chat_details);
            item.setVisible(show);
            item.setEnabled(show);
            // Passes the updated menu to onPrepareOptionsMenu right away.
            onPrepareOptionsMenu(mMenu);
        }
    }

    /**
     * Home finishes with a slide animation; the details item opens ChatDetailsActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // overridePendingTransition after finish sets the exit animation.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_to_right,
                        R.anim.right_to_left);
                break;
            // Opens the details screen for the current recipient or group.
            case R.id.menu_item_chat_details:
                launchChatDetailsActivity();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the name and number to the details screen; a group passes its names and numbers as
     * comma-joined strings in the same order.
     */
    private void launchChatDetailsActivity() {
        Intent intent = new Intent(this, ChatDetailsActivity.class);
        String name;
        String number;
        // Single chats pass the stored name and number as they are.
        if (mIsSingleRecipient) {
            name = mRecipientName;
            number = mRecipientNumber;
        } else {
            name = getCommaSeparatedNamesString(mRecipientList);
            number = getCommaSeparatedNumbersString(mRecipientList);
        }

        intent.putExtra("com.ellara.ui.ChatDetailsActivity.extra_recipient_name", name);
        intent.putExtra("com.ellara.ui.ChatDetailsActivity.extra_recipient_number", number);
        startActivity(intent);
    }

    /**
     * Hides the soft keyboard whenever the activity loses the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    /**
     * Releases resources in order: pending bind, service binding, Realm listeners, Realm, then
     * turns the recipient's push notifications back on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including the delayed bind.
        mBindHandler.removeCallbacksAndMessages(null);
        unbindXMPPService();

        // Listeners are removed before the Realm is closed.
        if (mRealmResults != null) {
            mRealmResults.removeChangeListeners();
        }

        // Matches Realm.getDefaultInstance in onCreate.
        mRealm.close();

        // Passing false pairs with the true call in setChatWindowAdapter and only runs if that
        // call happened and the binder is still set.
        if (mSetNoPushNotificationsForThisUser) {
            if (mIsRecipientEllaRaUser && mXMPPBinder != null) {
                mXMPPBinder.stopNewMessagePushNotification(mRecipientJabberId, false);
            }
        }
    }

    /**
     * Builds a Jabber ID from a number, removing a leading "00": "00441234" becomes "441234"
     * followed by the domain, while "0771234" keeps its single leading zero.
     */
    private String formJabberId(String recipientNum) {
        String jabberId = "";
        // Only a double zero prefix is removed.
        if (recipientNum.startsWith("00")) {
            jabberId = recipientNum.substring(2) + "@xmpp.messaging.example";
        } else {
            jabberId = recipientNum + "@xmpp.messaging.example";
        }

        return jabberId;
    }

    /**
     * Sends an IM through the binder; on success it clears the text field and records the
     * analytics events.
     */
    private void sendMessage(String message) {
        Log.i(TAG, "Sending IM");

        // Any exception, including one from a binder that is not yet connected, shows the
        // send-failed dialog and leaves the text in place.
        try {
            // The second argument is passed as null.
            mXMPPBinder.sendMessage(mRecipientJabberId, null, message);
            mChatTextEt.setText(null);
            addSendIMEvent();
        } catch (Exception e) {
            Log.e(TAG, "Unable to send IM", e);
            showFailedResponseDialog(getString(R.string.messagenotsend));
        }
    }

    /**
     * Marks this recipient's messages as displayed when the binder is available.
     */
    private void resetMessageCount() {
        if (mXMPPBinder != null) {
            mXMPPBinder.setMessageStatusAsDisplayed(mRecipientJabberId);
        }
    }

    /**
     * Returns the text before the first "@", for example "441234" from "441234@host"; a string
     * with no "@" is returned whole.
     */
    private String getJabberUsername(String jabberId) {
        String username;
        // split drops trailing empty strings, but element 0 always exists.
        String[] jabberIdSplit = jabberId.split("@");
        username = jabberIdSplit[0];
        return username;

    }

    /**
     * Records one single-recipient SMS event with each of the three analytics services; it also
     * runs for group SMS.
     */
    private void addSendSmsMessageEvent() {
        CrashlyticsEvents.trackSMSEvent();
        GAEvents.trackSmsSingleRecipient();
        FireBaseAnalyticsEvents.trackSmsSingleRecipient();
    }

    /**
     * Records one IM event with each of the three analytics services.
     */
    private void addSendIMEvent() {
        CrashlyticsEvents.trackIMEvent();
        GAEvents.trackIMSingleRecipient();
        FireBaseAnalyticsEvents.trackIMSingleRecipient();
    }

    /**
     * Gson target for a successful SMS reply; field names must match the JSON keys, and only the
     * first result's status and message are read.
     */
    class SendSmsResponse {
        String balance;

        /**
         * One entry per destination; null when the reply carries no "results" key, which selects
         * the failure shape.
         */
        ArrayList<Results> results;

        /**
         * Per-destination outcome; status is compared case-insensitively with "success".
         */
        class Results {

            String status;
            String destination;
            String message;
        }
    }

    /**
     * Gson target for a reply without results; its error text is shown when not empty.
     */
    class SendSisFailedResponse {
        String result;
        String error;
        String errorCode;
    }

    /**
     * Sends one SMS request to every recipient, their numbers joined with commas.
     */
    private void sendSmsMessageMultiRecipients(String message, List<Contact> recipients) {
        sendSmsRequest(message, getCommaSeparatedNumbersString(recipients));
    }

    /**
     * Joins names with commas and no spaces or trailing comma, for example [A, B, C] gives
     * "A,B,C"; an empty list gives "".
     */
    private String getCommaSeparatedNamesString(List<Contact> namesList) {
        StringBuffer nameString = new StringBuffer();
        for (int i = 0; i < namesList.size(); i++) {
            nameString.append(namesList.get(i).realmGet$name());
            // Adds the separator after every entry except the last.
            if (!(i >= namesList.size() - 1)) {
                nameString.append(",");
            }

        }

        return nameString.toString();

    }

    /**
     * Same joining as the names version but with the mobile numbers; the result is the
     * multi-recipient Realm key, so order and formatting must stay stable.
     */
    private String getCommaSeparatedNumbersString(List<Contact> namesList) {
        StringBuffer nameString = new StringBuffer();
        for (int i = 0; i < namesList.size(); i++) {
            nameString.append(namesList.get(i).realmGet$mobile());
            if (!(i >= namesList.size() - 1)) {
                nameString.append(",");
            }

        }

        return nameString.toString();

    }

    /**
     * Single-recipient SMS to mRecipientNumber.
     */
    private void sendSmsMessage(String message) {
        sendSmsRequest(message, mRecipientNumber);
    }

    /**
     * Sends an SMS through the web service asynchronously; the callbacks close the processing
     * dialog and either parse the reply or show the failure dialog.
     */
    private void sendSmsRequest(final String message, String numbers) {
        // Offline shows a toast and sends nothing.
        if (mConnectionDetector.isConnectedToInternet()) {
            // Stays visible until one of the callbacks dismisses it.
            showProcessingDialog();

            // The callbacks capture message so the reply handler can save the same text.
            WebSrvCommTask wsCommtask = new WebSrvCommTask(ChatActivity.this,
                    new WebSrvCommTask.ResponseCallback() {

                        @Override
                        public void onSuccess(String response) {
                            dismissProcessingDialog();
                            processSmsResponse(response, message);
                        }

                        @Override
                        public void onFailure(String response, int statusCode) {
                            dismissProcessingDialog();
                            showFailedResponseDialog(getString(R.string.messagenotsend));
                        }

                    });

            // Only the message text is URL-encoded as UTF-8; the numbers go into strContacts as
            // given.
            try {
                String messageB4Encoding = message;
                // Encoding escapes characters such as "&" and spaces so they cannot break the
                // query string.
                messageB4Encoding = URLEncoder
                        .encode(messageB4Encoding, "UTF-8");
                // Query parameters are the sender's MSISDN, the stored PIN, the encoded message
                // and the comma-joined numbers.
                String params = "strMsisdn=" + mUsername + "&" + "strPIN="
                        + mPin + "&" + "strMessage=" + messageB4Encoding + "&"
                        + "strContacts=" + numbers;

                // Runs as a GET with the parameters in the URL.
                wsCommtask.execute("https://api.messaging.example/THRWebServices/SendSMS?" + params);

                // Recorded when the request is started, before any reply.
                addSendSmsMessageEvent();
            } catch (UnsupportedEncodingException e) {
                // This exception will never be thrown
            }

        } else {
            // A duration of 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(ChatActivity.this, getString(R.string.alert_internet),
                    0).show();
        }
    }

    /**
     * Reads the SMS reply: on success it updates the balance and saves the SMS under the chat key;
     * otherwise it shows the server's message or a generic failure.
     */
    private void processSmsResponse(String response, String message) {
        // The text field is cleared whatever the outcome.
        mChatTextEt.setText(null);
        Gson gson = new Gson();
        try {
            SendSmsResponse smsResponse = gson.fromJson(response,
                    SendSmsResponse.class);
            // A reply with a results list uses the success shape; without one it is read as the
            // failure shape.
            if (smsResponse.results != null) {
                // Only the first result decides the outcome, even for a group send.
                if (smsResponse.results.get(0).status.equalsIgnoreCase("success")) {
                    String balance = smsResponse.balance;
                    // update user balance
                    mStorageAdapter.updateUserBalance(balance);

                    // Single chats save under the Jabber ID, which is the key the list query uses.
                    String recipientNumber = mRecipientJabberId;

                    // Without a binder the SMS is not saved and so does not appear in the list.
                    if (mIsSingleRecipient) {
                        if (mXMPPBinder != null) {
                            mXMPPBinder.saveSMS(recipientNumber, message);
                        }
                    } else {
                        // Group chats save under the joined numbers, matching the query key built
                        // in setChatWindowAdapter.
                        recipientNumber = getCommaSeparatedNumbersString(mRecipientList);
                        if (mXMPPBinder != null) {
                            mXMPPBinder.saveSMS(recipientNumber, message);
                        }
                    }

                } else {
                    // status => failed
                    if (!smsResponse.results.get(0).message.isEmpty()) {
                        // Shows the server text for the first result when it is not empty.
                        showFailedResponseDialog(smsResponse.results.get(0).message);
                    } else {
                        showFailedResponseDialog(getString(R.string.messagenotsend));
                    }
                }
            } else {
                // failed response
                Gson gsonError = new Gson();
                // Re-parses the same reply as the failure shape and shows its error text, or the
                // generic message when that text is empty.
                SendSisFailedResponse smsFailedResponse = gsonError.fromJson(
                        response, SendSisFailedResponse.class);

                // Any exception while parsing or reading fields falls to the catch, which shows
                // the generic failure.
                if (!smsFailedResponse.error.isEmpty()) {
                    showFailedResponseDialog(smsFailedResponse.error);
                } else {
                    showFailedResponseDialog(getString(R.string.messagenotsend));
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "Unable to send message", e);
            showFailedResponseDialog(getString(R.string.messagenotsend));
        }
    }

    /**
     * Rebuilds the list from the Realm results, adding a date header before each new day; it does
     * nothing until the binder is connected.
     */
    private void setChatWindowAdapter() {

        // Both the service connection and the change listener call this, so it must tolerate
        // repeated calls.
        if (mXMPPBinder != null) {

            // The flag makes this run at most once per activity, and only for app-user recipients.
            if (!mSetNoPushNotificationsForThisUser) {
                if (mIsRecipientEllaRaUser) {
                    mXMPPBinder.stopNewMessagePushNotification(mRecipientJabberId, true);
                    mSetNoPushNotificationsForThisUser = true;
                }
            }

            // Get the results.
            if (mRealmResults == null) {
                // Chat key: the Jabber ID for one recipient, or the joined numbers for a group,
                // the same keys processSmsResponse saves under.
                String tableId = mRecipientJabberId;
                if (!mIsSingleRecipient) {
                    tableId = getCommaSeparatedNumbersString(mRecipientList);
                }
                Logger.d(this, "%s", tableId);
                // Sorted ascending by dateTime, which the day grouping below relies on.
                mRealmResults = mRealm.where(Chat.class)
                                      .equalTo("recipient", tableId)
                                      .findAllSorted("dateTime");
                // Attached once, since mRealmResults is kept after this.
                mRealmResults.addChangeListener(mRealmChangeListener);
            }

            // Each rebuild marks the conversation as displayed, so messages that arrive while it
            // is open are marked too.
            if (mIsSingleRecipient) {
                mXMPPBinder.setMessageStatusAsDisplayed(mRecipientJabberId);
            }

            // Mixed list of SectionItem headers and ChatItem rows.
            ArrayList<Item> chatArray = new ArrayList<Item>();
            String prevDateString = "";

            // For example two messages on one day and one on the next give: header, message,
            // message, header, message.
            for (Chat realmChat: mRealmResults) {
                String dateTime = getDateForHeader(realmChat.getDateTime());
                // A header is added only when the formatted day differs from the previous
                // message's day.
                if(!dateTime.equals(prevDateString)) {
                    SectionItem section = new SectionItem(dateTime);
                    chatArray.add(section);
                    prevDateString = dateTime;
                }
                chatArray.add(new ChatItem(realmChat));
            }

            // A new adapter is set on every rebuild instead of updating the old one.
            mChatListAdapter = new ChatMessagesAdapter(this, chatArray);
            mChatList.setAdapter(mChatListAdapter);
        }
    }

    /**
     * Formats a timestamp as a header such as "Jan 5, 2024"; the calendar uses the English locale,
     * but the formatter uses the default locale and time zone.
     */
    private String getDateForHeader(long timestamp) {
        // The calendar only converts the millisecond value into a Date.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp);
        Date date = calendar.getTime();
        // Pattern with month abbreviation, day without padding, and four-digit year.
        return new SimpleDateFormat("MMM d, yyyy").format(date);
    }

    /**
     * List adapter with two row kinds: date headers, and chat rows whose layout depends on
     * direction and message type.
     */
    private class ChatMessagesAdapter extends ArrayAdapter<Item> {

        private LayoutInflater mInflater;
        private List<Item> mChatMessages;

        /**
         * Keeps the list so getView can read items by position.
         */
        public ChatMessagesAdapter(Context context, List<Item> chatMessages) {
            super(context, 0, chatMessages);
            mChatMessages = chatMessages;
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Two view types: 0 for headers and 1 for messages, matching getItemViewType.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Headers return 0 and all other items return 1.
         */
        @Override
        public int getItemViewType(int position) {
            Item item = getItem(position);

            // An Item decides through isSection whether it is a header.
            if(item.isSection()) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * Builds the row for a position; headers reuse convertView through a view holder, while
         * chat rows inflate a layout chosen by direction and message type.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            // The type chosen here selects the branch below.
            int viewType = getItemViewType(position);
            ChatItem chatItem;
            SectionItem sectionItem;
            Item item = mChatMessages.get(position);

            switch (viewType) {
                case 0: // section
                    SectionViewHolder holder;

                    // A new header view keeps its TextView in a holder set as the view's tag.
                    if (convertView == null) {

                        holder = new SectionViewHolder();

                        // Inflated without a parent, so the list view supplies the layout params.
                        view = mInflater.inflate(R.layout.section_header, null);

                        // Header rows ignore taps and long presses.
                        view.setOnClickListener(null);
                        view.setOnLongClickListener(null);
                        view.setLongClickable(false);
                        holder.sectionView = (TextView) view.findViewById(R.id.text);
                        holder.linear_layout = (LinearLayout) view.findViewById(R.id.linear_layout);
                        view.setTag(holder);
                    } else {
                        // Reused views were built with a holder, so the tag cast holds.
                        holder = (SectionViewHolder) convertView.getTag();
                        view = convertView;
                    }

                    // Only the title is set on a reused header.
                    sectionItem = ((SectionItem) item);
                    holder.sectionView.setText(sectionItem.getTitle());

                    break;

                case 1: // item
                    // Final so the image click listener can read the URL.
                    final Chat chat = ((ChatItem) item).getChat();

                    // Rows with direction 2 use the outgoing layout and show a status icon; the
                    // others use the image or incoming layout.
                    if (chat.getDirection() == 2) {
                        if (view == null) {
                            view = mInflater.inflate(R.layout.outgoing_chat, null);
                        }
                        RelativeLayout layout = (RelativeLayout) view
                                .findViewById(R.id.chatlayout);
                        TextView tv_chatbody= (TextView) view.findViewById(R.id.msgbody);
                        // Web URLs in the text become clickable links.
                        tv_chatbody.setAutoLinkMask(Linkify.WEB_URLS);
                        TextView tv_time= (TextView) view.findViewById(R.id.time_text);
                        ImageView imgview = (ImageView) view
                                .findViewById(R.id.rightimage);
                        tv_chatbody.setTypeface(UiUtils.getAppLiteFont(ChatActivity.this));
                        tv_time.setTypeface(UiUtils.getAppLiteFont(ChatActivity.this));
                        tv_chatbody.setText(chat.getMessage());
                        tv_time.setText(getDisplayableTime(chat.getDateTime()));

                        // Message type 2 gets the SMS bubble and mail icon instead of a delivery
                        // icon.
                        if (chat.getMessageType() == 2) {
                            layout.setBackgroundResource(R.drawable.sendsmsbubble);
                            imgview.setBackgroundResource(R.drawable.ic_mail_outline);

                        } else {
                            // Delivery status picks the icon: 2 gives the send icon, 3 or 4 the
                            // displayed icon, and any other value the no-acknowledgement icon.
                            switch (chat.getDeliveryStatus()) {
                                case 2:
                                    imgview.setBackgroundResource(R.drawable.send_chat);
                                    break;
                                // Statuses 3 and 4 share one icon.
                                case 3:
                                case 4:
                                    imgview.setBackgroundResource(R.drawable.display_chat);
                                    break;
                                // Covers 0, 1 and any unknown status.
                                default:
                                    imgview.setBackgroundResource(R.drawable.ic_msg_no_ack);
                                    break;
                            }
                        }
                    } else {
                        // Message type 3 holds an image URL in the message text instead of words.
                        if (chat.getMessageType() == 3) {
                            if (view == null) {
                                view = mInflater.inflate(R.layout.image_message_layout, null);
                            }
                            final ImageView picture_iv = (ImageView) view.findViewById(R.id.picture_iv);

                            // Glide loads the URL as a bitmap into the image view asynchronously.
                            Glide.with(ChatActivity.this)
                                 .load(chat.getMessage())
                                 .asBitmap()
                                 .into(picture_iv);

                            TextView tv_time= (TextView) view.findViewById(R.id.time_text);
                            tv_time.setTypeface(UiUtils.getAppLiteFont(ChatActivity.this));
                            tv_time.setText(getDisplayableTime(chat.getDateTime()));

                            // Tapping the image opens the full-screen viewer with the same URL.
                            picture_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(ChatActivity.this, ImageViewActivity.class);
                                    intent.putExtra("com.ellara.extra_image_url", chat.getMessage());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // All other rows use the incoming text layout.
                            if (view == null) {
                                view = mInflater.inflate(R.layout.incoming_chat, null);
                            }
                            TextView tv_chatbody= (TextView) view.findViewById(R.id.msgbody);
                            tv_chatbody.setAutoLinkMask(Linkify.WEB_URLS);
                            TextView tv_time= (TextView) view.findViewById(R.id.time_text);
                            tv_chatbody.setTypeface(UiUtils.getAppLiteFont(ChatActivity.this));
                            tv_time.setTypeface(UiUtils.getAppLiteFont(ChatActivity.this));
                            tv_chatbody.setText(chat.getMessage());
                            tv_time.setText(getDisplayableTime(chat.getDateTime()));
                        }
                    }
                    break;
            }
            return view;
        }

        /**
         * Formats a timestamp as 24-hour time with seconds, for example 14:05:09.
         */
        private String getDisplayableTime(long timestamp) {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(timestamp);
            // "HH" gives 00 to 23, so no AM or PM marker is shown.
            return DateFormat.format("HH:mm:ss", calendar).toString();
        }

        /**
         * Holds the header's views so a reused header needs no findViewById; linear_layout is
         * looked up but not read.
         */
        private class SectionViewHolder {
            TextView sectionView;
            LinearLayout linear_layout;
        }

    }

}
