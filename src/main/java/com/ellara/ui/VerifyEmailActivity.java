/*
 * Collects an optional e-mail address and a consent toggle, posts them to the server, then leaves
 * for one of two welcome screens. Typing enables the Enter button. Clicking it builds an EmailCall
 * whose canSend flag comes from whichever bitmap the toggle ImageView currently shows, and
 * saveEmail sends that call asynchronously. A successful reply or a tap on Skip both run
 * SlideToDown; when its animation ends, the stored returning-user flag picks the next screen and
 * this activity finishes. A failed save only shows a toast, so the user stays here and can retry.
 */
package com.ellara.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.EmailCall;
import com.ellara.comm.data.EmailResponse;
import com.ellara.ui.onboarding.WelcomeActivity_new;
import com.ellara.ui.onboarding.WelcomeBackActivity_new;
import com.ellara.util.Logger;
import com.ellara.util.StorageAdapter;
import com.ellara.util.log.Log;

import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VerifyEmailActivity extends CommonActivity {

    /**
     * Intent extra key; its value matches the literal key VerifyPhoneNumberActivity puts on the
     * intent it sends to VerifyCodeActivity.
     */
    public static final String EXTRA_MSISDN = "extra_msisdn";

    private EditText email_et;
    private StorageAdapter mStorageAdapter;
    private Button mEnterBtn;
    Animation anim1;
    private RestAdapter mRestAdapter;
    /**
     * Despite its name this is an ImageView; it is the view SlideToDown moves off screen.
     */
    ImageView enterVerifyCodeRelativeLayout;
    private TextView mEnterEmailTv,txtSaveEmailAddress,txtSkip;
    public Activity mActivity;
    private String TAG = "VerifyCodeActivity";

    private TimerTask mTimeTickerTask;
    /**
     * Reference bitmaps for the two toggle icons, compared by pixels against the icon currently
     * shown to tell the consent state.
     */
    Bitmap bm_tickBlue,bm_cross;
    Drawable myDrawableTickBlue,myDrawableCrossWhite;
    ImageView imgViewSaveEmail;

    /**
     * Keeps the Enter button enabled only while the field holds at least one character.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            if(email_et.getText().toString().length() == 0)
                mEnterBtn.setEnabled(false);
            else
                mEnterBtn.setEnabled(true);
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email);
        mStorageAdapter = StorageAdapter.get(this);
        mRestAdapter = RestAdapter.get(this);
        // Kept so the anonymous callbacks below have a context for toasts and intents.
        mActivity = this;

        final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.go_back);

        email_et = (EditText) findViewById(R.id.email_et);
        mEnterBtn = (Button) findViewById(R.id.email_enter_btn);
        imgViewSaveEmail = (ImageView) findViewById(R.id.imgViewSaveEmail);


        mEnterEmailTv = (TextView) findViewById(R.id.enterEmail_tv);
        txtSaveEmailAddress = (TextView) findViewById(R.id.txtSaveEmailAddress);
        txtSkip = (TextView) findViewById(R.id.skip);
        enterVerifyCodeRelativeLayout = (ImageView)findViewById(R.id.enterEmail_relativeLayout);

        mEnterBtn.setTypeface(getAppFont_LatoBlack());
        mEnterEmailTv.setTypeface(getAppFont_LatoBold());
        email_et.setTypeface(getAppFont_LatoBlack());
        txtSaveEmailAddress.setTypeface(getAppFont_LatoBlack());
        txtSkip.setTypeface(getAppFont_LatoBlack());

        // Hidden here and revealed, with a slide-in, one second later by startUpAnimations.
        mEnterEmailTv.setVisibility(View.INVISIBLE);

        email_et.addTextChangedListener(mTextWatcher);

        // Disabled at start because the watcher only runs once the text changes.
        mEnterBtn.setEnabled(false);


        startUpAnimations();


        // Both drawables must be bitmap images, since the casts below to BitmapDrawable would
        // throw for any other drawable type.
        myDrawableTickBlue = getResources().getDrawable(R.drawable.tick_blue);
        myDrawableCrossWhite = getResources().getDrawable(R.drawable.cross_white);

        bm_tickBlue = ((BitmapDrawable) myDrawableTickBlue).getBitmap();
        bm_cross = ((BitmapDrawable) myDrawableCrossWhite).getBitmap();

        mEnterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Only a completely empty field is rejected here; whitespace-only input is still
                // sent.
                if(!email_et.getText().toString().isEmpty())
                {
                    EmailCall emailCall = new EmailCall();
                    emailCall.setEmail(email_et.getText().toString());

                    // the toggle icon shows whether the user agreed to receive e-mails
                    Bitmap bitmap = ((BitmapDrawable)imgViewSaveEmail.getDrawable()).getBitmap();
                    // sameAs compares size, config and pixels, so this works even though the view
                    // holds a different Drawable instance than the reference. If neither icon
                    // matches, setCanSend is never called and EmailCall keeps its own default.
                    if(bitmap.sameAs(bm_cross))
                    {
                        emailCall.setCanSend(false);
                    }
                    else if(bitmap.sameAs(bm_tickBlue))
                    {
                        emailCall.setCanSend(true);
                    }
                    saveEmail(emailCall);
                }
            }
        });

        // Tapping flips between the two icons; the icon shown is the only record of the user's
        // consent.
        imgViewSaveEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = ((BitmapDrawable)imgViewSaveEmail.getDrawable()).getBitmap();
                if(bitmap.sameAs(bm_cross))
                {
                    imgViewSaveEmail.setImageResource(R.drawable.tick_blue);
                }
                else if(bitmap.sameAs(bm_tickBlue))
                {
                    imgViewSaveEmail.setImageResource(R.drawable.cross_white);

                }
            }
        });

        // Skip leads to the same navigation as a successful save but sends nothing to the server.
        txtSkip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SlideToDown();
            }
        });

    }

    /**
     * Builds a new Retrofit instance with the common headers on every call. Retrofit on Android
     * delivers these callbacks on the main thread, so they can touch views and start activities
     * directly.
     */
    public void saveEmail(EmailCall emailCall)
    {
        RestAdapter restAdapter = RestAdapter.get(this);
        Retrofit retrofit = restAdapter.createRetrofitWithCommonHeaders();
        final ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);
        Call<EmailResponse> call = apiEndpoints.saveEmail(emailCall);
        call.enqueue(new retrofit2.Callback<EmailResponse>() {
            @Override
            public void onResponse(Call<EmailResponse> call, Response<EmailResponse> response) {
                String message = "Response %d,%s";
                Log.v(TAG, String.format(message, response.code(), response.message()));
                // Any non-2xx HTTP code counts as a failed save, whatever the body says.
                if (!response.isSuccessful()) {
                    showSaveError();
                    return;
                }
                EmailResponse emResponse = response.body();
                Logger.d(apiEndpoints, "%s", emResponse);
                // Success needs a parsed body whose status equals "Success" ignoring case, so
                // "SUCCESS" also passes; any other status shows the error toast.
                if (emResponse != null && emResponse.status.equalsIgnoreCase("Success")) {
                    SlideToDown();
                } else {
                    showSaveError();
                }
            }

            @Override
            public void onFailure(Call<EmailResponse> call, Throwable t) {
                Log.v(TAG, "saveEmail failed: " + t);
                showSaveError();
            }
        });
    }

    private void showSaveError() {
        Toast.makeText(mActivity, "Your email could not be saved. Please try again.", Toast.LENGTH_LONG).show();
    }

    public void SlideToDown(){
        // Moves the view straight down by 5.2 times its own height; for example, a 100 px tall
        // view ends 520 px lower.
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 5.2f);

        slide.setDuration(1300);
        // fillAfter keeps the view at its end position so it does not jump back before the next
        // screen starts.
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        enterVerifyCodeRelativeLayout.startAnimation(slide);
        // The listener is attached after startAnimation but still gets every callback, because the
        // animation only begins on the next drawn frame.
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                email_et.setCursorVisible(false);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The next screen depends only on the stored returning-user flag: new users go to
                // WelcomeActivity_new, returning users to WelcomeBackActivity_new.
                if (!mStorageAdapter.getIsReturningUserStatus())
                {
                    // The clear-task flags empty the back stack, so Back cannot return to
                    // onboarding.
                    startActivity(new Intent(mActivity, WelcomeActivity_new.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                else if (mStorageAdapter.getIsReturningUserStatus())
                {
                    startActivity(new Intent(mActivity, WelcomeBackActivity_new.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        });
    }

    public void startUpAnimations()
    {
        // The Handler is created on the UI thread in onCreate, so the Runnable runs on that thread
        // after 1000 ms.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mEnterEmailTv.setVisibility(View.VISIBLE);
                anim1= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
                mEnterEmailTv.setAnimation(anim1);
            }
        }, 1000);
    }
}
