/*
 * Binds the activity_mod_guide layout. bind finds the banner ad view, the button btn, the included
 * toolbar tb (bound through PartToolbarTitleBinding), the tvAttSubtitle text and the two help
 * texts, then wraps them together with the root LinearLayout. inflate creates the tree and passes
 * it to bind, and getRoot returns the root.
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

/**
 * Several ids here also appear in other bindings (tb, tvAttSubtitle, tvHelpMapsText,
 * tvHelpModsText). findViewById searches only inside the root each binding is given, so the same
 * id in another layout does not clash.
 */
public final class ActivityModGuideBinding implements ViewBinding {
    @NonNull
    public final BannerView appodealBannerView;
    @NonNull
    public final TextView btn;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PartToolbarTitleBinding tb;
    @NonNull
    public final TextView tvAttSubtitle;
    @NonNull
    public final TextView tvHelpMapsText;
    @NonNull
    public final TextView tvHelpModsText;

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityModGuideBinding(@NonNull LinearLayout linearLayout, @NonNull BannerView bannerView, @NonNull TextView textView, @NonNull PartToolbarTitleBinding partToolbarTitleBinding, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.appodealBannerView = bannerView;
        this.btn = textView;
        this.tb = partToolbarTitleBinding;
        this.tvAttSubtitle = textView2;
        this.tvHelpMapsText = textView3;
        this.tvHelpModsText = textView4;
    }

    @NonNull
    public static ActivityModGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityModGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached and adds to viewGroup only when z is true, so a true z needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_mod_guide, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityModGuideBinding bind(@NonNull View view) {
        int missingId;
        // Checks run banner, btn, tb, tvAttSubtitle, tvHelpMapsText, tvHelpModsText. The first
        // missing one ends the chain and is named in the exception.
        BannerView bannerView = (BannerView) view.findViewById(R.id.appodealBannerView);
        if (bannerView != null) {
            TextView textView = (TextView) view.findViewById(R.id.btn);
            if (textView != null) {
                View findViewById = view.findViewById(R.id.tb);
                if (findViewById != null) {
                    // The nested toolbar is bound before the three text views are looked up, so a
                    // failure inside PartToolbarTitleBinding.bind comes first.
                    PartToolbarTitleBinding bind = PartToolbarTitleBinding.bind(findViewById);
                    TextView textView2 = (TextView) view.findViewById(R.id.tvAttSubtitle);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) view.findViewById(R.id.tvHelpMapsText);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) view.findViewById(R.id.tvHelpModsText);
                            if (textView4 != null) {
                                // The root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return new ActivityModGuideBinding((LinearLayout) view, bannerView, textView, bind, textView2, textView3, textView4);
                            }
                            missingId = R.id.tvHelpModsText;
                        } else {
                            missingId = R.id.tvHelpMapsText;
                        }
                    } else {
                        missingId = R.id.tvAttSubtitle;
                    }
                } else {
                    missingId = R.id.tb;
                }
            } else {
                missingId = R.id.btn;
            }
        } else {
            missingId = R.id.appodealBannerView;
        }
        // getResourceName turns the missing id into its package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
