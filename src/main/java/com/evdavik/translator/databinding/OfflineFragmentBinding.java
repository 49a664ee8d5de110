/*
 * Declares the offline screen's binding contract: typed fields for its ad frame and list, plus the
 * vm and adapter variables that a subclass stores and binds. The getters only return the stored
 * fields, so they read null until the matching setter has run.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.evdavik.translator.adapter.LanguageAdapter;
import com.evdavik.translator.ui.offline.OfflineViewModel;

/**
 * Base for the offline models screen. It carries the vm and adapter variables and the adView and
 * recyclerView views.
 */
public abstract class OfflineFragmentBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public OfflineViewModel mVm;
    @Bindable
    public LanguageAdapter mAdapter;

    /**
     * Both views are assigned once here, so a subclass must pass them already mapped from the
     * layout.
     */
    public OfflineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable OfflineViewModel vm);

    public abstract void setAdapter(@Nullable LanguageAdapter adapter);

    @Nullable
    public OfflineViewModel getVm() {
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
