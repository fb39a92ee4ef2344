/*
 * Declares the typed binding for the message history layout, exposing its empty-result text and
 * its list. It also holds a bindable view model reference. The static inflate and bind overloads
 * all resolve to R.layout.fragment_message_history, and the overloads without a component use the
 * library's default component. setViewModel is left abstract for the concrete subclass.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;
import com.ellara.chat.MessageHistoryViewModel;

public abstract class FragmentMessageHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView noResultTv;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel. It stays null until a
     * model is set.
     */
    @Bindable
    protected MessageHistoryViewModel mViewModel;

    /**
     * Stores the two views the subclass pulls from its bindings array. _localFieldCount is passed
     * straight to the base class.
     */
    protected FragmentMessageHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noResultTv,
                                            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noResultTv = noResultTv;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable MessageHistoryViewModel viewModel);

    @Nullable
    public MessageHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMessageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMessageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentMessageHistoryBinding>inflateInternal(inflater, R.layout.fragment_message_history,
                parent, attachToParent, component);
    }

    @NonNull
    public static FragmentMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // A null parent and false for attaching, so the returned root is not added to any view
        // group.
        return ViewDataBinding.<FragmentMessageHistoryBinding>inflateInternal(inflater, R.layout.fragment_message_history,
                null, false, component);
    }

    @NonNull
    public static FragmentMessageHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast assumes the view came from
        // fragment_message_history.
        return (FragmentMessageHistoryBinding) bind(component, view, R.layout.fragment_message_history);
    }
}
