/*
 * Runs the dial-pad screen. Keypad views insert digits, '*', '#' or '+' into a digit field, and a
 * text watcher looks up the country, contact name and per-minute rate as the number grows. The
 * call button checks connectivity and a one-call-at-a-time guard, converts the number to E.164,
 * then offers a free or paid choice when the number is an XMPP buddy and otherwise goes straight
 * to a paid call. Paid calls need the CALL_PHONE permission, and the pending number is kept so the
 * permission result can resume the call. onCreateView must run first because it builds the
 * adapters, preferences and call guard that the handlers, onResume and onPause use.
 */
package com.ellara.ui;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.call.CallAdapter;
import com.ellara.call.CallUtils;
import com.ellara.comm.RestAdapter;
import com.ellara.models.ConnectionDetector;
import com.ellara.util.DeviceUtils;
import com.ellara.util.MultipleCallsStopper;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.xmpp.XMPP;

import java.text.DecimalFormat;
import java.util.List;

public class DiallerFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Tag passed to every Log.e call here; it is CallActivity's simple name.
     */
    private static final String THIS_FILE = CallActivity.class.getSimpleName();
    /**
     * Ids of the twelve keypad cell frames. initLayoutControls attaches this fragment as click
     * listener to each one found, and onClick maps each id to the character it inserts.
     */
    private final int[] buttonsToClickAttach = {R.id.keypad_1, R.id.keypad_2, R.id.keypad_3,
            R.id.keypad_4, R.id.keypad_5, R.id.keypad_6, R.id.keypad_7, R.id.keypad_8,
            R.id.keypad_9, R.id.keypad_star, R.id.keypad_0, R.id.keypad_pound};

    /**
     * Ids of the image buttons inside the cells, in the same order as the frame ids. A frame and
     * its button lead to the same pushButton call, so a tap on either inserts one character.
     */
    private final int[] buttonsToClickAttach_btn = {R.id.keypad_1_btn, R.id.keypad_2_btn, R.id.keypad_3_btn,
            R.id.keypad_4_btn, R.id.keypad_5_btn, R.id.keypad_6_btn, R.id.keypad_7_btn, R.id.keypad_8_btn,
            R.id.keypad_9_btn, R.id.keypad_star_btn, R.id.keypad_0_btn, R.id.keypad_pound_btn};
    private RestAdapter mRestAdapter;
    private XMPP mXMPP;
    private CallScreensSlidePager slidePager;
    private ProgressDialog progressDialog;
    private ImageButton callButton;
    ImageButton keypad_0_btn;
    TextView callingRateTextView;
    TextView contactNameTextView;
    TextView countryNameTextView;
    public DigitsEditText mDialNumberEditText;
    private String mPrefillWithNumber;
    public ConnectionDetector connectionDetector;
    String Getbalance;
    Intent intent;
    String countrysearch;
    Dialog dialog;
    String Country_code[];
    String Country_name[];
    String counrttxt;
    String counrtyname;
    public Bundle b;
    String Countrycode = "";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private LocalBroadcastManager mLocalBroadcastManager;
    private ProgressDialog callProcessDialog;
    /**
     * At construction the fragment has no activity, so this holds whatever getActivity returns
     * then. onCreateView assigns it again before the view is used.
     */
    public Context context = this.getActivity();
    private int registeredCountryCode;
    private String registeredCountryCodeStr;
    private MultipleCallsStopper multipleCallsStopper;
    /**
     * Allows only one rate request at a time. It is cleared when a request is sent and set again
     * only when a non-empty formatted rate comes back, or in onResume.
     */
    private boolean getRateForThisCountry = true;
    /**
     * Raw field text captured by processPhoneCall. The local-access-number branch of makePaidCall
     * passes this unformatted value rather than the E.164 one.
     */
    private String originalNumber = "";

    AlertDialog.Builder builder = null;
    AlertDialog alert = null;
    /**
     * Destination stored by makePaidCall so that onRequestPermissionsResult can retry the call
     * once CALL_PHONE is granted.
     */
    String desNumber="";

    /**
     * Stores the pager and prefill number as plain fields, not in an arguments bundle, so they
     * exist only on the instance built here.
     */
    public static DiallerFragment getInstance(CallScreensSlidePager slidePager, String prefillNumber){
        DiallerFragment diallerFragment = new DiallerFragment();
        diallerFragment.slidePager = slidePager;
        diallerFragment.mPrefillWithNumber = prefillNumber;
        return diallerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup c, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the view itself.
        View v = inflater.inflate(R.layout.dial_pad_screen, c, false);
        // context and both singletons are set before initLayoutControls, which needs context for
        // the digit field's font.
        context = this.getActivity();
        mRestAdapter = RestAdapter.get(getActivity());
        mXMPP = XMPP.get(getActivity());
        LinearLayout padlayout=(LinearLayout)v.findViewById(R.id.pad_layout);

        // The prefill near the end of this method fires the text watcher. The watcher reads
        // connectionDetector, sharedPreferences and registeredCountryCode, so those are all set up
        // before the prefill.
        initLayoutControls(v);
        connectionDetector = new ConnectionDetector(context);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // The string form is used to prefix numbers typed without '+' or '00'. For example, code
        // 44 with typed 7700900123 becomes +447700900123.
        registeredCountryCode = Utils.getCountryCodeFromRegisteredMsisdn(sharedPreferences);
        registeredCountryCodeStr = ""+registeredCountryCode;
        multipleCallsStopper = new MultipleCallsStopper();
        // The low-balance check runs only when this preference is "ON" or "N", compared without
        // regard to case.
        if((sharedPreferences.getString("Alert_me_when_my_balance_falls_below", "").equalsIgnoreCase("ON"))||
                (sharedPreferences.getString("Alert_me_when_my_balance_falls_below", "").equalsIgnoreCase("N"))){
                // A value that fails to parse stays 0. So an unparseable balance against threshold
                // "5" shows the alert (0 < 5), while both unparseable gives 0 < 0, which is false.
                float balance=0.0f;
                String balStr = sharedPreferences.getString("balance", "0");
                try {
                     balance = Float.parseFloat(balStr);
                } catch (NumberFormatException e) {

                }
                float balTh = 0.0f;
                String balThStr = sharedPreferences.getString("Balance_Threshold", "0");
                balThStr = balThStr.trim();
                try {
                    balTh = Float.parseFloat(balThStr);
                } catch (NumberFormatException e) {

                }
                if (balance < balTh) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.lowbal);
                    // Joins bal_now, the stored currency, the two-decimal balance (3.5 gives
                    // "3.50") and topup_now into one message.
                    builder.setMessage(getString(R.string.bal_now) + " " + sharedPreferences.getString("currency", "") + "" + balanceFormator(balance) + getString(R.string.topup_now));
                    builder.setCancelable(true);
                    // Starts with a null listener. The real handler is attached in onShow because
                    // getButton returns null until the dialog has been shown.
                    builder.setPositiveButton(R.string.topup, null);
                    builder.setNegativeButton(R.string.cancel, null);

                    final Dialog dialog = builder.create();

                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {

                            Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the top-up screen tagged as coming from the popup,
                                    // then finishes the host activity so the user does not return
                                    // to the dialler.
                                    Intent in = new Intent(context, TopUpMainActivity.class);
                                    in.putExtra("from", "popup");
                                    startActivity(in);
                                    getActivity().finish();
                                }
                            });
                        }
                    });
                    dialog.show();
                }
            }
        // setText fires the text watcher, so a prefilled number of five or more characters gets
        // its country looked up at once.
        if (!TextUtils.isEmpty(mPrefillWithNumber)) {
            mDialNumberEditText.setText(mPrefillWithNumber);
        }

        return v;
    }

    public void initLayoutControls(View v) {

        // Null checks let a layout leave out cells. The call button, the backspace button and its
        // layout have no such checks and must exist.
        for (int id : buttonsToClickAttach) {
            FrameLayout view = (FrameLayout) v.findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        for (int id : buttonsToClickAttach_btn) {
            ImageButton imageBtn = (ImageButton) v.findViewById(id);
            if (imageBtn != null) {
                imageBtn.setOnClickListener(this);
            }
        }
        keypad_0_btn = (ImageButton) v.findViewById(R.id.keypad_0_btn);

        callButton = (ImageButton) (v.findViewById(R.id.keypad_call));
        callButton.setOnClickListener(this);
        ImageButton backspaceButton = (ImageButton) (v.findViewById(R.id.keypad_backspace));
        backspaceButton.setOnClickListener(this);
        backspaceButton.setOnLongClickListener(this);

        LinearLayout lay_backspaceButton=(LinearLayout)v.findViewById(R.id.lay_keypad_backspace);
        lay_backspaceButton.setOnClickListener(this);
        lay_backspaceButton.setOnLongClickListener(this);

        callingRateTextView = (TextView) v.findViewById(R.id.balance);
        contactNameTextView = (TextView) v.findViewById(R.id.contactName);
        // DigitsEditText is the field that every keypad, backspace and long-press handler edits.
        mDialNumberEditText = ((DigitsEditText) v.findViewById(R.id.digitsText));
        countryNameTextView = (TextView) v.findViewById(R.id.country);
        Country_code = getResources().getStringArray(R.array.country_code);
        Country_name = getResources().getStringArray(R.array.country_arrays);
        countryNameTextView.setSelected(true);

        mDialNumberEditText.setTypeface(UiUtils.getAppFont_LatoBold(context));

        mDialNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                // do nothing

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rate text is cleared on every change. Tracing the thresholds: length 3 clears
                // name, rate and country; length 7 clears name and rate, then looks up the
                // country; length 9 keeps the name and looks up only the country; length 10 or
                // more looks up country, name and rate.
                callingRateTextView.setText("");
                String dialNumber = mDialNumberEditText.getText().toString();
                int dialNumberLen = dialNumber.length();
                if (dialNumberLen < 9) {
                    contactNameTextView.setText("");
                    callingRateTextView.setText("");
                    if (dialNumberLen < 5) {
                        countryNameTextView.setText("");
                    }
                }
                if (dialNumberLen > 4) {
                    searchAndPopulateCountryName(dialNumberLen, Country_code, dialNumber);
                    if (dialNumberLen > 9) {
                        searchAndPopulateNameAndRate(dialNumberLen, dialNumber);
                    }

                }
            }
        });
  //below code for long press on + button
        keypad_0_btn.setOnLongClickListener(new View.OnLongClickListener() {
              @Override
                public boolean onLongClick(View v) {
                  String phoneNumber = mDialNumberEditText.getText().toString();
                  if (TextUtils.isEmpty(phoneNumber))
                  {
                      pushButton("+");
                  } else {
                      if (!phoneNumber.startsWith("+"))
                      {
                          String plusEditText = String.format("+%s", phoneNumber);
                          mDialNumberEditText.setText(plusEditText);

                          mDialNumberEditText.setSelection(plusEditText.length());
                      }
                  }
                  // Returning true consumes the long press, so the normal click does not also
                  // insert a 0.
                  return true;
              }
          });
    }


    /**
     * Normalises the number, then starts a rate request and a contact-name lookup on the formatted
     * result. Any exception is only logged, leaving the cleared name and rate in place.
     */
    protected void searchAndPopulateNameAndRate(int dialNumberLen, String dialNumber) {

        try {
            Boolean connection = connectionDetector.isConnectedToInternet();
            Getbalance = sharedPreferences.getString("getbalance", "false");
            contactNameTextView.setText("");

            if (dialNumber.length() >= 9) {
                // Normalisation: a "00" prefix becomes '+', a '+' prefix is kept, and anything
                // else gets '+' and the registered code. For example, 0033612345678 becomes
                // +33612345678.
                if (dialNumber.startsWith("00") || dialNumber.startsWith("+")) {
                    if (dialNumber.startsWith("00")) {
                        dialNumber = "+" + dialNumber.substring(2, dialNumber.length());
                    }

                } else {
                    dialNumber = "+" + registeredCountryCodeStr + dialNumber;
                }

                String formatedNumber = Utils.formatNumber(dialNumber, registeredCountryCode);

                // The rate is requested only when the number formats, the device is online and no
                // other rate request is open; the gate is closed before sending.
                if (formatedNumber != null && connection && getRateForThisCountry) {
                    getRateForThisCountry = false;
                    mRestAdapter.getDestinationRate(formatedNumber, new RestAdapter.SilentCallback<String>() {
                        @Override
                        public void callback(String rate) {
                            // A rate that fails to parse gives null from formatCallingRate. In
                            // that case the label is not set and the gate stays closed until
                            // onResume.
                            if (!TextUtils.isEmpty(rate)) {
                                String callingRate = formatCallingRate(rate);

                                if (!TextUtils.isEmpty(callingRate)) {
                                    callingRateTextView.setText(callingRate);
                                    getRateForThisCountry = true;
                                }

                            }
                        }
                    });
                }
                // Contact lookup uses the formatted number, so a saved contact is matched whatever
                // prefix style was typed.
                if (formatedNumber != null) {
                    String name = Utils.getContactName(getActivity(), formatedNumber);
                    if (name != null) {
                        contactNameTextView.setText(name);
                    }
                }
            } else {
                return;
            }

        } catch (Exception e) {
            Log.e(THIS_FILE, e.getMessage(), e);
        }
    }

    /**
     * Uses the same prefix normalisation as searchAndPopulateNameAndRate. An exception is
     * swallowed, so the country label keeps its previous text.
     */
    protected void searchAndPopulateCountryName(int dialNumberLen, String[] Country_code, String dialNumber) {
        try {
                     if (dialNumber.startsWith("00") || dialNumber.startsWith("+")) {
                if (dialNumber.startsWith("00")) {
                    dialNumber = "+" + dialNumber.substring(2, dialNumber.length());

                }

            } else {
                     dialNumber = "+"+registeredCountryCodeStr + dialNumber;

            }

                    String countryFullName = Utils.getCountryFromNumber(dialNumber);
                      countryNameTextView.setText(countryFullName);

        } catch (Exception e) {

        }
    }


    @Override
    public boolean onLongClick(View view) {

        // A long press on the backspace image or its surrounding layout clears the whole number.
        // Returning true stops the click that would delete one character.
        if (view.getId() == R.id.keypad_backspace) {
            clearDialNumber();
            return true;
        }
        if (view.getId() == R.id.lay_keypad_backspace)
        {
            clearDialNumber();
            return true;
        }

        return false;
    }

    /**
     * Frames and their inner buttons map to the same insertion. Long press on zero, handled
     * separately, gives '+'.
     */
    @Override
    public void onClick(View view) {
        // Handle dialer buttons
        switch (view.getId()) {

            case R.id.keypad_1:
                pushButton(1);
                break;
            case R.id.keypad_2:
                pushButton(2);
                break;
            case R.id.keypad_3:
                pushButton(3);
                break;
            case R.id.keypad_4:
                pushButton(4);
                break;
            case R.id.keypad_5:
                pushButton(5);
                break;
            case R.id.keypad_6:
                pushButton(6);
                break;
            case R.id.keypad_7:
                pushButton(7);
                break;
            case R.id.keypad_8:
                pushButton(8);
                break;
            case R.id.keypad_9:
                pushButton(9);
                break;

            case R.id.keypad_1_btn:
                pushButton(1);
                break;
            case R.id.keypad_2_btn:
                pushButton(2);
                break;
            case R.id.keypad_3_btn:
                pushButton(3);
                break;
            case R.id.keypad_4_btn:
                pushButton(4);
                break;
            case R.id.keypad_5_btn:
                pushButton(5);
                break;
            case R.id.keypad_6_btn:
                pushButton(6);
                break;
            case R.id.keypad_7_btn:
                pushButton(7);
                break;
            case R.id.keypad_8_btn:
                pushButton(8);
                break;
            case R.id.keypad_9_btn:
                pushButton(9);
                break;
            case R.id.keypad_pound:
            case R.id.keypad_pound_btn:
                //pound key
                pushButton("#");
                break;
            case R.id.keypad_star:
            case R.id.keypad_star_btn:
                //star key
                pushButton("*");
                break;
            // The "0" key is supposed to be a '+' when long pressed.
            case R.id.keypad_0:
                pushButton(0);
                break;
                case R.id.keypad_0_btn:
                pushButton(0);
                break;
            case R.id.keypad_backspace:
                popLastButton();
                break;
            case R.id.keypad_call:
                // With text, the call flow starts. With an empty field, the most recent dialled
                // number is loaded instead.
                if (mDialNumberEditText.getText().toString().length() > 0) {
                    call();
                } else {
                    // load recent and load the first one out
                    fetchRecentListAndLoadLastDial();
                }
                break;
                case R.id.lay_keypad_backspace:
                    popLastButton();
                    break;
        }
    }

    /**
     * Loads the recent-calls list asynchronously and puts the first entry's phone in the field. An
     * empty list sets an empty field.
     */
    private void fetchRecentListAndLoadLastDial() {
        EllaRaApplication.loadRecants(getContext(), new EllaRaApplication.OnLoadListener() {
            @Override
            public void onListLoaded(@NonNull List<RecentsFragment.RecentModel> recentList) {
                // The callback can arrive after the fragment has begun removal; the field is not
                // touched then.
                if (isRemoving()) {
                    return;
                }

                String dialNumber = "";
                if (recentList.size() > 0) {
                    dialNumber = recentList.get(0).getPhone();
                }

                mDialNumberEditText.setText(dialNumber);
            }
        });
    }

    private void call() {
        // In local-access-number mode the call goes ahead without internet; otherwise no
        // connection only shows an alert.
        if (StorageAdapter.get(getActivity()).callViaLocalAccessNumber()) {
            processPhoneCall();
        } else if (connectionDetector.isConnectedToInternet()) {
            processPhoneCall();
        } else {
            showAlertDialog(getActivity(), null, getString(R.string.alert_internet), false);
        }
    }

    private void processPhoneCall() {
        originalNumber = mDialNumberEditText.getText().toString();
        // The guard is set before the number is checked and stays set on every path here,
        // including the invalid-number return. Only onResume and onPause clear it.
        if (multipleCallsStopper.isPhoneCallInProgress()) {
            //Only one call at a time
            return;
        } else {
            multipleCallsStopper.setPhoneCallInProgress();
        }

        //Call
        String destinationNumber = originalNumber.replace(" ", "");
        if (destinationNumber.length() > 0) {
            destinationNumber = Utils.formatInE164Format(destinationNumber, registeredCountryCode);
            if (destinationNumber == null) {
                showInvalidNumberToast();
                return;
            }

            // A destination whose JID is in the XMPP roster gets the free/paid chooser; any other
            // number goes straight to the paid path.
            String buddyJid = Utils.formJid(destinationNumber);
            if (mXMPP.isMyBuddy(buddyJid)) {
                setCall(destinationNumber);
            } else {
                makePaidCall(destinationNumber);
            }
        }
    }

    /**
     * The custom layout replaces the content after show(), so the progress view appears on a
     * transparent panel rather than in ProgressDialog's own layout.
     */
    private void showCallProcessDialog() {
        callProcessDialog = new ProgressDialog(getActivity(), android.R.style.Theme_Panel);
        callProcessDialog.show();
        callProcessDialog.setCancelable(true);
        callProcessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        callProcessDialog.setContentView(R.layout.progressdialog);
    }
    

    /**
     * This method for Ipv6 support method.
     */
    public void showCallProcessDialogForIpV6() {
        callProcessDialog = new ProgressDialog(getActivity(), android.R.style.Theme_Panel);
        callProcessDialog.show();
        callProcessDialog.setCancelable(true);
        callProcessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        callProcessDialog.setContentView(R.layout.progressdialog_ipv6);
    }

    private boolean isCallProcessDialogShowing() {
        return (callProcessDialog != null && callProcessDialog.isShowing());
    }

    /**
     * Called from onPause so the progress dialog does not outlive the screen.
     */
    private void dismissCallProcessDialog() {
        if (callProcessDialog != null && callProcessDialog.isShowing()) {
            callProcessDialog.dismiss();
        }
    }

    /**
     * Item 0 is the paid call and item 1 is the free call, matching the order of the items array.
     */
    private void setCall(final String destinationNumber) {
        CharSequence[] items = {this.getString(R.string.call), this.getString(R.string.call_free)};
        builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                if (item == 1) {
                    makeFreeCall(destinationNumber);
                } else if (item == 0) {
                    dialog.dismiss();
                    makePaidCall(destinationNumber);
                }
            }
        });
        alert = builder.create();
        alert.show();
    }

    /**
     * Removes a leading '+' and prefixes the literal "THA". For example, +447700900123 becomes
     * THA447700900123, which is passed to CallActivity.
     */
    private void makeFreeCall(String destinationNumber) {
        String destination = destinationNumber.startsWith("+") ? destinationNumber.substring(1) : destinationNumber;
        makeCall("THA" + destination);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 100 matches the one used in makePaidCall. Only the first result is checked
        // because one permission was requested, and a denial does nothing.
        if(requestCode ==100){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makePaidCall(desNumber);
            }
        }
    }

    /**
     * Without CALL_PHONE the destination is saved and permission requested, and the call resumes
     * from onRequestPermissionsResult. With the permission, the access-number route is taken when
     * that mode is on or IPv6 is reported deprecated; otherwise CallActivity is started directly.
     */
    private void makePaidCall(String destinationNumber) {
        desNumber=destinationNumber;
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},100);
        } else {
            if (StorageAdapter.get(getActivity()).callViaLocalAccessNumber() || DeviceUtils.isIPv6Deprecated(getActivity())) {
                if (DeviceUtils.isIPv6Deprecated(getActivity())) {
                    showCallProcessDialogForIpV6();
                } else {
                    showCallProcessDialog();
                }
                // This route receives the raw typed text, not the E.164 destination. An error
                // dismisses the progress dialog and shows the message.
                CallAdapter.get(getActivity()).makeCallViaLocalAccessNumber(originalNumber, new CallAdapter.CallAdapterCb() {
                    @Override
                    public void onError(String errorMessage) {
                        if (callProcessDialog != null && callProcessDialog.isShowing()) {
                            callProcessDialog.dismiss();
                        }
                        UiUtils.showAlertMessageDialog(getActivity(),  null, errorMessage);
                    }
                });
                // Both branches record a call event tagged "Dialler" with the destination's
                // country name.
                CallUtils.get(getActivity()).addCallViaAccessNumberEvent("Dialler", Utils.getCountryFromNumber(destinationNumber));
            } else {
                CallUtils.get(getActivity()).addPaidCallEvent("Dialler", Utils.getCountryFromNumber(destinationNumber));
                makeCall(destinationNumber);
            }
        }
    }

    private void showInvalidNumberToast() {
        Toast.makeText(context, getResources().getString(R.string.invalid_number), Toast.LENGTH_SHORT).show();
    }

    /**
     * setText resets the cursor, so it is moved back to the end afterwards.
     */
    private void clearDialNumber() {
        mDialNumberEditText.setText("");
        mDialNumberEditText.setSelection(mDialNumberEditText.getText().toString().length());
    }

    private void setDialNumber(String dialNumber) {
        mDialNumberEditText.setText(dialNumber);
        mDialNumberEditText.setSelection(mDialNumberEditText.getText().toString().length());
    }

    /**
     * Inserts at the cursor and re-sets the same text, which fires the watcher again and moves the
     * cursor to the end. The cursor is then placed just after the new character. For example,
     * "1234" with the cursor at 2 and key 9 gives "12934" with the cursor at 3.
     */
    private void pushButton(int number) {
        int start = mDialNumberEditText.getSelectionEnd();
        String value = String.valueOf(number);
        mDialNumberEditText.getText().insert(start, value);
        setDialNumber(mDialNumberEditText.getText().toString());
        mDialNumberEditText.setSelection(start + 1);
    }

    /**
     * Same as the int version. Advancing by one assumes a single-character value, as with '*', '#'
     * and '+'.
     */
    private void pushButton(CharSequence value) {
        int start = mDialNumberEditText.getSelectionEnd();
        String strValue = String.valueOf(value);
        mDialNumberEditText.getText().insert(start, strValue);
        setDialNumber(mDialNumberEditText.getText().toString());
        mDialNumberEditText.setSelection(start + 1);
    }




    /**
     * Deletes the character before the cursor and leaves the cursor where it was. A cursor at 0
     * does nothing. For example, "12934" with the cursor at 3 gives "1234" with the cursor at 2.
     */
    private void popLastButton() {
        int start = mDialNumberEditText.getSelectionEnd();
        if (start == 0) {
            return;
        }
        mDialNumberEditText.getText().delete(start - 1, start);
        setDialNumber(mDialNumberEditText.getText().toString());
        mDialNumberEditText.setSelection(start - 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the rate gate and clears the call guard, so a rate request left unanswered or a
        // call attempt from before the pause does not block new ones.
        getRateForThisCountry = true;
        multipleCallsStopper.clearPhoneCallInProgress();

        // Hides any soft keyboard from the digit field and puts the cursor at the end of the text.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mDialNumberEditText.getWindowToken(), 0);
        mDialNumberEditText.setSelection(mDialNumberEditText.getText().length());
    }

    @Override
    public void onPause() {
        // The guard is cleared here as well, so returning from the call screen allows another
        // call.
        multipleCallsStopper.clearPhoneCallInProgress();
        dismissCallProcessDialog();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void makeCall(String destinationNumber) {
        // The number travels in the "extra_destination_number" extra. SINGLE_TOP reuses a
        // CallActivity already on top instead of stacking a new one.
        final Intent intent = new Intent(getActivity(), CallActivity.class);
        intent.putExtra("extra_destination_number", destinationNumber);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Shows a message with a single OK button. Its empty listener relies on the dialog's default
     * dismissal.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // Setting Dialog Title
        alertDialog.setTitle(title);
        // Setting Dialog Message
        alertDialog.setMessage(message);
        // Setting OK Button
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();
    }

    /**
     * Two fixed decimals using the default locale's symbols; 3.5 gives "3.50" and 7 gives "7.00".
     * The separator may be a comma in some locales.
     */
    private String balanceFormator(double balance) {
        final DecimalFormat formatter = new DecimalFormat("0.00");
        String balanceStr= formatter.format(balance).replaceAll("\\.0", "\\.0");
        return balanceStr;
    }

    /**
     * Multiplies by 100 and truncates toward zero, so "0.125" becomes 12.5 and then "12". A value
     * that fails to parse is logged and gives null.
     */
    private String formatCallingRate(String rate) {
        String ret = null;
        try{
              double dbl = Double.parseDouble(rate);
              dbl = 100 * dbl;
              ret = String.format("%d", (int)dbl);
        } catch (NumberFormatException e) {
            Log.e(THIS_FILE, e.getMessage(), e);
        }
        return ret;
    }
}
