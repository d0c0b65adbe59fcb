/*
 * Binds the activity_guide layout. bind finds the banner ad view, the included toolbar at tb
 * (bound through PartToolbarBinding) and the two help texts, then wraps them together with the
 * root LinearLayout. inflate creates the tree first, and getRoot hands back the root.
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

import com.appodeal.ads.BannerView;
import com.torvetor.mine.craft.addon.R;

public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    public final BannerView appodealBannerView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PartToolbarBinding tb;
    @NonNull
    public final TextView tvHelpMapsText;
    @NonNull
    public final TextView tvHelpModsText;

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityGuideBinding(@NonNull LinearLayout linearLayout, @NonNull BannerView bannerView, @NonNull PartToolbarBinding partToolbarBinding, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.appodealBannerView = bannerView;
        this.tb = partToolbarBinding;
        this.tvHelpMapsText = textView;
        this.tvHelpModsText = textView2;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_guide, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View view) {
        int missingId;
        // Checks run banner, tb, tvHelpMapsText, tvHelpModsText, and the first missing one is the
        // one the exception names. For example, a layout lacking both help texts reports
        // tvHelpMapsText.
        BannerView bannerView = (BannerView) view.findViewById(R.id.appodealBannerView);
        if (bannerView != null) {
            View findViewById = view.findViewById(R.id.tb);
            if (findViewById != null) {
                // tb is bound with PartToolbarBinding rather than PartToolbarTitleBinding, so its
                // fields follow that toolbar layout.
                PartToolbarBinding bind = PartToolbarBinding.bind(findViewById);
                TextView textView = (TextView) view.findViewById(R.id.tvHelpMapsText);
                if (textView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.tvHelpModsText);
                    if (textView2 != null) {
                        // Throws ClassCastException if the root is not a LinearLayout.
                        return new ActivityGuideBinding((LinearLayout) view, bannerView, bind, textView, textView2);
                    }
                    missingId = R.id.tvHelpModsText;
                } else {
                    missingId = R.id.tvHelpMapsText;
                }
            } else {
                missingId = R.id.tb;
            }
        } else {
            missingId = R.id.appodealBannerView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
