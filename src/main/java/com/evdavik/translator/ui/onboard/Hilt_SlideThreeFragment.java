/*
 * Attaches SlideThreeFragment to Hilt's fragment component. On attach it creates a single wrapped
 * context and then injects the fragment's fields once through
 * SlideThreeFragment_GeneratedInjector. The component manager is made lazily and backs
 * generatedComponent. getContext, the layout inflater and the default view model factory are each
 * routed through the wrapper or Hilt.
 */
package com.evdavik.translator.ui.onboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.skydoves.bindables.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SlideThreeFragment<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so componentManager's unlocked first check sees a completely built manager; the
     * locked recheck lets only one thread create it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public Hilt_SlideThreeFragment(int layoutId) {
        super(layoutId);
    }

    public final void initContextWrapper() {
        // Calls super.getContext() because this.getContext() would lead back into this method; the
        // wrapper is made once and kept.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach; once the wrapper exists it is returned even if the
        // host context is no longer there.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to an activity other than the one the current wrapper was built from,
        // since fields injected only once would still reflect the earlier one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters for this fragment's views also carry a fragment-aware wrapper, so inflated
        // views can reach the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Both onAttach overloads call this, so the flag is set before injecting to allow one
            // pass only; the cast demands that this object is a SlideThreeFragment.
            injected = true;
            ((SlideThreeFragment_GeneratedInjector) generatedComponent()).injectSlideThreeFragment(
                    (SlideThreeFragment) this);
        }
    }
}
