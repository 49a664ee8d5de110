package com.evdavik.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list header row. titleText shows mTitle after the next bind pass.
 */
public abstract class HeaderRowBinding extends ViewDataBinding {
  @Bindable
  public String mTitle;

  @NonNull
  public final TextView titleText;

  public HeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
