/*
 * Modal dialog that shows a progress bar until the caller reports a result through one of the
 * complete methods. It then shows either a done image or a message, in a plain or a shared layout.
 * complete postpones itself until a two-second minimum display has passed. A listener set with
 * setOnDismissListener is called after the dialog is dismissed.
 */
package com.ellara.ui;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellara.R;

public class ProgressDialogFragment extends DialogFragment {

    private ProgressBar mProgressBar;
    private TextView mTextView;
    private ImageView mImageView;
    private Button mButton;
    private long mWaitUntil;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private ImageView plusImage;
    private View sep;
    private View desText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progress_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressBar = view.findViewById(R.id.progressBar);
        mTextView = view.findViewById(R.id.text);
        // Only the progress bar starts visible; complete reveals the result views.
        mTextView.setVisibility(View.INVISIBLE );
        mImageView = view.findViewById(R.id.image);
        plusImage = view.findViewById(R.id.plus);
        sep = view.findViewById(R.id.sep);
        desText = view.findViewById(R.id.des_text);
        mImageView.setVisibility(View.INVISIBLE);
        mButton = view.findViewById(R.id.button);
        mButton.setVisibility(View.INVISIBLE);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // keep the progress indicator visible for at least two seconds
        mWaitUntil = System.currentTimeMillis() + 2000;
        // Not cancelable while waiting, so neither back nor an outside tap can dismiss the
        // progress state.
        setCancelable(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the dismissal only after the base class has handled it; with no listener,
        // nothing more happens.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public ProgressDialogFragment complete() {
        return complete(null,false);
    }
    public ProgressDialogFragment completeShared() {
        // The shared layout has no close button, so cancelling is turned on to let the user
        // dismiss it.
        setCancelable(true);
        return complete(null,true);
    }

    /**
     * Must run after onViewCreated, because it uses the views found there.
     */
    public ProgressDialogFragment complete(final String message, final boolean fromShare) {
        long time = System.currentTimeMillis();
        // Example: called 500 ms after the view was created, it reposts itself on the progress
        // bar's handler 1500 ms later and returns at once. On that second call the time has
        // passed, so it falls through.
        if (time < mWaitUntil) {
            mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    complete(message, fromShare);
                }
            }, mWaitUntil - time);
            return this;
        }
        mProgressBar.setVisibility(View.INVISIBLE);
        if (message == null) {
            mImageView.setVisibility(View.VISIBLE);
        } else {
            mTextView.setText(message);
            mTextView.setVisibility(View.VISIBLE);
        }
        // The shared layout hides the done image even when message is null, and shows the plus
        // image, separator and description instead.
        if(fromShare){
            plusImage.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            sep.setVisibility(View.VISIBLE);
            desText.setVisibility(View.VISIBLE);

            mButton.setVisibility(View.GONE);
        }else
            mButton.setVisibility(View.VISIBLE);
        return this;
    }

}
