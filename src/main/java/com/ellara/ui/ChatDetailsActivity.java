/*
 * Shows a chat recipient's details, places calls to them and, for contacts on the XMPP roster,
 * stores whether messages to them go as SMS or IM. Tapping the name runs call, then
 * processPhoneCall, which either asks buddies to choose a free or paid call in setCall or goes
 * straight to makePaidCall. makePaidCall then opens CallActivity or dials through a local access
 * number behind a progress dialog. The originalNumber and desNumber fields carry numbers across
 * the asynchronous permission request, so onRequestPermissionsResult can resume the paid call. The
 * two radio buttons save a per-name preference in StorageAdapter and are kept mutually exclusive
 * by hand.
 */
package com.ellara.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellara.R;
import com.ellara.call.CallAdapter;
import com.ellara.call.CallUtils;
import com.ellara.models.ConnectionDetector;
import com.ellara.util.DeviceUtils;
import com.ellara.util.MultipleCallsStopper;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.xmpp.XMPP;

public class ChatDetailsActivity extends CommonActivity {
    public static final String EXTRA_RECIPIENT_NAME = "com.ellara.ui.ChatDetailsActivity.extra_recipient_name";
    public static final String EXTRA_RECIPIENT_NUMBER = "com.ellara.ui.ChatDetailsActivity.extra_recipient_number";
    /**
     * Request code for the CALL_PHONE permission; onRequestPermissionsResult matches it to resume
     * the pending paid call.
     */
    private static final int REQUEST_CALL_PHONE = 100;
    private String TAG = ChatDetailsActivity.class.getSimpleName();
    private ImageView mContactImageBtn;
    private TextView mRecipientNameTv;
    private TextView mRecipientNumberTv;

    private RelativeLayout mMessagePrefsRl;
    private TextView mSendLabelTv;
    private View mSendViaSmsView;
    private View mSendViaImView;
    private TextView mSendViaSmsLabelTv;
    private TextView mSendViaSmsDescTv;
    private RadioButton mSendViaSmsRb;
    private TextView mSendViaImLabelTv;
    private TextView mSendViaImDescTv;
    private RadioButton mSendViaImRb;

    private String mRecipientName;
    private String mRecipientNumber;
    /**
     * Fetched once in onCreate and used for message preference reads and writes, keyed by
     * recipient name.
     */
    private StorageAdapter mStorageAdatper;

    private SharedPreferences sharedPreferences;
    private XMPP mXMPP;
    /**
     * Country code from the registered number; formatInE164Format uses it to turn local numbers
     * into E.164 before dialing.
     */
    private int registeredCountryCode;
    /**
     * Progress dialog for access-number dialing; each show method replaces it, and the onError
     * callback dismisses it.
     */
    private ProgressDialog callProcessDialog;
    /**
     * Guards processPhoneCall so a call attempt made while one is marked in progress is dropped.
     */
    private MultipleCallsStopper multipleCallsStopper;

