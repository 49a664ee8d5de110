/*
 * Declares the language screen's binding: the two views it exposes, plus a bindable view model and
 * adapter. Their setters are left to a subclass so it can track and rebind them. The getters just
 * return the last value set, which may be null.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.evdavik.translator.adapter.LanguageAdapter;
import com.evdavik.translator.ui.language.LanguageViewModel;

public abstract class LanguageFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set through setVm; it stays null until a value is given.
     */
    @Bindable
    public LanguageViewModel mVm;
    @Bindable
    public LanguageAdapter mAdapter;

    public LanguageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable LanguageViewModel vm);

    public abstract void setAdapter(@Nullable LanguageAdapter adapter);

    @Nullable
    public LanguageViewModel getVm() {
        return mVm;
    }

    @Nullable
    public LanguageAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public final android.widget.FrameLayout adView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

}
