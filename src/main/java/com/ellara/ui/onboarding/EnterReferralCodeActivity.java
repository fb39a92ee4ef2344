/*
 * Onboarding screen that lets the user optionally submit a referral code before reaching the home
 * screen. The code field and submit button stay invisible until onClickYes reveals them and
 * focuses the field, and validate keeps the button disabled while the field is empty. onClick
 * sends the code through Retrofit, and handleResponse then either opens HomeScreenActivity on a
 * cleared task or shows a failure dialog. A global layout listener compares the content height
 * against a first-seen baseline to swap the message area and the input controls as the keyboard
 * opens and closes.
 */
package com.ellara.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.GenericResponse;
import com.ellara.comm.data.ReferralCode;
import com.ellara.ui.CommonActivity;
import com.ellara.ui.HomeScreenActivity;
import com.ellara.ui.widget.EditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterReferralCodeActivity extends CommonActivity {

    EditText mEditText;
    Button mButton;

    /**
     * Content height recorded on the first layout pass; zero means no baseline yet, and once set
     * it is not updated again.
     */
    int mHeight;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding_referral);

        TextView text1 = (TextView)findViewById(R.id.text1);
        text1.setTypeface(getAppBoldFont());

        Button button1 = (Button)findViewById(R.id.button1);
        button1.setTypeface(getAppBoldFont());

        Button button2 = (Button)findViewById(R.id.button2);
        button2.setTypeface(getAppBoldFont());

        final View content = findViewById(android.R.id.content);
        final LinearLayout messageLayout = (LinearLayout)findViewById(R.id.messageLayout);

        // Hide the message while the keyboard shrinks the content, show it again once it is gone
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: the baseline is 1800 px and the keyboard shrinks the content to 1000,
                // so the message is hidden; when the height returns to 1800 the field and button
                // become invisible and the message comes back. The listener only fires after
                // onCreate has returned, so mEditText and mButton are already assigned here.
                if (mHeight == 0) {
                    mHeight = content.getHeight();
                } else {
                    if (content.getHeight() < mHeight) {
                        messageLayout.setVisibility(View.GONE);
                    } else {
                        mEditText.setVisibility(View.INVISIBLE);
                        mButton.setVisibility(View.INVISIBLE);

                        // Posted so the message becomes visible on a later turn of the main
                        // message queue rather than inside this layout callback.
                        messageLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                messageLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        });

        // Starts invisible; only onClickYes shows it.
        mEditText = (EditText)findViewById(R.id.edit_text);
        mEditText.setVisibility(View.INVISIBLE);
        mEditText.setTypeface(getAppFont());
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-evaluated on every edit so the button tracks whether any text is present.
                validate();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // On Done the keyboard is closed and focus moves to the root content view;
                // returning false still lets the default editor-action handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);

                    content.requestFocus();
                }

                return false;
            }
        });

        mButton = (Button)findViewById(R.id.button);
        mButton.setVisibility(View.INVISIBLE);
        mButton.setTypeface(getAppFont());

        // Run once here so the button starts disabled while the field is empty; it must come after
        // both views are looked up.
        validate();

        logContentView();
    }

    /**
     * Enables the button for any non-empty text, including text made only of spaces, because
     * TextUtils.isEmpty checks only for null or zero length.
     */
    private void validate() {
        mButton.setEnabled(!TextUtils.isEmpty(mEditText.getText()));
    }

    public void onClickYes(View view) {
        mButton.setVisibility(View.VISIBLE);

        mEditText.setVisibility(View.VISIBLE);
        // The keyboard is requested only if the field actually took focus.
        if (mEditText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void onClickSkip(View view) {
        // The clearing flags make the home screen the only activity in a fresh task, so back does
        // not return to onboarding.
        startActivity(new Intent(this, HomeScreenActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public void onClick(View view) {
        // The dialog is dismissed in both callbacks, so it closes whether the call succeeds or
        // fails.
        showProcessingDialog();

        // enqueue runs the request asynchronously; the field text is sent as typed, without
        // trimming.
        RestAdapter.get(this)
                .createRetrofitWithCommonHeaders()
                .create(ApiEndpoints.class)
                .submitReferralCode(new ReferralCode(mEditText.getText().toString()))
                .enqueue(new Callback<GenericResponse<Object>>() {
                    @Override
                    public void onResponse(Call<GenericResponse<Object>> call, Response<GenericResponse<Object>> response) {
                        dismissProcessingDialog();
                        handleResponse(response);
                    }

                    @Override
                    public void onFailure(Call<GenericResponse<Object>> call, Throwable t) {
                        dismissProcessingDialog();
                        // A transport failure is passed as null, which handleResponse treats the
                        // same as an unsuccessful body.
                        handleResponse(null);
                    }
                });
    }

    /**
     * Succeeds only when a body exists and its success() is true; a null response, or the null
     * body Retrofit gives for non-2xx replies, falls through to the failure dialog.
     */
    void handleResponse(Response<GenericResponse<Object>> response) {
        GenericResponse<Object> genericResponse = null;
        if (response != null) {
            genericResponse = response.body();
        }

        if (genericResponse != null && genericResponse.success()) {
            startActivity(new Intent(this, HomeScreenActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            // Passes the server's message when a body was parsed, otherwise null.
            showFailedResponseDialog(genericResponse != null ? genericResponse.message : null);
        }
    }
}
