/*
 * Shows the third onboarding page using the shared pager-item layout, with its own image and
 * message text; the message is hidden when the view is created. When the pager calls
 * fragmentBecameVisible, the message is shown and given an animation chosen from the last page
 * recorded in WelcomeActivity_new.lastPagePosition, which is then set to 2.
 * changeTextViewVisibilty hides the message so it can animate again when the user returns.
 */
package com.ellara.ui.onboarding;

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

public class WellComePageFragment3 extends Fragment implements WelComeFragmentInterface {


    ImageView imageView;
    Button btn_wellcome_getStarted;
    public TextView txtMessage, txtGreat;
    static int currentPagePosition;


    /**
     * Reloaded from resources each time a view is created; because they are static, they are
     * shared with any other instance of this class.
     */
    public static Animation animLeftIn, animRightIn;


    public WellComePageFragment3() {
    }

    public WellComePageFragment3(int position) {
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
        // The message starts as GONE so that it appears, animated, only once fragmentBecameVisible
        // runs.
        txtMessage.setVisibility(View.GONE);

        Typeface typeFaceLatoBlack = Typeface.createFromAsset(getActivity().getAssets(), "fonts/latoblack.ttf");
        btn_wellcome_getStarted.setTypeface(typeFaceLatoBlack);

        Typeface typeFaceLatoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/latobold.ttf");
        txtMessage.setTypeface(typeFaceLatoBold);
        txtGreat.setTypeface(typeFaceLatoBold);


        txtGreat.setVisibility(View.INVISIBLE);
        txtMessage.setText(R.string.Add_credit_using_your_bank_card_or_PayPal_account);
        btn_wellcome_getStarted.setVisibility(View.INVISIBLE);
        imageView.setImageResource(R.drawable.on_boarding3);


        return view;
    }


    @Override
    public void fragmentBecameVisible() {
        txtMessage.setVisibility(View.VISIBLE);
        // When the last recorded page is 1, the text enters from the right; any other value, such
        // as the 4 that the last page records, makes it enter from the left.
        if (WelcomeActivity_new.lastPagePosition == 1)
            txtMessage.setAnimation(animRightIn);
        else
            txtMessage.setAnimation(animLeftIn);
        WelcomeActivity_new.lastPagePosition = 2;

    }

    @Override
    public void changeTextViewVisibilty() {
        txtMessage.setVisibility(View.GONE);
    }

}
