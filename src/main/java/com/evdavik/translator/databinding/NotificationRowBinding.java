/*
 * Holds typed references to one notification row's views and the two bindable variables, model and
 * click listener, that a subclass binds. Callers assign both variables through the abstract
 * setters. getModel just returns whatever mModel holds, so it is null until a model is stored
 * there.
 */
package com.evdavik.translator.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evdavik.translator.adapter.NotificationAdapter;
import com.evdavik.translator.data.model.NotificationModel;

/**
 * Base binding for one notification row. The Impl binds mModel to the texts and sends row clicks
 * to mSetOnItemClickListener.
 */
public abstract class NotificationRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final CheckBox iconToggleButton;

  @NonNull
  public final View image;

  @NonNull
  public final TextView titleIconText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public NotificationModel mModel;

  @Bindable
  public NotificationAdapter.OnItemClickListener mSetOnItemClickListener;

  /**
   * The view arguments arrive in a different order from the field declarations; each one is
   * assigned by name, so the order here must match what subclasses pass.
   */
  public NotificationRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox iconToggleButton, View image, TextView bodyText, TextView titleIconText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.iconToggleButton = iconToggleButton;
    this.image = image;
    this.titleIconText = titleIconText;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable NotificationModel model);

  @Nullable
  public NotificationModel getModel() {
    return mModel;
  }

  public abstract void setOnItemClickListener(
      @Nullable NotificationAdapter.OnItemClickListener onItemClickListener);
}
