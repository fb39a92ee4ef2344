/*
 * Shows one contact's saved numbers and lets the user call or message each of them. onCreate reads
 * the Contact from the intent, fills four number rows and wires a call and a message button on
 * each row. A call goes from call() to processPhoneCall(), which either offers a choice between a
 * paid and a free call or goes straight to makePaidCall(). makePaidCall() places the call through
 * a local access number via CallAdapter or by opening CallActivity. The number and the
 * call-in-progress flag are kept in fields between these steps, so the permission callback and the
 * access-number path can reuse them.
 */
package com.ellara.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellara.R;
import com.ellara.call.CallAdapter;
import com.ellara.call.CallUtils;
import com.ellara.contactsyn.Contact;
import com.ellara.models.ConnectionDetector;
import com.ellara.util.DeviceUtils;
import com.ellara.util.MultipleCallsStopper;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.xmpp.XMPP;

public class ContactDetailActivity extends CommonActivity {

    /**
     * Static flag that is set true in onCreate and cleared in onDestroy, so other code can check
     * whether this screen is alive.
     */
    private static final String TAG = "ContactDetailActivity";
    private XMPP mXMPP;
    private SharedPreferences sharedPreferences;
    private Context context = this;
    /**
     * Country code taken from the user's own registered number; it is used to normalise and
     * classify the numbers this screen handles.
     */
    private int registeredCountryCode;

