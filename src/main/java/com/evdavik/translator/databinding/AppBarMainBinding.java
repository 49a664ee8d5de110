package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.all.language.translator.app.free.voice.translation.R;

/**
 * View binding for the app bar layout. The root must be a CoordinatorLayout, or the cast in bind
 * fails.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentMainBinding content;

  @NonNull
  public final Toolbar toolbar;

  public AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ContentMainBinding content,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each missing child view ends in the exception below with that view's resource name.
    int id;
    missingId: {
      id = R.id.content_main;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Content is bound before the toolbar lookup, so a missing host fragment view throws from
      // there first.
      ContentMainBinding binding_content = ContentMainBinding.bind(content);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_content, toolbar);
    }
    // id still holds the last id looked up when the block is left, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
