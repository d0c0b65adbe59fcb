/*
 * Binds the part_toolbar layout, a LinearLayout holding three parallel entries named Apps, Guide
 * and More, each with a LinearLayout, a TextView and a plain View. bind looks up all nine ids in a
 * fixed order and builds the holder only when every one is found, so the first absent id is the
 * one reported. ActivityMoreBinding calls bind on its included toolbar view, so a failure here
 * propagates out of its bind as well.
 */
package com.torvetor.mine.craft.addon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvetor.mine.craft.addon.R;

public final class PartToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnApps;

  @NonNull
  public final LinearLayout btnGuide;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final TextView tvApps;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View vApps;

  @NonNull
  public final View vGuide;

  @NonNull
  public final View vMore;

  private PartToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnApps,
      @NonNull LinearLayout btnGuide, @NonNull LinearLayout btnMore, @NonNull TextView tvApps,
      @NonNull TextView tvGuide, @NonNull TextView tvMore, @NonNull View vApps,
      @NonNull View vGuide, @NonNull View vMore) {
    this.rootView = rootView;
    this.btnApps = btnApps;
    this.btnGuide = btnGuide;
    this.btnMore = btnMore;
    this.tvApps = tvApps;
    this.tvGuide = tvGuide;
    this.tvMore = tvMore;
    this.vApps = vApps;
    this.vGuide = vGuide;
    this.vMore = vMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call fails at addView. Otherwise the parent
    // only lends its layout parameters.
    View root = inflater.inflate(R.layout.part_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order: the three LinearLayouts, then the labels, then the plain
      // views. If btnMore and tvApps were both missing, only btnMore would be named in the
      // exception.
      id = R.id.btnApps;
      LinearLayout btnApps = rootView.findViewById(id);
      if (btnApps == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      LinearLayout btnGuide = rootView.findViewById(id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btnMore;
      LinearLayout btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.tvApps;
      TextView tvApps = rootView.findViewById(id);
      if (tvApps == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // vApps, vGuide and vMore are typed as View, so any widget with these ids passes. Only their
      // presence is checked, not their kind.
      id = R.id.vApps;
      View vApps = rootView.findViewById(id);
      if (vApps == null) {
        break missingId;
      }

      id = R.id.vGuide;
      View vGuide = rootView.findViewById(id);
      if (vGuide == null) {
        break missingId;
      }

      id = R.id.vMore;
      View vMore = rootView.findViewById(id);
      if (vMore == null) {
        break missingId;
      }

      // The root is cast only after all nine ids resolve. A root that is not a LinearLayout yields
      // ClassCastException.
      return new PartToolbarBinding((LinearLayout) rootView, btnApps, btnGuide, btnMore, tvApps,
          tvGuide, tvMore, vApps, vGuide, vMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
