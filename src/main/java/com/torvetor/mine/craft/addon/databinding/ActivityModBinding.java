/*
 * Binds the activity_mod layout. bind finds the banner ad view, btnDownload, description, image
 * and the included toolbar at tb, which it binds through PartToolbarTitleBinding, and keeps the
 * root ConstraintLayout. The root is exposed twice: through getRoot and through the public field
 * cl.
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

public final class ActivityModBinding implements ViewBinding {
    @NonNull
    public final BannerView appodealBannerView;
    @NonNull
    public final TextView btnDownload;
    /**
     * cl is the same object as rootView, because bind casts the same root view once for each.
     */
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView image;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final PartToolbarTitleBinding tb;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityModBinding(@NonNull ConstraintLayout constraintLayout, @NonNull BannerView bannerView, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull PartToolbarTitleBinding partToolbarTitleBinding) {
        this.rootView = constraintLayout;
        this.appodealBannerView = bannerView;
        this.btnDownload = textView;
        this.cl = constraintLayout2;
        this.description = textView2;
        this.image = imageView;
        this.tb = partToolbarTitleBinding;
    }

    @NonNull
    public static ActivityModBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityModBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false and adds the view to viewGroup only when z is true; a
        // true z needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_mod, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityModBinding bind(@NonNull View view) {
        int missingId;
        // Checks run banner, btnDownload, description, image, tb. The root needs no lookup, so cl
        // can never be the reported missing view.
        BannerView bannerView = (BannerView) view.findViewById(R.id.appodealBannerView);
        if (bannerView != null) {
            TextView textView = (TextView) view.findViewById(R.id.btnDownload);
            if (textView != null) {
                // The root is cast here before the remaining checks, so a root that is not a
                // ConstraintLayout throws ClassCastException even when later views are also
                // missing.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                TextView textView2 = (TextView) view.findViewById(R.id.description);
                if (textView2 != null) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.image);
                    if (imageView != null) {
                        View findViewById = view.findViewById(R.id.tb);
                        if (findViewById != null) {
                            return new ActivityModBinding((ConstraintLayout) view, bannerView, textView, constraintLayout, textView2, imageView, PartToolbarTitleBinding.bind(findViewById));
                        }
                        missingId = R.id.tb;
                    } else {
                        missingId = R.id.image;
                    }
                } else {
                    missingId = R.id.description;
                }
            } else {
                missingId = R.id.btnDownload;
            }
        } else {
            missingId = R.id.appodealBannerView;
        }
        // The message gives the first missing view's full resource name, in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
