package com.evdavik.translator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for the gift dialog. rootFrame is the layout root.
 */
public abstract class GiftDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * cardView is accepted but not stored, so only the five fields above can be reached.
   */
  public GiftDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, ImageButton closeButton, MaterialCardView cardView, FrameLayout rootFrame,
      ImageView imageView, ConstraintLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.closeButton = closeButton;
    this.rootFrame = rootFrame;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
  }
}