    private MultipleCallsStopper multipleCallsStopper;
    private ImageView contactProfileImage;
    private TextView contactNameTv;
    private ImageButton callMobileBtn;
    private ImageButton messageMobileBtn;
    private TextView contactMobileNumberTv;
    private ImageButton ellaraBtn;
    private RelativeLayout mobileContactLayout;
    private RelativeLayout homeContactLayout, workContactLayout, otherContactLayout;
    private TextView contactHomeNumberTv, contactWorkNumberTv, contactOtherNumberTv, contact_mobile, contact_home, contact_work, contact_other;
    private ImageButton callHomeBtn, messageHomeBtn;
    private ImageButton callWorkBtn, messageWorkBtn, callOtherBtn, messageOtherBtn;
    private String profileimageUri;
    private Typeface font;
    public static boolean atTopInStack;
    /**
     * The number as the user tapped it, with display formatting, saved by call() so the
     * access-number path in makePaidCall() can pass it unchanged to CallAdapter.
     */
    private String unFormattedNumber = "";
    private String contactProfileName, contactProfileNumber;
    private ProgressDialog callProcessDialog;
    public ConnectionDetector connectiondetector;
    /**
     * The E.164 destination of the last paid-call attempt, kept so onRequestPermissionsResult can
     * retry the call after CALL_PHONE is granted.
     */
    private String desNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_profile_screen);

        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        atTopInStack = true;

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mXMPP = XMPP.get(this);
        /*
         * Find UI elements.
         */
        contactProfileImage = (ImageView) findViewById(R.id.contact_image);
        contactNameTv = (TextView) findViewById(R.id.contact_name);
        callMobileBtn = (ImageButton) findViewById(R.id.select_call);
        messageMobileBtn = (ImageButton) findViewById(R.id.select_message);
        contactMobileNumberTv = (TextView) findViewById(R.id.mobile_number);
        ellaraBtn = (ImageButton) findViewById(R.id.is_ellara);

        mobileContactLayout = (RelativeLayout) findViewById(R.id.relative_mobile);
        homeContactLayout = (RelativeLayout) findViewById(R.id.relative_home);
        workContactLayout = (RelativeLayout) findViewById(R.id.relative_work);
        otherContactLayout = (RelativeLayout) findViewById(R.id.relative_other);
        contactHomeNumberTv = (TextView) findViewById(R.id.home_number);
        contactWorkNumberTv = (TextView) findViewById(R.id.work_number);
        contactOtherNumberTv = (TextView) findViewById(R.id.other_number);

        contact_mobile = (TextView) findViewById(R.id.contact_mobile);
        contact_other = (TextView) findViewById(R.id.contact_other);
        contact_work = (TextView) findViewById(R.id.contact_work);
        contact_home = (TextView) findViewById(R.id.contact_home);

        callHomeBtn = (ImageButton) findViewById(R.id.select_call_home);
        messageHomeBtn = (ImageButton) findViewById(R.id.select_message_home);
        callWorkBtn = (ImageButton) findViewById(R.id.select_call_work);
        messageWorkBtn = (ImageButton) findViewById(R.id.select_message_work);
        callOtherBtn = (ImageButton) findViewById(R.id.select_call_other);
        messageOtherBtn = (ImageButton) findViewById(R.id.select_message_other);


        // One shared typeface is loaded once and applied to every name, number and label view.
        font = Typeface.createFromAsset(getAssets(), "fonts/roundedmedium.otf");
        contactNameTv.setTypeface(font);
        contactMobileNumberTv.setTypeface(font);
        contactHomeNumberTv.setTypeface(font);
        contactWorkNumberTv.setTypeface(font);
        contactOtherNumberTv.setTypeface(font);
        contact_other.setTypeface(font);
        contact_work.setTypeface(font);
        contact_home.setTypeface(font);
        contact_mobile.setTypeface(font);

        connectiondetector = new ConnectionDetector(getApplicationContext());

        registeredCountryCode = Utils.getCountryCodeFromRegisteredMsisdn(sharedPreferences);
        multipleCallsStopper = new MultipleCallsStopper();

        // Without a contact extra the screen has nothing to show, so it finishes and returns
        // before any click listeners are attached.
        if (getIntent().getParcelableExtra("extra_contact") != null) {
            Contact contactUser = getIntent().getParcelableExtra("extra_contact");

            // A contact with no real name stores a number in its name field, so that value is
            // shown formatted with the contact's country code.
            if (contactUser.realmGet$hasNoName()) {
                contactProfileName = Utils.formatNumber(contactUser.realmGet$name(), contactUser.realmGet$countryCode());
            } else {
                contactProfileName = contactUser.realmGet$name();
            }

            profileimageUri = contactUser.realmGet$imageUri();
            setProfileImage();
            contactNameTv.setText(contactProfileName);

            // The button is hidden for every contact on this screen.
            ellaraBtn.setVisibility(View.GONE);
            updateUiWithContactInfo(contactUser);
        } else {
            finish();
            return;
        }

        callMobileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row's listener reads the number from its TextView at click time, so it acts
                // on the formatted text shown, spaces included; processPhoneCall() strips those
                // spaces later.
                call(contactMobileNumberTv.getText().toString());
            }
        });

        messageMobileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message rows turn the displayed number into a chat id and open the chat with the
                // contact's display name.
                String jabberId = getJabberId(contactMobileNumberTv.getText().toString());
                String number = contactMobileNumberTv.getText().toString();
                startChatActivity(jabberId, number, contactProfileName, null);
            }
        });

        callHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(contactHomeNumberTv.getText().toString());
            }
        });

        messageHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jabberId = getJabberId(contactHomeNumberTv.getText().toString());
                String number = contactHomeNumberTv.getText().toString();
                startChatActivity(jabberId, number, contactProfileName, null);
            }
        });

        callWorkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(contactWorkNumberTv.getText().toString());
            }
        });

        messageWorkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jabberId = getJabberId(contactWorkNumberTv.getText().toString());
                String number = contactWorkNumberTv.getText().toString();
                startChatActivity(jabberId, number, contactProfileName, null);
            }
        });

        callOtherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(contactOtherNumberTv.getText().toString());
            }
        });

        messageOtherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jabberId = getJabberId(contactOtherNumberTv.getText().toString());
                String number = contactOtherNumberTv.getText().toString();
                startChatActivity(jabberId, number, contactProfileName, null);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled: it closes the screen with a slide animation. Any other
        // item is also reported as handled by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                return true;
        }
        return true;
    }

    /**
     * Each of the four number kinds (mobile, home, work, other) gets its row made visible and
     * filled only when the contact has a non-empty value. Display formatting uses the contact's
     * own country code, while isMobileNumber() uses the registered country code. Any exception is
     * printed and swallowed, so a failure part-way leaves the later rows unfilled.
     */
    private void updateUiWithContactInfo(final Contact data) {
        // Disable the message button for numbers that are not mobile numbers.
        try {
            if (data != null) {
                if (!TextUtils.isEmpty(data.realmGet$mobile())) {
                    mobileContactLayout.setVisibility(View.VISIBLE);
                    contactMobileNumberTv.setText(Utils.formatNumber(data.realmGet$mobile(), data.realmGet$countryCode()));
                    if (!isMobileNumber(data.realmGet$mobile())) {
                        disableMessageButton(messageMobileBtn);

                    }
                }

                if (!TextUtils.isEmpty(data.realmGet$home())) {
                    homeContactLayout.setVisibility(View.VISIBLE);
                    contactHomeNumberTv.setText(Utils.formatNumber(data.realmGet$home(), data.realmGet$countryCode()));
                    if (!isMobileNumber(data.realmGet$home())) {
                        disableMessageButton(messageHomeBtn);
                    }
                }

                if (!TextUtils.isEmpty(data.realmGet$work())) {
                    workContactLayout.setVisibility(View.VISIBLE);
                    contactWorkNumberTv.setText(Utils.formatNumber(data.realmGet$work(), data.realmGet$countryCode()));
                    if (!isMobileNumber(data.realmGet$work())) {
                        disableMessageButton(messageWorkBtn);
                    }
                }

                if (!TextUtils.isEmpty(data.realmGet$other())) {
                    otherContactLayout.setVisibility(View.VISIBLE);
                    contactOtherNumberTv.setText(Utils.formatNumber(data.realmGet$other(), data.realmGet$countryCode()));
                    if (!isMobileNumber(data.realmGet$other())) {
                        disableMessageButton(messageOtherBtn);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns off clicks and swaps in the disabled bubble background, so the row still shows its
     * number but cannot start a chat.
     */
    private void disableMessageButton(ImageButton messageBtn) {
        messageBtn.setEnabled(false);
        messageBtn.setBackgroundResource(R.drawable.bubble_disable);
    }

    /**
     * Returns false when the number cannot be formatted with the registered country code (null
     * result), and otherwise returns whatever Utils.isMobileNumber says about the formatted
     * number.
     */
    private boolean isMobileNumber(String unFormattedNumber) {
        boolean isMobile = false;
        String e164FormattedNumber;
        e164FormattedNumber = Utils.formatNumber(unFormattedNumber, registeredCountryCode);
        if (e164FormattedNumber != null && Utils.isMobileNumber(e164FormattedNumber)) {
            isMobile = true;
        }
        return isMobile;
    }

    /**
     * The raw number is saved first, because makePaidCall() reads unFormattedNumber later. The
     * internet check is skipped when calls go through a local access number; otherwise no
     * connection means an alert and no call.
     */
    private void call(String number) {
        unFormattedNumber = number;

        StorageAdapter storageAdapter = StorageAdapter.get(this);
        if (storageAdapter.callViaLocalAccessNumber()) {
            processPhoneCall(number);
        } else {
            if (isConnectedToInternet()) {
                processPhoneCall(number);
            } else {
                showAlertDialog(ContactDetailActivity.this, null, getString(R.string.alert_internet), false);
            }
        }
    }


    /**
     * Builds and shows a one-button alert. The OK listener is empty, so tapping it just closes the
     * dialog. The status argument is not read.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting OK Button
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Shows a cancelable, transparent panel with a progress layout while an access-number call is
     * being set up. It is dismissed on error or in onPause.
     */
    private void showCallProcessDialog() {
        callProcessDialog = new ProgressDialog(this, android.R.style.Theme_Panel);
        callProcessDialog.show();
        callProcessDialog.setCancelable(true);
        callProcessDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        callProcessDialog.setContentView(R.layout.progressdialog);
    }

    /**
     * Same as showCallProcessDialog() but with the IPv6-specific progress layout. makePaidCall()
     * chooses it when DeviceUtils reports IPv6 as deprecated.
     */
    public void showCallProcessDialogForIpV6() {
        callProcessDialog = new ProgressDialog(this, android.R.style.Theme_Panel);
        callProcessDialog.show();
        callProcessDialog.setCancelable(true);
        callProcessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        callProcessDialog.setContentView(R.layout.progressdialog_ipv6);
    }
    private boolean isCallProcessDialogShowing() {
        return (callProcessDialog != null && callProcessDialog.isShowing());
    }

    /**
     * Null and showing checks let this run from onPause even when no dialog was ever created.
     */
    private void dismissCallProcessDialog() {
        if (callProcessDialog != null && callProcessDialog.isShowing()) {
            callProcessDialog.dismiss();
        }
    }

    /**
     * Delegates to the ConnectionDetector built in onCreate, so it must not be called before
     * onCreate has run.
     */
    protected boolean isConnectedToInternet() {
        return connectiondetector.isConnectedToInternet();
    }

    private void setProfileImage() {
        // Show profile image of contact if available
        UiUtils.showContactProfileImage(this, contactProfileName, profileimageUri,
                contactProfileImage);
    }

    @Override
    protected void onResume() {
        // Clearing the in-progress flag on every resume and pause re-enables calling once the user
        // returns from a call screen or dialog.
        multipleCallsStopper.clearPhoneCallInProgress();
        super.onResume();
    }

    @Override
    protected void onPause() {
        multipleCallsStopper.clearPhoneCallInProgress();
        // The progress dialog is closed on pause so it does not outlive the screen's visible
        // state.
        dismissCallProcessDialog();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy() so the static flag stays true until teardown completes.
        atTopInStack = false;
    }

    /***** Call management *****/

    private void processPhoneCall(String number) {
        // Drops repeated taps while an earlier attempt is still marked in progress. The flag is
        // set before validation, so it stays set even on an invalid number until the next onResume
        // or onPause.
        if (multipleCallsStopper.isPhoneCallInProgress()) {
            return;
        }

        multipleCallsStopper.setPhoneCallInProgress();

        // Spaces are removed before E.164 formatting, for example "555 1234" becomes "5551234". A
        // null result means the number cannot be normalised, and the user gets a toast.
        String e164FormattedNumber = Utils.formatInE164Format(
                number.replace(" ", ""), registeredCountryCode);
        if (e164FormattedNumber == null) {
            showInvalidNumberToast();
            return;
        }

        // Only numbers whose chat id is on the XMPP buddy list get a choice between paid and free
        // calling; all others go straight to a paid call.
        String jid = Utils.formJid(e164FormattedNumber);
        if (mXMPP.isMyBuddy(jid)) {
            setCall(e164FormattedNumber);
        } else {
            makePaidCall(e164FormattedNumber);
        }
    }

    /**
     * Shows a two-item list whose indexes match the items array: 0 is the normal paid call and 1
     * is the free call.
     */
    private void setCall(final String destinationNumber) {

        final CharSequence[] items = {getString(R.string.call), getString(R.string.call_free)};
        AlertDialog.Builder builder = new AlertDialog.Builder(ContactDetailActivity.this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (item == 1) {
                    makeFreeCall(destinationNumber);
                } else if (item == 0) {
                    dialog.dismiss();
                    makePaidCall(destinationNumber);
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Hands the destination to CallActivity. NEW_TASK with SINGLE_TOP reuses an existing top
     * CallActivity instead of stacking a second one.
     */
    private void makeCall(String destinationNumber) {
        Intent callIntent = new Intent(this, CallActivity.class);
        callIntent.putExtra("extra_destination_number", destinationNumber);
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(callIntent);
    }

    /**
     * Builds the free-call destination by putting the "THA" prefix before the number without its
     * leading plus. For example, "+15551234" becomes "THA15551234", and a number with no plus gets
     * the prefix unchanged.
     */
    private void makeFreeCall(String destinationNumber) {

        StringBuilder sb = new StringBuilder("THA");
        if (destinationNumber.startsWith("+")) {
            sb.append(destinationNumber.substring(1));
        } else {
            sb.append(destinationNumber);
        }
        makeCall(sb.toString());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 100 matches the CALL_PHONE request in makePaidCall(). On a grant the stored
        // desNumber is retried; a denial does nothing.
        if (100 == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makePaidCall(desNumber);
            }
        }
    }

    /**
     * The destination is stored before the permission check so the permission callback can retry
     * with it. Without CALL_PHONE this only asks for the permission and returns.
     */
    private void makePaidCall(final String desNumber) {
        this.desNumber = desNumber;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
           ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            return;
        }
        StorageAdapter storageAdapter = StorageAdapter.get(this);

        // The access-number route is taken when the user chose it or when DeviceUtils reports IPv6
        // as deprecated; the IPv6 case also picks its own progress layout. This route passes
        // unFormattedNumber, the number as tapped, to CallAdapter, while the analytics event uses
        // the E.164 desNumber.
        if (storageAdapter.callViaLocalAccessNumber() || DeviceUtils.isIPv6Deprecated(this)) {
            if (DeviceUtils.isIPv6Deprecated(this)) {
                showCallProcessDialogForIpV6();
            } else {
                showCallProcessDialog();
            }
            CallAdapter callAdapter = CallAdapter.get(this);
            callAdapter.makeCallViaLocalAccessNumber(unFormattedNumber, new CallAdapter.CallAdapterCb() {
                @Override
                public void onError(String message) {
                    // The dialog is checked for null before dismissing, then the adapter's error
                    // message is shown.
                    if (callProcessDialog != null) {
                        callProcessDialog.dismiss();
                    }
                    UiUtils.showAlertMessageDialog(ContactDetailActivity.this, null, message);
                }
            });

            CallUtils.get(this).addCallViaAccessNumberEvent("Contacts", Utils.getCountryFromNumber(desNumber));
        } else {
            CallUtils.get(this).addPaidCallEvent("Contacts", Utils.getCountryFromNumber(desNumber));
            makeCall(desNumber);
        }
    }

    private void showInvalidNumberToast() {
        String message = getResources().getString(R.string.invalid_number);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens ChatActivity with only the recipient's name and number as extras.
     */
    private void startChatActivity(String jabberId, String number, String name,
                                   String imageUri) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("com.ellara.ui.ChatActivity.extra_recipient_name", name);
        intent.putExtra("com.ellara.ui.ChatActivity.extra_recipient_number", number);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // finish() after super.onBackPressed() makes sure the screen closes.
        super.onBackPressed();
        finish();
    }

    /**
     * Formats the number with the registered country code, removes its first two characters and
     * appends the XMPP domain. When formatting fails it returns null, which is passed on to
     * startChatActivity unchanged.
     */
    private String getJabberId(String number) {
        String e164FormattedNumber = Utils.formatNumber(number, registeredCountryCode);
        if (e164FormattedNumber != null) {
            String jabberId = e164FormattedNumber.substring(2, e164FormattedNumber.length()) + "@xmpp.messaging.example";
            return jabberId;
        }
        return e164FormattedNumber;
    }
}
