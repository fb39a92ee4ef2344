/*
 * Static welcome screen that sets fonts on three text views and, on click, routes either to
 * referral code entry or straight to the home screen.
 */
package com.ellara.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.ui.CommonActivity;
import com.ellara.ui.HomeScreenActivity;
import com.ellara.util.StorageAdapter;

public class WelcomeActivity extends CommonActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding_welcome);

        TextView text1 = (TextView)findViewById(R.id.text1);
        text1.setTypeface(getAppBoldFont());

        TextView text2 = (TextView)findViewById(R.id.text2);
        text2.setTypeface(getAppFont());

        TextView text3 = (TextView)findViewById(R.id.text3);
        text3.setTypeface(getAppBoldFont());

        logContentView();
    }

    /**
     * The stored flag decides the route. The referral screen opens on top of this one without
     * finishing it, so back returns here; the home route clears the task and finishes.
     */
    public void onClick(View view) {
        if (StorageAdapter.get(this).getCanEnterReferralCode()) {
            startActivity(new Intent(this, EnterReferralCodeActivity.class));
        } else {
            startActivity(new Intent(this, HomeScreenActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }
}
