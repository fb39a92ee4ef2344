/*
 * Plain-view pager adapter for the welcome carousel, building one page per image resource passed
 * in. instantiateItem inflates a page, sets its image, fonts, per-position text and button
 * visibility, and adds it to the container. setPrimaryItem runs as the visible page settles: it
 * records the position in WelcomeActivity_new.currentPosition and calls pageAnimations.
 * pageAnimations picks a slide-in direction by comparing that position with
 * WelcomeActivity_new.lastPagePosition and then updates the latter. Those two static fields are
 * shared with WelcomeActivity_new and WellComePageFragment1.
 */
package com.ellara.ui.onboarding;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellara.R;

public class ViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private View mCurrentView;

    /**
     * Drawable ids, one per page; the array length is the page count.
     */
    private int[] mResources;
    public Animation animLeftIn, animRightIn;

    /**
     * These point at the views of the page instantiated or made primary most recently.
     * pageAnimations acts on them, so setPrimaryItem points them at the visible page first.
     */
    public TextView txtGreat, txtMessage;
    Button btn_wellcome_getStarted;

    public ViewPagerAdapter(Context context, int[] resources) {
        mContext = context;
        mResources = resources;

        // Loaded once and reused for every page.
        animLeftIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
        animRightIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
    }

    @Override
    public int getCount() {
        return mResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires each page object to be a RelativeLayout, so the root of
        // onboarding_pager_item must be one.
        return view == ((RelativeLayout) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this repeatedly for the same page; the identity check runs the animation
        // only once per change of primary page.
        if (mCurrentView != object) {
            mCurrentView = (View) object;
            txtGreat = (TextView) mCurrentView.findViewById(R.id.txt_wellcome_Great);
            txtMessage = (TextView) mCurrentView.findViewById(R.id.txt_wellcome_screenMessage);
            WelcomeActivity_new.currentPosition = position;
            pageAnimations();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with attachToRoot false and added to the container explicitly below; position
        // indexes mResources directly, so it must stay below getCount.
        View view = inflater.inflate(R.layout.onboarding_pager_item, container, false);

        ((ImageView) view.findViewById(R.id.img_pager_item)).setImageResource(mResources[position]);

        btn_wellcome_getStarted = (Button) view.findViewById(R.id.btn_wellcome_getStarted);
        txtGreat = (TextView) view.findViewById(R.id.txt_wellcome_Great);
        txtMessage = (TextView) view.findViewById(R.id.txt_wellcome_screenMessage);

        // Both typefaces are loaded from assets again for every page created.
        Typeface objTypeFaceBlack = Typeface.createFromAsset(mContext.getAssets(), "fonts/latoblack.ttf");
        btn_wellcome_getStarted.setTypeface(objTypeFaceBlack);

        Typeface objTypeFaceBold = Typeface.createFromAsset(mContext.getAssets(), "fonts/latobold.ttf");
        txtMessage.setTypeface(objTypeFaceBold);
        txtGreat.setTypeface(objTypeFaceBold);

        // Only positions 0 to 3 receive text, and any further page keeps the layout defaults. Only
        // the last page shows the get-started button, and only the first shows the greeting view.
        if (position == 0) {
            txtGreat.setVisibility(View.VISIBLE);
            txtMessage.setText("You can now start using these fantastic features");
            btn_wellcome_getStarted.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            txtGreat.setVisibility(View.INVISIBLE);
            txtMessage.setText("Low cost rates and minutes  bundles");
            btn_wellcome_getStarted.setVisibility(View.INVISIBLE);
        } else if (position == 2) {
            txtGreat.setVisibility(View.INVISIBLE);
            txtMessage.setText("Add credit using your bank card or PayPal account");
            btn_wellcome_getStarted.setVisibility(View.INVISIBLE);
        } else if (position == 3) {
            txtGreat.setVisibility(View.INVISIBLE);
            txtMessage.setText("Top Up and Pay and Go phone anywhere in the world");
            btn_wellcome_getStarted.setVisibility(View.VISIBLE);
        }


        container.addView(view);

        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * Rule for pages 1 to 3: slide in with animLeftIn when lastPagePosition is the page just
     * before the current one, otherwise with animRightIn. Example: going from 1 to 2 finds
     * lastPagePosition 1 and uses animLeftIn, while going from 3 to 2 uses animRightIn. Page 0
     * uses animLeftIn only when lastPagePosition is also 0 and animRightIn otherwise, and it is
     * the only page that animates the greeting view.
     */
    public void pageAnimations() {
        if (WelcomeActivity_new.currentPosition == 0) {
            if (WelcomeActivity_new.lastPagePosition == 0) {
                txtGreat.setAnimation(animLeftIn);
                txtMessage.setAnimation(animLeftIn);

            } else {
                txtGreat.setAnimation(animRightIn);
                txtMessage.setAnimation(animRightIn);
            }
            // Updated after the animation is chosen, so the next page change compares against this
            // page.
            WelcomeActivity_new.lastPagePosition = WelcomeActivity_new.currentPosition;

        } else if (WelcomeActivity_new.currentPosition == 1) {
            if (WelcomeActivity_new.lastPagePosition == 0) {
                txtMessage.setAnimation(animLeftIn);

            } else {
                txtMessage.setAnimation(animRightIn);
            }
            WelcomeActivity_new.lastPagePosition = WelcomeActivity_new.currentPosition;

        } else if (WelcomeActivity_new.currentPosition == 2) {
            if (WelcomeActivity_new.lastPagePosition == 1) {
                txtMessage.setAnimation(animLeftIn);

            } else {
                txtMessage.setAnimation(animRightIn);
            }
            WelcomeActivity_new.lastPagePosition = WelcomeActivity_new.currentPosition;

        } else if (WelcomeActivity_new.currentPosition == 3) {
            if (WelcomeActivity_new.lastPagePosition == 2) {
                txtMessage.setAnimation(animLeftIn);

            } else {
                txtMessage.setAnimation(animRightIn);
            }
            WelcomeActivity_new.lastPagePosition = WelcomeActivity_new.currentPosition;
        }
    }


}
