/*
 * Shows an in-call DTMF keypad in which each of twelve keys appends its digit, pound or star to a
 * text view and sends that character to a SipCall. newInstance must be used so that the call and
 * the activity are set. showDialog builds an AlertDialog from the dtmf_dialpad layout and keeps it
 * in the static alertDialog, dismissing any earlier keypad first. getCustomView wires the same
 * layout into a container supplied by an inflater. Both paths share onClick, which maps the
 * clicked view id to its character through mDtmfCodeMap.
 */
package com.ellara.call;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ellara.R;
import com.ellara.sip_manager.SipCall;
import com.ellara.widgets.DialerButton;

import java.util.HashMap;

public class InCallDtmfDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "InCallDtmfDialogFragment";
    private SipCall mSipCall;
    private TextView mDtmfTv;
    /**
     * Filled by whichever of showDialog or getCustomView ran last; each entry has this fragment as
     * its click listener.
     */
    private ImageView[] mDtmfButton;
    /**
     * The array order only decides the order in which views are looked up. The character each key
     * sends comes from mDtmfCodeMap, so every id listed here needs an entry there, or onClick
     * throws when that key is tapped.
     */
    private Integer[] mDtmfButtonIds = {
            R.id.button1_btn,
            R.id.button2_btn,
            R.id.button3_btn,
            R.id.button4_btn,
            R.id.button5_btn,
            R.id.button6_btn,
            R.id.button7_btn,
            R.id.button8_btn,
            R.id.button9_btn,
            R.id.button0_btn,
            R.id.buttonpound_btn,
            R.id.buttonstar_btn,
    };

    /**
     * Maps each button's view id to the DTMF character it sends; the constructor fills it.
     */
    private HashMap<Integer, Character> mDtmfCodeMap = new HashMap<Integer, Character>();
    private Activity activity;
    /**
     * Static, so it is shared by every instance: a keypad opened from one fragment can be
     * dismissed through another, or through dismissAlertDialogIfAny.
     */
    public static AlertDialog alertDialog = null;

    /**
     * The map is built here rather than in newInstance so that any instance has it. An instance
     * made through this constructor alone, as the framework does when it re-creates a fragment,
     * has a null mSipCall and a null activity.
     */
    public InCallDtmfDialogFragment() {
        mDtmfCodeMap.put(R.id.button0_btn, new Character('0'));
        mDtmfCodeMap.put(R.id.button1_btn, new Character('1'));
        mDtmfCodeMap.put(R.id.button2_btn, new Character('2'));
        mDtmfCodeMap.put(R.id.button3_btn, new Character('3'));
        mDtmfCodeMap.put(R.id.button4_btn, new Character('4'));
        mDtmfCodeMap.put(R.id.button5_btn, new Character('5'));
        mDtmfCodeMap.put(R.id.button6_btn, new Character('6'));
        mDtmfCodeMap.put(R.id.button7_btn, new Character('7'));
        mDtmfCodeMap.put(R.id.button8_btn, new Character('8'));
        mDtmfCodeMap.put(R.id.button9_btn, new Character('9'));
        mDtmfCodeMap.put(R.id.buttonpound_btn, new Character('#'));
        mDtmfCodeMap.put(R.id.buttonstar_btn, new Character('*'));
    }

    /**
     * Return an instance of the DialFragment.
     *
     * @param sipCall the call that receives the DTMF tones
     * @param activity the activity used to build and show the dialog
     */
    public static InCallDtmfDialogFragment newInstance(SipCall sipCall, Activity activity) {
        // A null call fails at once with a NullPointerException; the activity is not checked, and
        // a null activity only fails later, in showDialog.
        requireNotNull(sipCall, "SipCall cannot be null.");

        InCallDtmfDialogFragment dialogFragment = new InCallDtmfDialogFragment();
        dialogFragment.activity = activity;
        dialogFragment.mSipCall = sipCall;

        return dialogFragment;
    }

    private static <T> void requireNotNull(T object, String message) {
        if (object == null)
            throw new NullPointerException(message);
    }

    /**
     * If dismiss throws, the error is printed and swallowed, and alertDialog stays set because the
     * reset line is skipped.
     */
    public static void dismissAlertDialogIfAny() {
        try {
            if (alertDialog != null) {
                alertDialog.dismiss();
                alertDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog(boolean isLightMode) {
        // Closing any keypad still on screen before building a new one keeps the static reference
        // pointing at the dialog that is visible.
        dismissAlertDialogIfAny();
        LinearLayout linearLayout = (LinearLayout) View.inflate(activity, R.layout.dtmf_dialpad, null);
        mDtmfTv = linearLayout.findViewById(R.id.dtmf_tv);

        // Every id in mDtmfButtonIds has to exist in dtmf_dialpad; a missing view returns null and
        // makes setOnClickListener throw.
        mDtmfButton = new ImageView[mDtmfButtonIds.length];

        for (int i = 0; i < mDtmfButton.length; i++) {
            mDtmfButton[i] = linearLayout.findViewById(mDtmfButtonIds[i]);
            mDtmfButton[i].setOnClickListener(this);
        }

        // The positive button both dismisses the dialog and clears the static reference, so the
        // next showDialog finds nothing left to close.
        alertDialog =
                new AlertDialog.Builder(activity)
                        .setView(linearLayout)
                        .setCancelable(true)
                        .setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                InCallDtmfDialogFragment.this.dismiss();
                                alertDialog = null;
                            }
                        })
                        .create();

        // getWindow is used only after show; the background is white when isLightMode is true and
        // black otherwise.
        alertDialog.show();
        if (isLightMode)
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        else
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.black);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The keypad is sized to 80% of the display on each axis: a 1080 by 1920 pixel display
        // gives 864 by 1536, with the cast truncating any fraction.
        int width = (int) (metrics.widthPixels * 0.8f);
        int height = (int) (metrics.heightPixels * 0.8f);
        // MATCH_PARENT is only the starting value; it is replaced with the computed pixel sizes
        // and the keypad is centred.
        FrameLayout.LayoutParams rParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rParams.width = width;
        rParams.height = height;
        rParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(rParams);
    }

    @Override
    public void dismiss() {
        // Closes only the shared AlertDialog and leaves the static reference in place; the Done
        // handler in showDialog clears it afterwards.
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This dialog has no keypad view set, only a Done button that goes through the dismiss
        // override above.
        return new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        InCallDtmfDialogFragment.this.dismiss();
                    }
                })
                .create();
    }

    /**
     * Needs the fragment to be attached, because the display size comes from getActivity. Its
     * sizing is otherwise the same 80% scheme as showDialog.
     */
    public View getCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialpadViewContainer = inflater.inflate(R.layout.dtmf_dialpad, container, false);

        mDtmfTv = dialpadViewContainer.findViewById(R.id.dtmf_tv);

        // The array's runtime type is DialerButton[], so storing a view from the layout that is
        // not a DialerButton throws ArrayStoreException, even though the field is typed as
        // ImageView[].
        mDtmfButton = new DialerButton[mDtmfButtonIds.length];

        for (int i = 0; i < mDtmfButton.length; i++) {
            mDtmfButton[i] = dialpadViewContainer.findViewById(mDtmfButtonIds[i]);
            mDtmfButton[i].setOnClickListener(this);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = (int) (metrics.widthPixels * 0.8f);
        int height = (int) (metrics.heightPixels * 0.8f);

        FrameLayout.LayoutParams rParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rParams.width = width;
        rParams.height = height;
        rParams.gravity = Gravity.CENTER;
        dialpadViewContainer.setLayoutParams(rParams);
        return dialpadViewContainer;

    }

    @Override
    public void onClick(View v) {
        // For example, tapping buttonpound_btn while the text view shows "12" changes it to "12#"
        // and sends '#' on the call.
        int keyPressed = v.getId();
        // An id that is not in the map yields null here, and the charValue call below would then
        // throw.
        Character keyPressedCode = mDtmfCodeMap.get(new Integer(keyPressed));
        String previousTvText = mDtmfTv.getText().toString();
        mDtmfTv.setText(previousTvText + keyPressedCode.charValue());
        // Relies on mSipCall having been set by newInstance; the character is sent after the text
        // view has been updated.
        mSipCall.sendDTMF(keyPressedCode);

    }

}
