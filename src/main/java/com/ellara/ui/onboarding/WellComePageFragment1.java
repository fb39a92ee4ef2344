/*
 * First page of the fragment-based welcome carousel, showing the greeting, the first feature
 * message and its image, with the get-started button hidden. It implements the page callbacks:
 * changeTextViewVisibilty hides both text views, and fragmentBecameVisible shows them again with a
 * slide-in. The direction comes from WelcomeActivity_new.lastPagePosition, which this page then
 * sets to 0. The isFirstTime flag lets view creation animate only once per process.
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

public class WellComePageFragment1 extends Fragment implements WelComeFragmentInterface{

    View view;
    ImageView imageView;

    Button btn_wellcome_getStarted;
    public TextView txtGreat, txtMessage;
    /**
     * Static, so every view creation reloads them and all instances share the latest pair.
     */
    public static Animation animLeftIn, animRightIn;
    static int currentPagePosition;

    public WellComePageFragment1()
    {
    }

    /**
     * Writes a static field, so the value is shared by all instances rather than kept per
     * fragment.
     */
    public WellComePageFragment1(int i)
    {
        currentPagePosition = i;
    }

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

        Typeface objTypeFaceBlack = Typeface.createFromAsset(getActivity().getAssets(), "fonts/latoblack.ttf");
        btn_wellcome_getStarted.setTypeface(objTypeFaceBlack);

        Typeface objTypeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/latobold.ttf");
        txtMessage.setTypeface(objTypeFaceBold);
        txtGreat.setTypeface(objTypeFaceBold);

        txtGreat.setVisibility(View.VISIBLE);
        txtMessage.setText(R.string.You_can_now_start_using_these_fantastic_features);
        btn_wellcome_getStarted.setVisibility(View.INVISIBLE);
        imageView.setImageResource(R.drawable.on_boarding1);

        txtGreat.setVisibility(View.VISIBLE);
        txtMessage.setVisibility(View.VISIBLE);

        // Example: on the very first creation lastPagePosition is 0, so both views use animRightIn
        // and the flag is cleared. Later recreations skip animation here and rely on
        // fragmentBecameVisible.
        if(WelcomeActivity_new.isFirstTime) {

            WelcomeActivity_new.isFirstTime = false;

            if (WelcomeActivity_new.lastPagePosition == 0) {
                txtGreat.setAnimation(animRightIn);
                txtMessage.setAnimation(animRightIn);
            } else {
                txtGreat.setAnimation(animLeftIn);
                txtMessage.setAnimation(animLeftIn);
            }

            WelcomeActivity_new.lastPagePosition = 0;
        }

        return view;
    }

    @Override
    public void fragmentBecameVisible() {


        // The views are made visible before the animation is attached, since
        // changeTextViewVisibilty hides them just before this call.
        txtGreat.setVisibility(View.VISIBLE);
        txtMessage.setVisibility(View.VISIBLE);

        // Arriving from another page (lastPagePosition not 0) slides in with animLeftIn; when
        // lastPagePosition is already 0, animRightIn is used.
        if (WelcomeActivity_new.lastPagePosition == 0) {
            txtGreat.setAnimation(animRightIn);
            txtMessage.setAnimation(animRightIn);
        } else {
            txtGreat.setAnimation(animLeftIn);
            txtMessage.setAnimation(animLeftIn);
        }

        WelcomeActivity_new.lastPagePosition = 0;


    }

    @Override
    public void changeTextViewVisibilty() {
        // GONE rather than INVISIBLE, so the views also give up their layout space until shown
        // again.
        txtGreat.setVisibility(View.GONE);
        txtMessage.setVisibility(View.GONE);
    }



}
