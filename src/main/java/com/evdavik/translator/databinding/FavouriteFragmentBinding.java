package com.evdavik.translator.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the favourites list. emptyView is a nested binding with its own pending state.
 */
public abstract class FavouriteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * emptyView precedes contentFrame in the arguments, the reverse of the field order.
   */
  public FavouriteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, EmptyViewBinding emptyView, FrameLayout contentFrame,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.emptyView = emptyView;
    this.contentFrame = contentFrame;
    this.recyclerView = recyclerView;
  }
}
