/*
 * Binds the views of the activity_mod_load layout into typed fields. inflate builds the view tree
 * and hands its root to bind. bind finds each required child by id and constructs the holder, or
 * throws naming the first missing id. The root must be a ConstraintLayout, which also fills cl.
 * The tb child is wrapped in its own PartToolbarTitleBinding, so its toolbar views come from one
 * nested lookup.
 */
package com.torvetor.mine.craft.addon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appodeal.ads.BannerView;
import com.torvetor.mine.craft.addon.R;

public final class ActivityModLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PartToolbarTitleBinding tb;

  @NonNull
  public final TextView tvAttSubtitle;

  private ActivityModLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull TextView btn,
      @NonNull ConstraintLayout cl, @NonNull TextView description, @NonNull ImageView image,
      @NonNull PartToolbarTitleBinding tb, @NonNull TextView tvAttSubtitle) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.btn = btn;
    this.cl = cl;
    this.description = description;
    this.image = image;
    this.tb = tb;
    this.tvAttSubtitle = tvAttSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters. Attaching
    // is done here instead, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mod_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appodealBannerView;
      BannerView appodealBannerView = rootView.findViewById(id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // cl is the root itself, not a looked-up child, so it and getRoot return the same object. A
      // root of another type fails here with ClassCastException.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tb;
      View tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included view and throws from there if one
      // of its children is missing.
      PartToolbarTitleBinding binding_tb = PartToolbarTitleBinding.bind(tb);

      id = R.id.tvAttSubtitle;
      TextView tvAttSubtitle = rootView.findViewById(id);
      if (tvAttSubtitle == null) {
        break missingId;
      }

      return new ActivityModLoadBinding((ConstraintLayout) rootView, appodealBannerView, btn, cl,
          description, image, binding_tb, tvAttSubtitle);
    }
    // After a break, id still holds the lookup that failed. If btn is missing, getResourceName
    // gives its qualified name, the package followed by ":id/btn", and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
