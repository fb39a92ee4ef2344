/*
 * Binds the views of the dialog_chat_popup layout to typed fields. Callers either inflate the
 * layout through an inflate method, which always ends in bind, or pass an already inflated root to
 * bind. bind looks up six required child views by id in a fixed order. It then either builds an
 * immutable binding holding them or throws, naming the first id it could not find.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellara.R;

public final class DialogChatPopupBinding implements ViewBinding {
    /**
     * The root passed to bind, kept as its concrete type; bind casts it, so a root that is not a
     * ConstraintLayout fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvClearChat;

    @NonNull
    public final TextView tvContactNo;

    @NonNull
    public final TextView tvManageSettings;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View view2;

    /**
     * Private, so bind is the only way in, and every view reaching this constructor has already
     * passed its null check.
     */
    private DialogChatPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvClearChat, @NonNull TextView tvContactNo,
            @NonNull TextView tvManageSettings, @NonNull TextView tvName, @NonNull View view2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvClearChat = tvClearChat;
        this.tvContactNo = tvContactNo;
        this.tvManageSettings = tvManageSettings;
        this.tvName = tvName;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because attaching through it would return
        // parent rather than the layout root that bind needs; the root is added by hand instead.
        // If attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_chat_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skipping the remaining lookups and the
        // constructor, so only the first missing view is reported.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_clear_chat;
            TextView tvClearChat = ViewBindings.findChildViewById(rootView, id);
            if (tvClearChat == null) {
                break missingId;
            }

            id = R.id.tv_contact_no;
            TextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNo == null) {
                break missingId;
            }

            id = R.id.tv_manage_settings;
            TextView tvManageSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvManageSettings == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            return new DialogChatPopupBinding((ConstraintLayout) rootView, ivClose, tvClearChat,
                    tvContactNo, tvManageSettings, tvName, view2);
        }
        // Example: if tv_name is absent, id still holds R.id.tv_name when the break runs, and the
        // message ends with that id's full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
