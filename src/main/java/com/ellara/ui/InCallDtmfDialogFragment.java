/*
 * Shows a twelve-key DTMF keypad during a call, where each key press appends its character to a
 * text line and sends the same character to the held SipCall. newInstance stores the call and the
 * activity. After that, either showDialog builds and shows an AlertDialog holding the keypad, or
 * getCustomView inflates the keypad for a parent the caller supplies. One of the two must run
 * before any key press, because onClick writes to the text view they look up. The button-id array
 * decides which views get wired, and the id-to-character map decides what each one sends.
 */
package com.ellara.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.sip.SipCall;
import com.ellara.ui.widget.DialerButton;
import com.ellara.util.ObjectUtils;

import java.util.HashMap;

public class InCallDtmfDialogFragment extends DialogFragment implements View.OnClickListener {
	
	
	private static final String TAG = "InCallDtmfDialogFragment";
	private Activity activity;
	private SipCall mSipCall;
	private AlertDialog alertDialog;
	private TextView mDtmfTv;
	private DialerButton[] mDtmfButton;
	/**
	 * The order here fixes each button's index in mDtmfButton. Every id here is also a key in
	 * mDtmfCodeMap, so a click from any wired button finds its character.
	 */
	private Integer[] mDtmfButtonIds = new Integer[]{R.id.button1_btn,R.id.button2_btn,
			R.id.button3_btn,R.id.button4_btn,R.id.button5_btn,R.id.button6_btn,
			R.id.button7_btn,R.id.button8_btn,R.id.button9_btn,R.id.button0_btn,
			R.id.buttonpound_btn,R.id.buttonstar_btn};
	/**
	 * Maps a keypad button's view id to the DTMF character it sends, for example the pound button
	 * to '#'. The map is filled once in the constructor.
	 */
	private HashMap<Integer, Character> mDtmfCodeMap;
	
	public InCallDtmfDialogFragment(){
		mDtmfCodeMap = new HashMap<>();
		mDtmfCodeMap.put(R.id.button0_btn, Character.valueOf('0'));
		mDtmfCodeMap.put(R.id.button1_btn, Character.valueOf('1'));
		mDtmfCodeMap.put(R.id.button2_btn, Character.valueOf('2'));
		mDtmfCodeMap.put(R.id.button3_btn, Character.valueOf('3'));
		mDtmfCodeMap.put(R.id.button4_btn, Character.valueOf('4'));
		mDtmfCodeMap.put(R.id.button5_btn, Character.valueOf('5'));
		mDtmfCodeMap.put(R.id.button6_btn, Character.valueOf('6'));
		mDtmfCodeMap.put(R.id.button7_btn, Character.valueOf('7'));
		mDtmfCodeMap.put(R.id.button8_btn, Character.valueOf('8'));
		mDtmfCodeMap.put(R.id.button9_btn, Character.valueOf('9'));
		mDtmfCodeMap.put(R.id.buttonpound_btn, Character.valueOf('#'));
		mDtmfCodeMap.put(R.id.buttonstar_btn, Character.valueOf('*'));
	}
	
	/**
	 * Only sipCall is required. Both arguments are stored on the new instance, and showDialog
	 * later uses activity to inflate the keypad and read the screen size.
	 */
	public static InCallDtmfDialogFragment newInstance(SipCall sipCall, Activity activity){
		ObjectUtils.requireNotNull(sipCall, "SipCall cannot be null.");
		InCallDtmfDialogFragment inCallDtmfDialog;
		inCallDtmfDialog = new InCallDtmfDialogFragment();
		inCallDtmfDialog.activity = activity;
		inCallDtmfDialog.mSipCall = sipCall;
		return inCallDtmfDialog;
	}
	
	/**
	 * Inflates the keypad, wires every button to onClick, then shows it in an AlertDialog built
	 * directly from the stored activity rather than through a fragment transaction.
	 */
	public void showDialog(){
		final LinearLayout v = (LinearLayout)View.inflate(activity, R.layout.dtmf_dialpad, null);
		mDtmfTv = (TextView)v.findViewById(R.id.dtmf_tv);
		mDtmfButton = new DialerButton[mDtmfButtonIds.length];
		for(int i = 0; i < mDtmfButton.length;i++){
			mDtmfButton[i] = (DialerButton) v.findViewById(mDtmfButtonIds[i]);
			mDtmfButton[i].setOnClickListener(this);
		}

		alertDialog = new AlertDialog.Builder(activity)
				.setView(v).setCancelable(true)
				.setPositiveButton(R.string.done, 
						new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						InCallDtmfDialogFragment.this.dismiss();
						// Clearing the reference after Done makes any later dismiss() do nothing.
						alertDialog = null;
					}
				}).create();
		alertDialog.show();
		//80% width and height of screen
		DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// For example, a 1080 by 1920 pixel display gives an 864 by 1536 keypad, and the int cast
		// drops any fraction.
		int w = (int) (metrics.widthPixels * 0.8f);
		int h = (int) (metrics.heightPixels * 0.8f);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        params.width = w;
        params.height = h;
        params.gravity = Gravity.CENTER;
        // The size is applied after show() and is set on the keypad view, not on the dialog
        // window.
        v.setLayoutParams(params);
	}
	
	/**
	 * Replaces the fragment's own dismiss. It closes only the dialog built by showDialog and does
	 * nothing when no dialog is held.
	 */
	public void dismiss(){
		if(alertDialog != null){
           alertDialog.dismiss();
		}
	}

	/**
	 * Builds a dialog with only a Done button. No keypad view is attached here.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity()).setCancelable(true)
							.setPositiveButton(R.string.done,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											InCallDtmfDialogFragment.this.dismiss();
										}
									}).create();
	}

	/**
	 * Returns the keypad sized the same way as in showDialog, but it measures through
	 * getActivity(), so the fragment must be attached to an activity.
	 */
	public View getCustomView(LayoutInflater inflater,ViewGroup parent, Bundle bundle){
		final View v = inflater.inflate(R.layout.dtmf_dialpad, parent, false);
		mDtmfTv = (TextView)v.findViewById(R.id.dtmf_tv);
		mDtmfButton = new DialerButton[mDtmfButtonIds.length];
		for(int i = 0; i < mDtmfButton.length;i++){
			mDtmfButton[i] = (DialerButton) v.findViewById(mDtmfButtonIds[i]);
			mDtmfButton[i].setOnClickListener(this);
		}
				//80% width and height of screen
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int w = (int) (metrics.widthPixels * 0.8f);
		int h = (int) (metrics.heightPixels * 0.8f);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        params.width = w;
        params.height = h;
        params.gravity = Gravity.CENTER;
        v.setLayoutParams(params);
	    return v;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The id always belongs to one of the twelve wired buttons, so the lookup finds a
		// character.
		Character dtmfCode = mDtmfCodeMap.get(id);
		String dialedNumber = mDtmfTv.getText().toString();
		// The text grows by one character per press; for example, "12" followed by the pound key
		// becomes "12#".
		mDtmfTv.setText(dialedNumber + dtmfCode.charValue());
		mSipCall.sendDTMF(dtmfCode);
	}
	
}
