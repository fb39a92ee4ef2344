/*
 * Binds the views of the dialog_history_detail_new layout to typed fields: three ImageViews and
 * nine TextViews under a LinearLayout root. Callers inflate the layout through an inflate method,
 * which always ends in bind, or hand an already inflated root to bind. bind looks up all twelve
 * ids in a fixed order. It then either builds the binding or throws a NullPointerException naming
 * the first id it could not resolve. Instances are immutable, and each field refers to a view
 * found within the root the binding was built from.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellara.R;

public final class DialogHistoryDetailNewBinding implements ViewBinding {
    /**
     * The root passed to bind, kept as a LinearLayout; bind casts it, so a root of any other type
     * fails with a ClassCastException before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgDialogValCountryFalg;

    @NonNull
    public final ImageView imgDialogValCross;

    @NonNull
    public final ImageView imgDialogValOperatorFlag;

    @NonNull
    public final TextView txtDialogLblSent;

    @NonNull
    public final TextView txtDialogLblSentto;

    @NonNull
    public final TextView txtDialogLblTransferFrom;

    @NonNull
    public final TextView txtDialogTransactionDetailRef;

    @NonNull
    public final TextView txtDialogValCountry;

    @NonNull
    public final TextView txtDialogValNumber;

    @NonNull
    public final TextView txtDialogValOperator;

    @NonNull
    public final TextView txtDialogValSent;

    @NonNull
    public final TextView txtDialogValTransferFrom;

    private DialogHistoryDetailNewBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView imgDialogValCountryFalg,
                                          @NonNull ImageView imgDialogValCross,
                                          @NonNull ImageView imgDialogValOperatorFlag,
                                          @NonNull TextView txtDialogLblSent,
                                          @NonNull TextView txtDialogLblSentto,
                                          @NonNull TextView txtDialogLblTransferFrom,
                                          @NonNull TextView txtDialogTransactionDetailRef,
                                          @NonNull TextView txtDialogValCountry,
                                          @NonNull TextView txtDialogValNumber,
                                          @NonNull TextView txtDialogValOperator,
                                          @NonNull TextView txtDialogValSent,
                                          @NonNull TextView txtDialogValTransferFrom) {
        this.rootView = rootView;
        this.imgDialogValCountryFalg = imgDialogValCountryFalg;
        this.imgDialogValCross = imgDialogValCross;
        this.imgDialogValOperatorFlag = imgDialogValOperatorFlag;
        this.txtDialogLblSent = txtDialogLblSent;
        this.txtDialogLblSentto = txtDialogLblSentto;
        this.txtDialogLblTransferFrom = txtDialogLblTransferFrom;
        this.txtDialogTransactionDetailRef = txtDialogTransactionDetailRef;
        this.txtDialogValCountry = txtDialogValCountry;
        this.txtDialogValNumber = txtDialogValNumber;
        this.txtDialogValOperator = txtDialogValOperator;
        this.txtDialogValSent = txtDialogValSent;
        this.txtDialogValTransferFrom = txtDialogValTransferFrom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root as its concrete LinearLayout type, the same object that was passed to
        // bind.
        return rootView;
    }

    @NonNull
    public static DialogHistoryDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached; without a parent the inflater cannot
        // build LayoutParams, so the XML root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHistoryDetailNewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, because inflating with attach set
        // returns the parent rather than the layout root that bind needs; the root is added
        // afterwards instead. When attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_history_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHistoryDetailNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skipping the remaining lookups and the
        // constructor, so at most one missing id is ever reported.
        missingId: {
            id = R.id.img_dialog_val_countryFalg;
            ImageView imgDialogValCountryFalg = ViewBindings.findChildViewById(rootView, id);
            if (imgDialogValCountryFalg == null) {
                break missingId;
            }

            id = R.id.img_dialog_val_cross;
            ImageView imgDialogValCross = ViewBindings.findChildViewById(rootView, id);
            if (imgDialogValCross == null) {
                break missingId;
            }

            id = R.id.img_dialog_val_operator_flag;
            ImageView imgDialogValOperatorFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgDialogValOperatorFlag == null) {
                break missingId;
            }

            // Ids are matched exactly as written, mixed case included, so txt_dialog_lbl_Sent is a
            // different id from txt_dialog_lbl_sent.
            id = R.id.txt_dialog_lbl_Sent;
            TextView txtDialogLblSent = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogLblSent == null) {
                break missingId;
            }

            id = R.id.txt_dialog_lbl_Sentto;
            TextView txtDialogLblSentto = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogLblSentto == null) {
                break missingId;
            }

            id = R.id.txt_dialog_lbl_transferFrom;
            TextView txtDialogLblTransferFrom = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogLblTransferFrom == null) {
                break missingId;
            }

            id = R.id.txt_dialog_TransactionDetail_ref;
            TextView txtDialogTransactionDetailRef = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogTransactionDetailRef == null) {
                break missingId;
            }

            id = R.id.txt_dialog_val_country;
            TextView txtDialogValCountry = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogValCountry == null) {
                break missingId;
            }

            id = R.id.txt_dialog_val_number;
            TextView txtDialogValNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogValNumber == null) {
                break missingId;
            }

            id = R.id.txt_dialog_val_operator;
            TextView txtDialogValOperator = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogValOperator == null) {
                break missingId;
            }

            id = R.id.txt_dialog_val_sent;
            TextView txtDialogValSent = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogValSent == null) {
                break missingId;
            }

            id = R.id.txt_dialog_val_transferFrom;
            TextView txtDialogValTransferFrom = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogValTransferFrom == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; the arguments follow the
            // constructor's parameters one for one.
            return new DialogHistoryDetailNewBinding((LinearLayout) rootView, imgDialogValCountryFalg,
                    imgDialogValCross, imgDialogValOperatorFlag, txtDialogLblSent, txtDialogLblSentto,
                    txtDialogLblTransferFrom, txtDialogTransactionDetailRef, txtDialogValCountry,
                    txtDialogValNumber, txtDialogValOperator, txtDialogValSent,
                    txtDialogValTransferFrom);
        }
        // Example: if txt_dialog_val_sent is missing, the ten lookups before it succeed and id
        // holds R.id.txt_dialog_val_sent. The message is then "Missing required view with ID: "
        // followed by that id's full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
