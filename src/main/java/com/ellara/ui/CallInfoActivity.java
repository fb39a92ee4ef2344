/*
 * Shows the history for one phone number: the caller name and number from the intent, a contact
 * photo from the contacts provider, call records grouped by day, and chat messages grouped by day.
 * The call and message buttons switch between two containers. The call tab is rebuilt from
 * recentMap and recentDates, which loadRecants fills once. The message tab re-queries Realm on
 * every switch. Callers open the screen through start(), which supplies the number and name
 * extras.
 */
package com.ellara.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.databinding.ActivityCallInfoBinding;
import com.ellara.xmpp.db.model.Chat;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallInfoActivity extends CommonActivity implements View.OnClickListener {

    /**
     * Intent extra keys shared by start() and onCreate.
     */
    public static final String PHONE_NUMBER = "phone.number";
    public static final String NAME = "name";
    private ActivityCallInfoBinding binding;
    private String phoneNumber;

    /**
     * Filled inside the Realm transaction in loadMessages and read by populateChat while that
     * Realm is still open.
     */
    private List<Chat> chat = new ArrayList<>();
    /**
     * Holds one Date per distinct raw-date key in recentMap. showRecants sorts it before use.
     */
    private List<Date> recentDates = new ArrayList<>();
    /**
     * Uses a 12-hour clock, so 14:05 is shown as 02:05 PM.
     */
    private SimpleDateFormat timerFormatter = new SimpleDateFormat("hh:mm a");
    /**
     * Keys are RecentModel raw date strings, but showRecants looks them up with formatter's
     * dd/MM/yyyy output. Calls only appear when their raw date has that same form.
     */
    private Map<String,List<RecentsFragment.RecentModel>> recentMap = new HashMap<>();
    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");



    public static void start(Context context,String phoneNumber,String name) {
        Intent starter = new Intent(context, CallInfoActivity.class);
        starter.putExtra(PHONE_NUMBER, phoneNumber);
        starter.putExtra(NAME, name);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_info);

        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra(PHONE_NUMBER);
        // Without a number the method returns right after the layout is set, leaving the screen
        // unfilled.
        if (phoneNumber == null) return;
        setTitle(getString(R.string.call_info));
        String name = intent.getStringExtra(NAME);
        binding.callerName.setText(name);
        binding.number.setText(phoneNumber);
        // When the name is only the number, the second name line is hidden.
        if(name.equals(phoneNumber))
            binding.bottomName.setVisibility(View.GONE);
        binding.bottomName.setText(name);
        lookupContactDetails(phoneNumber);
        // The screen opens on the call list. Messages load only after the message button is
        // tapped.
        binding.messageLayout.setVisibility(View.GONE);
        loadRecants();
        binding.message.setOnClickListener(this);
        binding.call.setOnClickListener(this);
    }

    private void loadMessages() {
        // Each load opens its own default Realm instance and closes it in finally.
        Realm instance = Realm.getDefaultInstance();
        try {
        instance.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Chats are matched by recipient against the Jabber id built by formJabberId.
                RealmQuery<Chat> recipient = realm.where(Chat.class)
                        .equalTo("recipient", formJabberId(phoneNumber));

                // Sorted newest first, so day headers run from the latest day backwards.
                RealmResults<Chat> all = recipient
                        .findAllSorted("dateTime", Sort.DESCENDING);
                chat.clear();
                for (Chat chat : all) {
                    CallInfoActivity.this.chat.add(chat);
                }
                // Called inside the transaction because the list holds managed Realm objects.
                // Those cannot be read after instance.close(), so building the views after close
                // would fail.
                populateChat();
            }
        });
        } finally {
            instance.close();
        }
    }

    private void populateChat(){
        // Starting with an empty date forces a header before the first message.
        String lastDate = "";
        String today = formatter.format(new Date());
        binding.messageLayout.removeAllViews();
        for(Chat chat : this.chat){
            // DateFormat.format accepts a Number as epoch milliseconds, so the raw dateTime value
            // formats directly.
            String currentDate = formatter.format(chat.getDateTime());
            if(!lastDate.equals(currentDate)){
                populateMessageTitle(currentDate.equals(today) ? getString(R.string.today) : currentDate);
            }
            populateMessageItem(chat);
            lastDate = currentDate;
        }
        // With no chats, a single header reading "No messages found." is shown instead.
        if(chat.isEmpty()){
            populateMessageTitle("No messages found.");
        }
    }

    private void loadRecants() {
        EllaRaApplication.loadRecants(this, new EllaRaApplication.OnLoadListener() {
            @Override public void onListLoaded(@NonNull List<RecentsFragment.RecentModel> list) {
                for(RecentsFragment.RecentModel recent : list){
                    // Only records for this screen's number are grouped.
                    if(recent.hasSamePhone(phoneNumber)){
                        String key = recent.getRawDate();
                        // The first record for a raw date creates its list and records its date
                        // once, and later records are appended. For example, three calls on two
                        // raw dates give two keys and two dates.
                        if(recentMap.get(key) == null){
                            List<RecentsFragment.RecentModel> recents = new ArrayList<>();
                            recents.add(recent);
                            recentMap.put(key,recents);
                            recentDates.add(recent.getDateOnly());
                        }else {
                            recentMap.get(recent.getRawDate()).add(recent);
                        }
                    }
                }
                showRecants();
            }
        });
    }

    private String formJabberId(String phoneNumber){
        // All plus signs are removed and a leading 00 is stripped. For example, both +4412 and
        // 004412 become 4412 at the chat domain.
        String number = phoneNumber.replace("+","");
        if(number.startsWith("00"))
            return number.substring(2) + "@xmpp.chat-service.example" ;
        else
            return number + "@xmpp.chat-service.example";
    }

    private void showRecants() {
        // Sorting ascending puts the oldest day first, the opposite order from the message list.
        Collections.sort(recentDates);
        // The call list is rebuilt from scratch on each call, so switching tabs does not duplicate
        // rows.
        binding.callLayout.removeAllViews();
        String lastDate = "";
        String today = formatter.format(new Date());
        for (Date date : recentDates) {
            String currentDate = formatter.format(date);
            if(!lastDate.equals(currentDate)){
                populateTitle(currentDate.equals(today) ? getString(R.string.today) : currentDate);
            }
            // The lookup uses the formatted date, and a missing key just yields a header with no
            // rows.
            List<RecentsFragment.RecentModel> models = recentMap.get(currentDate);
            if(models != null) {
                for (RecentsFragment.RecentModel model : models) {
                    populateItem(model);
                }
            }
            lastDate = currentDate;
        }
    }

    private void populateTitle(String text) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The view is inflated against the container for its layout params, then added explicitly.
        TextView view = (TextView) inflater.inflate(R.layout.call_info_title, binding.callLayout,false);
        view.setText(text);
        binding.callLayout.addView(view);
    }

    private void populateMessageTitle(String text) {
        LayoutInflater inflater = LayoutInflater.from(this);
        TextView view = (TextView) inflater.inflate(R.layout.call_info_title, binding.messageLayout,false);
        view.setText(text);
        binding.messageLayout.addView(view);
    }

    private void populateItem(RecentsFragment.RecentModel model) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View parent = inflater.inflate(R.layout.call_info_item,binding.callLayout, false);
        TextView type = (TextView) parent.findViewById(R.id.type);
        TextView time = (TextView) parent.findViewById(R.id.time);
        TextView duration = (TextView) parent.findViewById(R.id.duration);
        duration.setText(model.getFormattedDuration());
        type.setText(model.getTypeDescription());
        time.setText(model.getTime());
        binding.callLayout.addView(parent);
    }


    private void populateMessageItem(Chat model) {
        // Reuses the call row layout for messages, with the duration field hidden.
        View parent = LayoutInflater.from(this).inflate(R.layout.call_info_item,binding.messageLayout, false);
        TextView type = (TextView) parent.findViewById(R.id.type);
        TextView time = (TextView) parent.findViewById(R.id.time);
        parent.findViewById(R.id.duration).setVisibility(View.GONE);
        type.setText(model.getMessageTypeString());
        time.setText(timerFormatter.format(new Date(model.getDateTime())));
        binding.messageLayout.addView(parent);
    }

    private void lookupContactDetails(String number) {
        // Looks up the number through the contacts PhoneLookup filter URI, with the number
        // URI-encoded.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number));
        String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI};
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getColumnCount() >= 2) {
                // Index 1 is PHOTO_URI, following the projection order. Only the first matching
                // contact is used.
                final String imageUri = cursor.getString(1);
                if (!TextUtils.isEmpty(imageUri)) {
                    Glide.with(this).
                            load(imageUri).
                            asBitmap().
                            into(binding.callerImage);
                }

            }
            cursor.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call:
                binding.messageLayout.setVisibility(View.GONE);
                binding.callLayout.setVisibility(View.VISIBLE);
                binding.message.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.message_off_icon));
                binding.call.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.call_on_icon));
                // The call list is redrawn from data already loaded, with no new load.
                showRecants();
                break;
            case R.id.message:
                binding.callLayout.setVisibility(View.GONE);
                binding.messageLayout.setVisibility(View.VISIBLE);
                binding.message.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.message_on_icon));
                binding.call.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.call_off_icon));
                // Messages are re-queried from Realm each time this tab is selected.
                loadMessages();
                break;
        }
    }
}
