/*
 * Base for the history fragment that hooks it into Hilt's fragment component. On attach, it wraps
 * the host context once in a FragmentComponentManager context wrapper and then injects the
 * fragment's fields a single time through the component. The component manager is created lazily
 * under a lock. getContext and the layout inflater both hand out the wrapped context, and view
 * models come through Hilt's default factory. Each onAttach overload calls initializeContext
 * before inject.
 */
package com.evdavik.translator.ui.history;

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

public abstract class Hilt_HistoryFragment<T extends ViewDataBinding> extends BindingFragment<T>
    implements GeneratedComponentManagerHolder {
  /**
   * Set once by initializeContext and never cleared, so the first wrapper built is the one handed
   * out from then on.
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject so that repeated attach callbacks inject the fields only once.
   */
  public boolean injected = false;

  public Hilt_HistoryFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under componentLock keeps two threads from each building one.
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
    // Null only before the first attach, when there is neither a host context nor a wrapper. Once
    // a wrapper exists it is returned even if the host context is gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the framework's default factory to Hilt, which returns the factory used for this
    // fragment's view models.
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
    // Views inflated by this fragment get the component-aware wrapper rather than the plain
    // inflater context.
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
      // The flag is set before the injection call, so a nested call to inject returns at once.
      injected = true;
      ((HistoryFragment_GeneratedInjector) generatedComponent()).injectHistoryFragment((HistoryFragment) this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when there is no wrapper yet. After that,
    // FragmentComponentManager.findActivity of the existing wrapper must be this same activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // Both overloads can run for one attach. The second run does nothing, because the wrapper
    // already exists and injected is true.
    initializeContext();
    inject();
  }

}
