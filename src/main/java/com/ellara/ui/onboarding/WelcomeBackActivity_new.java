/*
 * Welcome-back screen shown full-screen that fades in its message half a second after creation.
 * The get-started button tags analytics with the stored user number and then replaces this screen
 * with the carousel home screen.
 */
package com.ellara.ui.onboarding;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.ui.CommonActivity;
import com.ellara.ui.HomeScreenActivity_Caraousel;
import com.ellara.util.StorageAdapter;
import com.ellara.util.log.firebaseAnalytics.FirebaseAnalyticsTracker;

public class WelcomeBackActivity_new extends CommonActivity {

    Button btnGetStarted;
    public static Animation animFadeIn;
    TextView txtWelcomeBack;
    Intent intent;
    StorageAdapter mStorageAdapter;
    Typeface objTypeFaceNormal, objTypeFaceBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding_welcomeback);

        // initUI must run before setFont and before the delayed runnable, since both use the views
        // it looks up; the message view starts GONE.
        initUI();
        setFont();
        startUpAnimation();

        mStorageAdapter = StorageAdapter.get(this);

        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The stored MSISDN becomes the analytics user_id property before navigating.
                String msidn = mStorageAdapter.getUserMsisdn();

                FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().setUserProperties("user_id", msidn);


                intent = new Intent(WelcomeBackActivity_new.this, HomeScreenActivity_Caraousel.class);
                startActivity(intent);
                // Must follow startActivity to override that transition; finish removes this
                // screen from the back stack.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            }
        });
    }

    public void initUI() {
        btnGetStarted = (Button) findViewById(R.id.btn_wellcomeback_getStarted);
        txtWelcomeBack = (TextView) findViewById(R.id.txt_wellcomeback_screenMessage);
        txtWelcomeBack.setVisibility(View.GONE);
    }

    public void setFont() {
        objTypeFaceNormal = Typeface.createFromAsset(getAssets(), "fonts/latoblack.ttf");
        objTypeFaceBold = Typeface.createFromAsset(getAssets(), "fonts/latobold.ttf");
        btnGetStarted.setTypeface(objTypeFaceNormal);
        txtWelcomeBack.setTypeface(objTypeFaceBold);
    }

    public void startUpAnimation()
    {
        // The handler binds to the looper of the thread running onCreate, the main thread, so the
        // runnable may touch views.
        Handler objHandler = new Handler();
        objHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                txtWelcomeBack.setVisibility(View.VISIBLE);
                // The animation is loaded into a static field each time the delay elapses.
                animFadeIn = AnimationUtils.loadAnimation(WelcomeBackActivity_new.this, R.anim.fade_in);
                txtWelcomeBack.setAnimation(animFadeIn);

            }
        }, 500);
    }

}
