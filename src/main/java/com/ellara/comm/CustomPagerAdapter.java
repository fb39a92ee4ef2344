/*
 * Supplies a ViewPager with one page per drawable ID, padded with a copy of the last image before
 * the first and of the first after the last so scrolling can wrap. Each page inflates
 * home_screen_slider_item_new and sets its background image from the padded array.
 */
package com.ellara.comm;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellara.R;

public class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    private int[] pageIDsArray;

    int _pos =0;
    private int count;
    public CustomPagerAdapter(int[] images, Context context) {

        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // For images [A,B,C] the padded array is [C,A,B,C,A] and count is 5; an empty images array
        // throws at index images.length-1.
        pageIDsArray = images;
         count=pageIDsArray.length;

        // one extra page at each end to allow infinite scrolling
        count=count+2;
        pageIDsArray = new int[count];

        for(int i=0;i<images.length;i++)
        {
            pageIDsArray[i+1]=images[i];
        }

        pageIDsArray[0]=images[images.length-1];
        pageIDsArray[pageIDsArray.length-1]=images[0];
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Assumes the object returned by instantiateItem is a LinearLayout; any other root view
        // would fail the cast.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.home_screen_slider_item_new, container, false);
        // Holds the last position instantiated; the pager also creates neighbouring pages, so this
        // need not be the page on screen.
        _pos = position;
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imgView_sliderBackGround);
        imageView.setImageResource(pageIDsArray[_pos]);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }



}