    /**
     * Raw number as tapped; the access-number path dials this value, not the formatted one.
     */
    private String originalNumber = "";
    /**
     * E.164 number of the pending paid call, kept so the call can be retried once CALL_PHONE is
     * granted.
     */
    private String desNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_details);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.details);

        // A new stopper is created in each onCreate, so the guard state belongs to this activity
        // instance.
        multipleCallsStopper = new MultipleCallsStopper();

        mStorageAdatper = StorageAdapter.get(this);
        mXMPP = XMPP.get(this);
        mContactImageBtn = (ImageView) findViewById(R.id.contact_iv);
        mRecipientNameTv = (TextView) findViewById(R.id.recipient_name_tv);
        mRecipientNumberTv = (TextView) findViewById(R.id.recipient_number_tv);
        mMessagePrefsRl = (RelativeLayout) findViewById(R.id.message_prefs_rl);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Read before any call can start, because processPhoneCall formats every number with it.
        registeredCountryCode = Utils.getCountryCodeFromRegisteredMsisdn(sharedPreferences);

        findViewById(R.id.name_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This calls whatever the number view shows, which is set only when the name is
                // not numeric. Otherwise the recipient number itself is used.
                String desiredNumber = mRecipientNumberTv.getText().toString();
                // Falls back when the number view is empty, for example when the recipient name is
                // numeric and the view was never filled.
                if (TextUtils.isEmpty(desiredNumber) && mRecipientNumber != null) {
                    desiredNumber = mRecipientNumber;
                }
                call(desiredNumber);
            }});


        mSendLabelTv = (TextView) findViewById(R.id.send_label_tv);
        mSendViaSmsView = findViewById(R.id.send_via_sms_root);
        mSendViaImView = findViewById(R.id.send_via_im_root);
        // The SMS and IM rows use the same child ids, so each child is looked up inside its own
        // root; a lookup on the activity would return only the first match.
        mSendViaSmsLabelTv = (TextView) mSendViaSmsView.findViewById(R.id.option_label_tv);
        mSendViaSmsLabelTv.setText(R.string.sendviasma);
        mSendViaSmsDescTv = (TextView) mSendViaSmsView.findViewById(R.id.option_desc_tv);
        mSendViaSmsDescTv.setVisibility(View.GONE);
        mSendViaSmsRb = (RadioButton) mSendViaSmsView.findViewById(R.id.option_rb);

        mSendViaImLabelTv = (TextView) mSendViaImView.findViewById(R.id.option_label_tv);
        mSendViaImLabelTv.setText(R.string.sendasim);
        mSendViaImDescTv = (TextView) mSendViaImView.findViewById(R.id.option_desc_tv);
        mSendViaImDescTv.setVisibility(View.GONE);
        mSendViaImRb = (RadioButton) mSendViaImView.findViewById(R.id.option_rb);


        mRecipientNameTv.setTypeface(getAppFont());
        mRecipientNumberTv.setTypeface(getAppFont());
        mSendLabelTv.setTypeface(getAppFont());
        mSendViaSmsLabelTv.setTypeface(getAppFont());
        mSendViaImLabelTv.setTypeface(getAppFont());

        // The name extra is used with contains right below, so callers must supply it.
        mRecipientName = getIntent().getStringExtra(EXTRA_RECIPIENT_NAME);
        mRecipientNumber = getIntent().getStringExtra(EXTRA_RECIPIENT_NUMBER);


        // A name containing a comma, such as "Ann, Bob", gets no photo, no number and no
        // preference row; only the name text is shown.
        if(mRecipientName.contains(",")){
            mContactImageBtn.setVisibility(View.GONE);
            mRecipientNameTv.setText(mRecipientName);
            mMessagePrefsRl.setVisibility(View.GONE);
        }else{
            mContactImageBtn.setVisibility(View.VISIBLE);
            mRecipientNameTv.setText(mRecipientName);
            // A numeric name already shows the number, so the number view is filled only for other
            // names, and the name-tap handler depends on that.
            if(! Utils.isNumeric(mRecipientName)) {
                mRecipientNumberTv.setText(mRecipientNumber);
            }
            updateContactPhoto(mRecipientNumber, mContactImageBtn);

            // The preference row appears only for roster buddies; updateMessagePrefs runs before
            // the listeners are attached, so setting the initial check state saves nothing beyond
            // the IM default.
            if(isEllaRaUser(mRecipientNumber)){

                mMessagePrefsRl.setVisibility(View.VISIBLE);
                updateMessagePrefs();
                setListeners();
            }
            else{
                mMessagePrefsRl.setVisibility(View.GONE);
            }
        }



    }



    /**
     * Creates a new ConnectionDetector with the application context on each check and returns its
     * answer.
     */
    protected boolean isConnectedToInternet() {
        final ConnectionDetector connectionDetector = new ConnectionDetector(getApplicationContext());

        if (connectionDetector.isConnectedToInternet()) {
            return true;
        }
        return false;
    }

    /**
     * Access-number mode skips the internet check, so it can dial offline; otherwise, without
     * internet an alert is shown and no call starts.
     */
    private void call(String number) {
        if(StorageAdapter.get(this).callViaLocalAccessNumber()){
            processPhoneCall(number);
        }else {
            if (isConnectedToInternet()) {

                processPhoneCall(number);
            } else {
                showAlertDialog(ChatDetailsActivity.this, null, getString(R.string.alert_internet), false);
            }
        }
    }

    /**
     * Builds and shows a dialog whose OK listener does nothing, so tapping OK only closes it.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        alertDialog.setTitle(title);

// Setting Dialog Message
        alertDialog.setMessage(message);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                });


        // Showing Alert Message
        alertDialog.show();
    }

    private void processPhoneCall(String originalNumber) {
        // Stored before the in-progress check so the access-number path in makePaidCall has the
        // raw number.
        this.originalNumber=originalNumber;

        if (multipleCallsStopper.isPhoneCallInProgress()) {
            //Let us discard the second call, in case if it's really a second call.
            return;
        }

        multipleCallsStopper.setPhoneCallInProgress();

        // Spaces are stripped first, e.g. "12 34" becomes "1234", before E.164 formatting with the
        // registered country code.
        String formattedNumber = originalNumber.replace(" ", "");
        formattedNumber = Utils.formatInE164Format(formattedNumber, registeredCountryCode);

        String jid = "";
        String desiredNumber = "";
        // A null result means the number could not be formatted; a toast is shown and no call
        // follows.
        if (formattedNumber == null) {
            showInvalidNumberToast();
            return;
        }
        else {
            jid = Utils.formJid(formattedNumber);
            desiredNumber = formattedNumber;
            // Buddies get a choice between a regular and a free call; other numbers go straight to
            // the paid path.
            if (mXMPP.isMyBuddy(jid)) {
                //ask in which mode, free call or paid call
                setCall(desiredNumber);
            }
            else {
                makePaidCall(desiredNumber);
            }
        }
    }

    private void showInvalidNumberToast() {
        Toast.makeText(this, this.getResources().getString(R.string.invalid_number), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the JID from the number as passed, without the E.164 formatting processPhoneCall
     * applies, and reports whether the roster holds it.
     */
    private boolean isEllaRaUser(String number){
        String jid = Utils.formJid(number);
        if (XMPP.get(this).isMyBuddy(jid)) {
            return true;

        }
        else{
            return false;
        }
    }

    private void setCall(final String number) {
        // Order matters: the click handler maps index 0 to a paid call and index 1 to a free call.
        final CharSequence[] items = {getString(R.string.call),
                getString(R.string.call_free)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == 1) {
                    makeFreeCall(number);
                }
                else if (which == 0) {
                    dialog.dismiss();
                    makePaidCall(number);
                }

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void makeCall(String number) {
        // Passes the number under the key extra_destination_number; SINGLE_TOP reuses a
        // CallActivity already on top instead of stacking another.
        Intent intent = new Intent(ChatDetailsActivity.this, CallActivity.class);
        intent.putExtra("extra_destination_number", number);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes only when the first result is a grant; a denial or an empty result does nothing.
        // makePaidCall checks the permission again, so the retry proceeds.
        if (requestCode == REQUEST_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            makePaidCall(desNumber);
        }
    }

    private void makeFreeCall(String number) {
        // Strips a leading plus and prepends "THA", e.g. "+12345" becomes "THA12345", which
        // CallActivity receives as the destination.
        String call = number;
        if (number.startsWith("+"))
            call = number.substring(1);

        call = "THA" + call;
        makeCall(call);
    }

    private void makePaidCall(String desNumber) {
        // Saved before the permission check, since requestPermissions returns at once and the
        // later retry needs this number.
        this.desNumber=desNumber;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
            return;
        }
        // An in-app call happens only when access-number mode is off and isIPv6Deprecated is
        // false; either condition sends the call down the access-number path. Each path logs its
        // own event with the country taken from the E.164 number.
        if(!StorageAdapter.get(this).callViaLocalAccessNumber() && !DeviceUtils.isIPv6Deprecated(this)) {
            CallUtils.get(this).addPaidCallEvent("Contacts", Utils.getCountryFromNumber(desNumber));
            makeCall(desNumber);
        }
        else {
            // The IPv6 case shows a different progress layout; both store the dialog in
            // callProcessDialog for onError to dismiss.
            if(DeviceUtils.isIPv6Deprecated(this)) {
                showCallProcessDialogForIpV6();
            }
            else{
                showCallProcessDialog();
            }
            // Dials the raw originalNumber rather than desNumber. Only errors come back here: the
            // progress dialog is closed and the message shown. The event below is logged as soon
            // as this call returns, whatever the callback reports.
            CallAdapter.get(ChatDetailsActivity.this).makeCallViaLocalAccessNumber(originalNumber, new CallAdapter.CallAdapterCb() {
                @Override
                public void onError(String errorMsg) {
                    if(callProcessDialog!=null){
                        callProcessDialog.dismiss();
                    }
                    UiUtils.showAlertMessageDialog(ChatDetailsActivity.this, null, errorMsg);
                }
            });
            CallUtils.get(this).addCallViaAccessNumberEvent("Contacts", Utils.getCountryFromNumber(desNumber));
        }

    }

    private void showCallProcessDialog() {

        // Theme_Panel and a transparent background leave only the custom layout visible;
        // setContentView comes after show so it replaces the content ProgressDialog sets up when
        // first shown.
        callProcessDialog = new ProgressDialog(this, android.R.style.Theme_Panel);
        callProcessDialog.show();
        callProcessDialog.setCancelable(true);
        callProcessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        callProcessDialog.setContentView(R.layout.progressdialog);

    }

    public void showCallProcessDialogForIpV6 () {

        // Same steps as showCallProcessDialog, with the IPv6 layout.
        callProcessDialog = new ProgressDialog(this, android.R.style.Theme_Panel);
        callProcessDialog.show();
        callProcessDialog.setCancelable(true);
        callProcessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        callProcessDialog.setContentView(R.layout.progressdialog_ipv6);
    }


    /**
     * Each button saves its choice under mRecipientName and then sets both buttons, so the pair
     * behaves as one exclusive group.
     */
    private void setListeners() {
        mSendViaSmsRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStorageAdatper.saveMessagePreference(mRecipientName, StorageAdapter.MessagePrefs.SMS);
                toggleRadioOptions(true);
            }
        });

        mSendViaImRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStorageAdatper.saveMessagePreference(mRecipientName, StorageAdapter.MessagePrefs.IM);
                toggleRadioOptions(false);
            }
        });
    }

    /**
     * An empty number leaves the image untouched; a matched contact supplies name and photo URI,
     * otherwise the number is shown with no image.
     */
    private void updateContactPhoto(String number, ImageView imageview) {
        if (!TextUtils.isEmpty(number)) {
            Utils.ContactDetails contactDetails = Utils.getContactByNumber(this, number);
            if (contactDetails != null)
                UiUtils.showContactProfileImage(this, contactDetails.name, contactDetails.imageUri, imageview);
            else
                UiUtils.showContactProfileImage(this, number, null, imageview);
        }
    }


    private void updateMessagePrefs() {

        // Anything other than SMS or IM, such as nothing saved yet, falls through to IM and is
        // written back, so later reads find IM.
        StorageAdapter.MessagePrefs prefs = mStorageAdatper.messagePreference(mRecipientName);
        if (prefs == StorageAdapter.MessagePrefs.SMS) {
            toggleRadioOptions(true);
        } else if (prefs == StorageAdapter.MessagePrefs.IM) {
            toggleRadioOptions(false);
        } else {
            //default is IM for all the cases
            toggleRadioOptions(false);
            mStorageAdatper.saveMessagePreference(mRecipientName, StorageAdapter.MessagePrefs.IM);
        }
    }

    /**
     * Sets both buttons each time so exactly one stays checked, whichever one was clicked.
     */
    private void toggleRadioOptions(boolean isSMS) {
        if (isSMS) {
            mSendViaSmsRb.setChecked(true);
            mSendViaImRb.setChecked(false);
        } else {
            mSendViaSmsRb.setChecked(false);
            mSendViaImRb.setChecked(true);
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up closes the screen with a custom slide transition; other items go to the superclass.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            return true;

        }
        return super.onOptionsItemSelected(item);
    }


}
