/*
 * Wraps a NestedScrollView root for view binding; the constructor is private, so only code inside
 * this class can create an instance.
 */
package com.evdavik.translator.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private NavHeaderMainBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
