package com.evdavik.translator.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the history list: an ad frame, a content frame, a nested empty view and a list.
 */
public abstract class HistoryFragmentBinding extends ViewDataBinding {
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
  public HistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, EmptyViewBinding emptyView, FrameLayout contentFrame,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.emptyView = emptyView;
    this.contentFrame = contentFrame;
    this.recyclerView = recyclerView;
  }
}
