/*
 * Inflates the offline banner layout and exposes its root, icon, texts and call-to-action button
 * as typed fields. inflate checks each required child in turn and throws on the first one that is
 * absent, naming that view's resource. rootLayout needs no lookup because it is the root itself.
 */
package com.evdavik.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.all.language.translator.app.free.voice.translation.R;

/**
 * View binding for the house ad banner shown when no native ad loads.
 */
public final class OfflineAdBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button callToAction;

  @NonNull
  public final TextView headline;

  /**
   * Same object as rootView, exposed as a public field because rootView is private.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private OfflineAdBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView bodyText, @NonNull Button callToAction, @NonNull TextView headline,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.bodyText = bodyText;
    this.callToAction = callToAction;
    this.headline = headline;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not turned into layout params;
    // whoever adds the view supplies them.
    View rootView = inflater.inflate(R.layout.offline_ad_banner, null, false);
    int id;
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.callToAction;
      // findChildViewById is generic, so a view of another type under this id fails only at this
      // assignment, with a ClassCastException.
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's root must be a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new OfflineAdBannerBinding((LinearLayout) rootView, appIcon, bodyText, callToAction,
          headline, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
