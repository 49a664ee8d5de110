/*
 * Base for WebFragment that connects it to a dedicated Hilt fragment component. Attaching wraps
 * the host context and triggers a single injection through the lazily built component manager. The
 * same wrapper backs getContext and the layout inflater, so views and view models on this screen
 * resolve their dependencies from that component.
 */
package com.evdavik.translator.ui.web;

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

/**
 * T is the data-binding type that BindingFragment binds to the inflated layout.
 */
public abstract class Hilt_WebFragment<T extends ViewDataBinding> extends BindingFragment<T> implements
    GeneratedComponentManagerHolder {
  /**
   * Created lazily from the host context and kept from then on. It is not reset on detach in this
   * class.
   */
  public ContextWrapper componentContext;

  /**
   * Holds at most one manager. The volatile field pairs with componentLock for double-checked
   * creation.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped to true before the inject call, so reattaching does not repeat injection.
   */
  public boolean injected = false;

  /**
   * @param layoutResId Layout resource ID to be inflated.
   */
  public Hilt_WebFragment(int layoutResId) {
    super(layoutResId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Without this check inside the lock, two racing threads could each create a manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if a previous attach wrapped a different activity, which
    // happens when the fragment is retained across activities.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    ensureContextWrapper();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context that can find its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Gives null only before any host has been seen. After the first wrap the wrapper is always
    // returned.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Casts the component to WebFragment's entry point and injects the concrete WebFragment.
      injected = true;
      ((WebFragment_GeneratedInjector) generatedComponent()).injectWebFragment((WebFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework default factory so that Hilt view models can also be created.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
