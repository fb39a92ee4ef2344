/*
 * Full-screen welcome carousel built on a ViewPager fed by a WellComeScreenPagerAdapter, with four
 * dot images marking the selected page. When a page is selected it records the position in the
 * static currentPosition and highlights the matching dot. It then fetches that page through the
 * adapter's instantiateItem and tells it to hide and then re-show its text. The static
 * currentPosition, lastPagePosition and isFirstTime fields are also read and written by
 * ViewPagerAdapter and WellComePageFragment1 to choose slide-in directions. They therefore carry
 * over between activity instances for as long as the class stays loaded.
 */
package com.ellara.ui.onboarding;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ellara.R;
import com.ellara.ui.CommonActivity;
import com.ellara.util.log.Log;

public class WelcomeActivity_new extends CommonActivity implements ViewPager.OnPageChangeListener {

    protected View view;
    ImageView pagerDot1,pagerDot2,pagerDot3, pagerDot4;

    /**
     * Shared page-tracking state; lastPagePosition starts at 0 and is set by the page code after
     * each animation choice, never here.
     */
    public static int currentPosition, lastPagePosition;
    /**
     * Cleared by the first WellComePageFragment1 view creation and never set back to true in this
     * class.
     */
    public static boolean isFirstTime = true;

    private ViewPager viewPagerWellcome;
    WellComeScreenPagerAdapter obhAdapter;

    public Animation animLeftIn, animRightIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is set, so these two calls precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding_welcome_new);

        viewPagerWellcome = (ViewPager) findViewById(R.id.pager_introduction);
        pagerDot1 = (ImageView) findViewById(R.id.imgView_pagerDot1);
        pagerDot2 = (ImageView) findViewById(R.id.imgView_pagerDot2);
        pagerDot3 = (ImageView) findViewById(R.id.imgView_pagerDot3);
        pagerDot4 = (ImageView) findViewById(R.id.imgView_pagerDot4);

        // The initial dot state matches page 0, which setCurrentItem(0) selects.
        pagerDot1.setImageDrawable(getResources().getDrawable(R.drawable.selected_dot));
        pagerDot2.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));
        pagerDot3.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));
        pagerDot4.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));

        obhAdapter = new WellComeScreenPagerAdapter(getSupportFragmentManager());

        viewPagerWellcome.setAdapter(obhAdapter);
        viewPagerWellcome.setOnPageChangeListener(this);
        viewPagerWellcome.setCurrentItem(0);
        // Keeps one page on each side of the current one alive.
        viewPagerWellcome.setOffscreenPageLimit(1);
        animLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        animRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);

    }


    @Override
    public void onPageSelected(int i) {

        // Stored first so page code that reads currentPosition sees the new value.
        currentPosition = i;

        // Each branch selects exactly one dot and notifies the page; a position outside 0 to 3
        // only updates currentPosition.
        if(i==0)
        {
            Log.d("Testing","in page selected ");
            pagerDot1.setImageDrawable(getResources().getDrawable(R.drawable.selected_dot));
            pagerDot2.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));
            pagerDot3.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));
            pagerDot4.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));

            // The returned item is cast to WelComeFragmentInterface, so every page the adapter
            // supplies must implement it or this throws ClassCastException. For
            // WellComePageFragment1, the hide call followed by fragmentBecameVisible makes the
            // text views reappear with a fresh slide-in.
            WelComeFragmentInterface wcfi = (WelComeFragmentInterface) obhAdapter.instantiateItem(viewPagerWellcome,i);
            if (wcfi != null) {
                wcfi.changeTextViewVisibilty();
              wcfi.fragmentBecameVisible();
            }

        }
        else if(i==1)
        {
            pagerDot1.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));
            pagerDot2.setImageDrawable(getResources().getDrawable(R.drawable.selected_dot));
            pagerDot3.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));
            pagerDot4.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));

            WelComeFragmentInterface wcfi = (WelComeFragmentInterface) obhAdapter.instantiateItem(viewPagerWellcome,i);
            if (wcfi != null) {
                wcfi.changeTextViewVisibilty();
                wcfi.fragmentBecameVisible();
            }
        }
        else if(i==2)
        {
            pagerDot1.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));
            pagerDot2.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));
            pagerDot3.setImageDrawable(getResources().getDrawable(R.drawable.selected_dot));
            pagerDot4.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));

            WelComeFragmentInterface wcfi = (WelComeFragmentInterface) obhAdapter.instantiateItem(viewPagerWellcome,i);
            if (wcfi != null) {
                wcfi.changeTextViewVisibilty();
                wcfi.fragmentBecameVisible();
            }
        }
        else if(i==3)
        {
            pagerDot1.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));
            pagerDot2.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));
            pagerDot3.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));
            pagerDot4.setImageDrawable(getResources().getDrawable(R.drawable.selected_dot));

            WelComeFragmentInterface wcfi = (WelComeFragmentInterface) obhAdapter.instantiateItem(viewPagerWellcome,i);
            if (wcfi != null) {
                wcfi.changeTextViewVisibilty();
                wcfi.fragmentBecameVisible();
            }

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
