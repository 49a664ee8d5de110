/*
 * Inflates the notification layout and returns typed references to its root and three text views.
 * inflate looks the children up one by one. As soon as one is missing, it leaves the labelled
 * block and throws with that view's resource name; a binding is built only when all three are
 * found.
 */
package com.evdavik.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.all.language.translator.app.free.voice.translation.R;

/**
 * View binding for the bottom sheet that shows one notification.
 */
public final class NotificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private NotificationViewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBody,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtBody = txtBody;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes and
    // no parent layout params are applied.
    View rootView = inflater.inflate(R.layout.notification_view, null, false);
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new NotificationViewBinding((LinearLayout) rootView, txtBody, txtTime, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
