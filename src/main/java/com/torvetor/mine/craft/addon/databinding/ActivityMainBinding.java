/*
 * Binds the activity_main layout. bind finds the banner ad view, the RecyclerView rv and the
 * included toolbar tb, binding tb through PartToolbarBinding. inflate creates the tree before
 * calling bind, and getRoot returns the root LinearLayout.
 */
package com.torvetor.mine.craft.addon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.appodeal.ads.BannerView;
import com.torvetor.mine.craft.addon.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final BannerView appodealBannerView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final PartToolbarBinding tb;

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityMainBinding(@NonNull LinearLayout linearLayout, @NonNull BannerView bannerView, @NonNull RecyclerView recyclerView, @NonNull PartToolbarBinding partToolbarBinding) {
        this.rootView = linearLayout;
        this.appodealBannerView = bannerView;
        this.rv = recyclerView;
        this.tb = partToolbarBinding;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached and attaches to viewGroup only when z is true, which then requires
        // viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        int missingId;
        // Checks run banner, rv, tb. The first null stops the chain, and its id becomes the
        // exception message.
        BannerView bannerView = (BannerView) view.findViewById(R.id.appodealBannerView);
        if (bannerView != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
            if (recyclerView != null) {
                View findViewById = view.findViewById(R.id.tb);
                if (findViewById != null) {
                    // tb is bound only after all three lookups pass, and the root cast requires a
                    // LinearLayout.
                    return new ActivityMainBinding((LinearLayout) view, bannerView, recyclerView, PartToolbarBinding.bind(findViewById));
                }
                missingId = R.id.tb;
            } else {
                missingId = R.id.rv;
            }
        } else {
            missingId = R.id.appodealBannerView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
