/*
 * Shows the final onboarding page, which, unlike the others, makes the get-started button visible
 * and wires it to leave onboarding. Pressing the button sends the stored MSISDN to analytics as
 * the user id, starts HomeScreenActivity_Caraousel in a cleared new task and finishes the hosting
 * activity. As on the other pages, the message stays hidden until fragmentBecameVisible animates
 * it in and records 4 in WelcomeActivity_new.lastPagePosition; changeTextViewVisibilty hides it
 * again.
 */
package com.ellara.ui.onboarding;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.ui.HomeScreenActivity_Caraousel;
import com.ellara.util.StorageAdapter;
import com.ellara.util.log.firebaseAnalytics.FirebaseAnalyticsTracker;

public class WellComePageFragment4 extends Fragment implements WelComeFragmentInterface {


    ImageView imageView;
    Button btn_wellcome_getStarted;
    public TextView txtMessage, txtGreat;
    static int currentPagePosition;


    public static Animation animLeftIn, animRightIn;

    StorageAdapter mStorageAdapter;


    public WellComePageFragment4() {
    }

    public WellComePageFragment4(int position) {
        currentPagePosition = position;
    }

    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.onboarding_pager_item, container, false);
        animLeftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
        animRightIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);

        imageView = (ImageView) view.findViewById(R.id.img_pager_item);
        btn_wellcome_getStarted = (Button) view.findViewById(R.id.btn_wellcome_getStarted);
        txtGreat = (TextView) view.findViewById(R.id.txt_wellcome_Great);
        txtMessage = (TextView) view.findViewById(R.id.txt_wellcome_screenMessage);
        txtMessage.setVisibility(View.GONE);

        Typeface typeFaceLatoBlack = Typeface.createFromAsset(getActivity().getAssets(), "fonts/latoblack.ttf");
        btn_wellcome_getStarted.setTypeface(typeFaceLatoBlack);

        Typeface typeFaceLatoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/latobold.ttf");
        txtMessage.setTypeface(typeFaceLatoBold);
        txtGreat.setTypeface(typeFaceLatoBold);


        txtGreat.setVisibility(View.INVISIBLE);
        txtMessage.setText(R.string.Top_Up_and_Pay_and_Go_phone_anywhere_in_the_world);
        btn_wellcome_getStarted.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.on_boarding4);

        // The storage adapter is fetched here, while getActivity() is attached, and is read later
        // inside the click listener.
        mStorageAdapter = StorageAdapter.get(getActivity());
        btn_wellcome_getStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The MSISDN is read at click time and sent as the user_id user property before
                // the app navigates away.
                String msisdn = mStorageAdapter.getUserMsisdn();
                FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().setUserProperties("user_id", msisdn);

                // NEW_TASK together with CLEAR_TASK starts the home screen as the root of a fresh
                // task, which removes the onboarding activity from the back stack.
                startActivity(new Intent(getActivity(), HomeScreenActivity_Caraousel.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                // overridePendingTransition applies to the transition just requested, so it has to
                // come after startActivity.
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                getActivity().finish();
            }
        });

        return view;
    }


    @Override
    public void fragmentBecameVisible() {
        txtMessage.setVisibility(View.VISIBLE);
        // A recorded value of 2, set by the third page, makes the text enter from the right; any
        // other value makes it enter from the left.
        if (WelcomeActivity_new.lastPagePosition == 2)
            txtMessage.setAnimation(animRightIn);
        else
            txtMessage.setAnimation(animLeftIn);
        WelcomeActivity_new.lastPagePosition = 4;
    }

    @Override
    public void changeTextViewVisibilty() {
        txtMessage.setVisibility(View.GONE);
    }

}
