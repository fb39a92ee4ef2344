/*
 * Holds the home carousel's state in static fields: an ordered list of screen keys to show and,
 * per key, a slider drawable, selected and unselected wheel icons and a localised title.
 * createCarouselImagesDictionary rebuilds this from the comma-separated key list kept through
 * StorageAdapter, seeding ten default keys when the stored value is empty.
 * updateCarouselWheelContent posts a StartUpVersion to /Startup asynchronously; a "Success" reply
 * replaces the stored keys and saves each service's content and title, and other replies and
 * failures, except a successful empty body, rebuild from the stored list. mStorageAdapter must be
 * set by one of those two methods before processStartupResponse runs.
 */
package com.ellara.comm;

import android.content.Context;

import com.ellara.R;
import com.ellara.comm.data.StartUpResponceMarketingContent;
import com.ellara.comm.data.StartUpResponse;
import com.ellara.comm.data.StartUpVersion;
import com.ellara.util.StorageAdapter;
import com.ellara.util.log.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarouselCommonPoints {

    /**
     * Ordered screen keys; createCarouselImagesDictionary replaces this with a new ArrayList on
     * every run, so a reference taken earlier keeps the old list.
     */
    public static List<String> allowedScreensList = new ArrayList<String>();
    /**
     * Keyed by screen name; createCarouselImagesDictionary fills thirteen keys, three of which
     * (promotions, balance, plusone) are not among the defaults.
     */
    public static Map<String ,Integer> mapCarouselSlider_image = new HashMap<String, Integer>();
    public static Map<String ,Integer> mapCarouselWheelIcon_image= new HashMap<String, Integer>();
    public static Map<String ,Integer> mapCarouselWheelIcon_UnSelectedIconImage= new HashMap<String, Integer>();
    public static Map<String, String>  mapCarouselItemTittle = new HashMap<String, String>();

    /**
     * Both indices start at -1 and the unread count at 0; nothing in this class changes them.
     */
    public static int callScreenIndex=-1;
    public static int messageScreenIndex=-1;
    public static int unreadMessageCount=0;

    public static int currentWheelPosition =0;

    /**
     * Set by createCarouselImagesDictionary and updateCarouselWheelContent; processStartupResponse
     * reads it without setting it.
     */
    public static StorageAdapter mStorageAdapter;

    /**
     * Default screen keys, used only when nothing is stored yet; their order becomes the stored
     * order.
     */
    public static String[] initialAllowedScreens ={
            "account",
            "bundles",
            "call",
            "help",
            "message",
            "invite",
            "rates",
            "settings",
            "topup",
            "transfer"
    };

    /**
     * Storage key under which the comma-joined list of screen keys is saved.
     */
    public static String sharedPrefKey_allowedScreensList="CarouselAllowedScreens";


    public static void createCarouselImagesDictionary(Context con){

        mStorageAdapter = StorageAdapter.get(con);

        // Seeds defaults only when the stored list equals the empty string; this also happens
        // after a Success reply with an empty payload, because processStartupResponse then saves
        // an empty string.
        if("".equals(mStorageAdapter.getAllowedScreensNameArray(sharedPrefKey_allowedScreensList)))
        {
            allowedScreensList.clear();
            String allowedServicesList ="";
            for( int i=0;i<initialAllowedScreens.length;i++)
            {

                // Each default screen gets empty marketing content under "Carousel_" plus its key,
                // e.g. "Carousel_call".
                mStorageAdapter.saveMarketingContent("Carousel_"+initialAllowedScreens[i], "");
                allowedScreensList.add(initialAllowedScreens[i]);
                // The first key starts the string and later ones follow a comma, so the defaults
                // save as "account,bundles,call,...,transfer" with no leading comma.
                if(i==0){
                    allowedServicesList = initialAllowedScreens[i];

                }
                else if(i>0)
                {
                    allowedServicesList = allowedServicesList + "," + initialAllowedScreens[i];
                }
            }
            mStorageAdapter.saveAllowedScreensNameArray(sharedPrefKey_allowedScreensList, allowedServicesList);

        }

        String str = mStorageAdapter.getAllowedScreensNameArray(sharedPrefKey_allowedScreensList);
        // Reads back whatever is stored, seeded or from the server; Arrays.asList is wrapped in a
        // new ArrayList because a fixed-size list would throw on the clear and add calls in
        // processStartupResponse.
        String[] str_globalpointsSummary_screensArray = str.split(",");
        allowedScreensList = new ArrayList<String>(Arrays.asList(str_globalpointsSummary_screensArray));

        // Only three maps are cleared; the unselected-icon map keeps its old entries, which the
        // puts below overwrite key by key.
        mapCarouselSlider_image.clear();
        mapCarouselWheelIcon_image.clear();
        mapCarouselItemTittle.clear();



        // section 1
        mapCarouselWheelIcon_UnSelectedIconImage.put("call", R.drawable.icon_call_unselected);
        mapCarouselWheelIcon_image.put("call", R.drawable.icon_call);
        mapCarouselSlider_image.put("call", R.drawable.slider_call);

        // Titles come from string resources, so they follow the device locale at the moment this
        // runs.
        mapCarouselItemTittle.put("call",String.valueOf(con.getResources().getString( R.string.label_call)));

        mapCarouselWheelIcon_UnSelectedIconImage.put("promotions", R.drawable.icon_promotion_unselected);
        mapCarouselWheelIcon_image.put("promotions", R.drawable.icon_promotion);
        mapCarouselSlider_image.put("promotions", R.drawable.slider_promo);

        mapCarouselItemTittle.put("promotions",String.valueOf(con.getResources().getString( R.string.label_promotions)));

        mapCarouselWheelIcon_UnSelectedIconImage.put("message", R.drawable.icon_message_unselected);
        mapCarouselWheelIcon_image.put("message", R.drawable.icon_message);
        mapCarouselSlider_image.put("message", R.drawable.slider_message);
        mapCarouselItemTittle.put("message",String.valueOf(con.getResources().getString( R.string.label_message)));

        mapCarouselWheelIcon_UnSelectedIconImage.put("topup", R.drawable.icon_top_up_unselected);
        mapCarouselWheelIcon_image.put("topup", R.drawable.icon_top_up);
        mapCarouselSlider_image.put("topup", R.drawable.slider_topup);
        mapCarouselItemTittle.put("topup",String.valueOf(con.getResources().getString( R.string.topup)));

        mapCarouselWheelIcon_UnSelectedIconImage.put("bundles", R.drawable.icon_bundles_unselected);
        mapCarouselWheelIcon_image.put("bundles", R.drawable.icon_bundles);
        mapCarouselSlider_image.put("bundles", R.drawable.slider_bundles);
        mapCarouselItemTittle.put("bundles",String.valueOf(con.getResources().getString( R.string.bundles)));

        //Section 2
        mapCarouselWheelIcon_UnSelectedIconImage.put("rates", R.drawable.icon_rates_unselected);
        mapCarouselWheelIcon_image.put("rates", R.drawable.icon_rates);
        mapCarouselSlider_image.put("rates", R.drawable.slider_rates);
        mapCarouselItemTittle.put("rates",String.valueOf(con.getResources().getString( R.string.rates)));

        mapCarouselWheelIcon_UnSelectedIconImage.put("balance", R.drawable.icon_balance_unselected);
        mapCarouselWheelIcon_image.put("balance", R.drawable.icon_balance);
        mapCarouselSlider_image.put("balance", R.drawable.slider_balance);
        mapCarouselItemTittle.put("balance",String.valueOf(con.getResources().getString( R.string.label_balance)));

        mapCarouselWheelIcon_UnSelectedIconImage.put("plusone", R.drawable.icon_plus_one_unselected);
        mapCarouselWheelIcon_image.put("plusone", R.drawable.icon_plus_one);
        mapCarouselSlider_image.put("plusone", R.drawable.slider_plusone);

        mapCarouselItemTittle.put("plusone",String.valueOf(con.getResources().getString( R.string.label_plusone)));

        mapCarouselWheelIcon_UnSelectedIconImage.put("help", R.drawable.icon_help_unselected);
        mapCarouselWheelIcon_image.put("help", R.drawable.icon_help);
        mapCarouselSlider_image.put("help", R.drawable.slider_help);

        mapCarouselItemTittle.put("help",String.valueOf(con.getResources().getString( R.string.label_help)));

        mapCarouselWheelIcon_UnSelectedIconImage.put("settings", R.drawable.icon_settings_unselected);
        mapCarouselWheelIcon_image.put("settings", R.drawable.icon_settings);
        mapCarouselSlider_image.put("settings", R.drawable.slider_settings);

        mapCarouselItemTittle.put("settings",String.valueOf(con.getResources().getString( R.string.setting)));

        //Section 3
        mapCarouselWheelIcon_UnSelectedIconImage.put("transfer", R.drawable.icon_transfer_unselected);
        mapCarouselWheelIcon_image.put("transfer", R.drawable.icon_transfer);
        mapCarouselSlider_image.put("transfer", R.drawable.slider_transfer);
        mapCarouselItemTittle.put("transfer",String.valueOf(con.getResources().getString( R.string.transfer)));

        mapCarouselWheelIcon_UnSelectedIconImage.put("account", R.drawable.icon_account_unselected);
        mapCarouselWheelIcon_image.put("account", R.drawable.icon_account);
        mapCarouselSlider_image.put("account", R.drawable.slider_account);
        mapCarouselItemTittle.put("account",String.valueOf(con.getResources().getString( R.string.account)));

        mapCarouselWheelIcon_UnSelectedIconImage.put("invite", R.drawable.icon_invite_unselected);
        mapCarouselWheelIcon_image.put("invite", R.drawable.icon_invite);
        mapCarouselSlider_image.put("invite", R.drawable.slider_plusone);
        mapCarouselItemTittle.put("invite",String.valueOf(con.getResources().getString( R.string.label_invite)));

    }

    public static void updateCarouselWheelContent(Context con)
    {
          // Sets the adapter before the request because processStartupResponse, run from the
          // callback, writes through it.
          mStorageAdapter = StorageAdapter.get(con);
        CarouselCommonPoints.getStartUpContent(con);
    }

    public static void getStartUpContent(final Context con)
    {
        // The request is enqueued, so this returns at once and the maps are rebuilt later in a
        // callback.
        RestAdapter.get(con)
                .createRetrofitWithCommonHeaders()
                .create(ApiEndpoints.class)
                .getStartUpContent(StartUpVersion.newInstance()).enqueue(new Callback<StartUpResponse>() {
            @Override
            public void onResponse(Call<StartUpResponse> call, Response<StartUpResponse> response) {
                Log.v("CarouselUpdate", String.format("Response %d,%s", response.code(), response.message()));
                // A non-2xx reply falls back to rebuilding from the stored list, keeping either
                // the previous server list or the defaults.
                if (!response.isSuccessful()) {

                    createCarouselImagesDictionary(con);

                    return;
                }
                final StartUpResponse resp = response.body();
                // A successful reply with no body leaves the maps and the stored list untouched.
                if (resp != null) {
                    Log.i("CarouselUpdate", "Status:" + resp.status);

                     processStartupResponse(resp,con);
                }
            }

            @Override
            public void onFailure(Call<StartUpResponse> call, Throwable t) {

                // Network and conversion failures take the same fallback as a non-2xx reply.
                Log.e("CarouselUpdate","Err:"+t.getMessage());
                createCarouselImagesDictionary(con);

            }
        });
    }

    public static void processStartupResponse(StartUpResponse resp,Context con)
    {
        // Compared ignoring case, so "success" or "SUCCESS" also count; any other status keeps the
        // stored list.
        if (resp.status.equalsIgnoreCase("Success"))
        {
            StartUpResponceMarketingContent[] serviceContent_array = resp.payload;
            String allowedServicesList ="";

            // Clearing before the loop makes the server payload replace, not extend, the current
            // keys.
            allowedScreensList.clear();

            for(int i=0; i<serviceContent_array.length; i++)
            {
                // Content is saved under "Carousel_" plus the service and the title under
                // "Carousel_Tittle" plus the service, with no underscore before the service name.
                mStorageAdapter.saveMarketingContent("Carousel_"+ serviceContent_array[i].service, serviceContent_array[i].content);
                mStorageAdapter.saveMarketingContent("Carousel_Tittle"+ serviceContent_array[i].service, serviceContent_array[i].title);

                allowedScreensList.add(serviceContent_array[i].service);
                // Same join as the seeding loop: services call and topup save as "call,topup".
                if(i==0){
                    allowedServicesList = serviceContent_array[i].service;
                }
                else if(i>0)
                {
                    allowedServicesList = allowedServicesList + "," + serviceContent_array[i].service;
                }
            }

            // Saving before createCarouselImagesDictionary lets that call read this list back and
            // rebuild the maps for it.
            mStorageAdapter.saveAllowedScreensNameArray(sharedPrefKey_allowedScreensList, allowedServicesList);

           createCarouselImagesDictionary(con);

        }
        else
        {
            createCarouselImagesDictionary(con);
        }
    }


}
