/*
 * Base for the language fragment that ties it to Hilt's fragment component. Attaching wraps the
 * host context once in a FragmentComponentManager context wrapper and then injects the fragment's
 * fields one time through a component manager that is built lazily under a lock. The same wrapper
 * is returned from getContext and backs the layout inflater, and view models are resolved through
 * Hilt's default factory. Both onAttach overloads call initializeContext first and inject second.
 */
package com.evdavik.translator.ui.language;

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

public abstract class Hilt_LanguageFragment<T extends ViewDataBinding> extends BindingFragment<T>
    implements GeneratedComponentManagerHolder {
  /**
   * Assigned once by initializeContext and kept for the fragment's lifetime, so later lookups
   * reuse the same wrapper.
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Makes inject run its body once, however many attach callbacks arrive.
   */
  public boolean injected = false;

  public Hilt_LanguageFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: after the first build, the volatile read avoids the lock, and the
    // inner check stops two racing threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Returns null only while nothing is attached and no wrapper exists yet. After that it keeps
    // returning the wrapper.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the framework default factory to Hilt, which returns the factory this fragment uses
    // for view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt on the component-aware wrapper, so inflated views see that context.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(
            inflater, this));
  }

  public final void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    if (!injected) {
      // Set before the component call, so reentering inject does not inject again.
      injected = true;
      ((LanguageFragment_GeneratedInjector) generatedComponent()).injectLanguageFragment((LanguageFragment) this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach, when there is no wrapper yet. Otherwise
    // FragmentComponentManager.findActivity of the existing wrapper must be this exact activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // When both overloads fire for one attach, the second pass finds the wrapper present and
    // injected true, and changes nothing.
    initializeContext();
    inject();
  }

}
