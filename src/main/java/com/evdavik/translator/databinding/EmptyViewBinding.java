package com.evdavik.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the empty-state layout, nested as emptyView in the favourite, history and
 * notification screens.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  /**
   * Holds the last value passed to setScreen. Subclasses decide how it reaches the views.
   */
  @Bindable
  public String mScreen;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * imageView is accepted but not kept as a field.
   */
  public EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, ConstraintLayout rootLayout, ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  public abstract void setScreen(@Nullable String screen);
}
