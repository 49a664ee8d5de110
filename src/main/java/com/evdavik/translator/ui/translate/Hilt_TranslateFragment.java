/*
 * Base for TranslateFragment, a data-binding screen, that attaches it to a per-fragment Hilt
 * component. The first attach wraps the host context and injects the fragment exactly once. The
 * wrapped context is returned by getContext and used by the layout inflater, so bound views and
 * view models resolve dependencies from this fragment's component. The component manager is built
 * lazily under a lock.
 */
package com.evdavik.translator.ui.translate;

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
 * T is the binding type that BindingFragment inflates from the layout ID given to the constructor.
 */
public abstract class Hilt_TranslateFragment<T extends ViewDataBinding> extends BindingFragment<T> implements
    GeneratedComponentManagerHolder {
  /**
   * Null until first needed while a host context exists. After that it is reused, and it is never
   * cleared here.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so that a thread skipping the lock still sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injectIfNeeded. It is flipped before the inject call, so a second attach skips
   * injection.
   */
  public boolean injected = false;

  /**
   * @param layoutResId Layout resource ID to be inflated.
   */
  public Hilt_TranslateFragment(int layoutResId) {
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
        // This second check stops two threads that both passed the first check from each building
        // a manager.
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
    // Fails with IllegalStateException if the existing wrapper belongs to a different activity
    // than the one now attaching.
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
    // Inflated views receive a context that carries this fragment, which lets them find its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host and no wrapper yet. Otherwise it returns the single
    // wrapper, creating it on first use.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The component is cast to this fragment's entry point and injects the concrete
      // TranslateFragment.
      injected = true;
      ((TranslateFragment_GeneratedInjector) generatedComponent()).injectTranslateFragment((TranslateFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt-aware factory builds injected view models and delegates the rest to the framework
    // default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
