package com.evdavik.translator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for the about screen. Every exposed view is non-null and fixed once the binding is
 * constructed.
 */
public abstract class AboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView versionText;

  /**
   * cardHeader, imageView and txt1 are accepted but not stored, so callers cannot reach them
   * through this binding. Argument order must match the subclass call.
   */
  public AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, LinearLayout cardHeader, MaterialCardView cardView, ImageView imageView,
      TextView txt1, TextView copyrightText, TextView disclaimerText, TextView privacyText,
      TextView termsText, TextView updateText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.cardView = cardView;
    this.copyrightText = copyrightText;
    this.disclaimerText = disclaimerText;
    this.privacyText = privacyText;
    this.termsText = termsText;
    this.updateText = updateText;
    this.versionText = versionText;
  }
}
