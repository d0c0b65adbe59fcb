/*
 * Binds the activity_finish layout. bind looks up the banner ad view, the main, more and rate
 * buttons, the description and image, the tvAttSubtitle text and the included toolbar at tb. It
 * binds tb in turn through PartToolbarTitleBinding, so the toolbar's own children are reached
 * through tb. inflate creates the tree and hands it to bind, and getRoot returns the root
 * LinearLayout.
 */
package com.torvetor.mine.craft.addon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appodeal.ads.BannerView;
import com.torvetor.mine.craft.addon.R;

/**
 * Every field is final and set once in the private constructor, so an instance exists only after
 * bind has found all eight children.
 */
public final class ActivityFinishBinding implements ViewBinding {
    @NonNull
    public final BannerView appodealBannerView;
    @NonNull
    public final TextView btnMain;
    @NonNull
    public final TextView btnMore;
    @NonNull
    public final TextView btnRate;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PartToolbarTitleBinding tb;
    @NonNull
    public final TextView tvAttSubtitle;

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityFinishBinding(@NonNull LinearLayout linearLayout, @NonNull BannerView bannerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView, @NonNull PartToolbarTitleBinding partToolbarTitleBinding, @NonNull TextView textView5) {
        this.rootView = linearLayout;
        this.appodealBannerView = bannerView;
        this.btnMain = textView;
        this.btnMore = textView2;
        this.btnRate = textView3;
        this.description = textView4;
        this.image = imageView;
        this.tb = partToolbarTitleBinding;
        this.tvAttSubtitle = textView5;
    }

    @NonNull
    public static ActivityFinishBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityFinishBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false. When z is true the view is added to viewGroup here,
        // and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_finish, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityFinishBinding bind(@NonNull View view) {
        int missingId;
        // Checks run banner, btnMain, btnMore, btnRate, description, image, tb, tvAttSubtitle. The
        // first null ends the chain, and its id is the one reported.
        BannerView bannerView = (BannerView) view.findViewById(R.id.appodealBannerView);
        if (bannerView != null) {
            TextView textView = (TextView) view.findViewById(R.id.btnMain);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.btnMore);
                if (textView2 != null) {
                    TextView textView3 = (TextView) view.findViewById(R.id.btnRate);
                    if (textView3 != null) {
                        TextView textView4 = (TextView) view.findViewById(R.id.description);
                        if (textView4 != null) {
                            ImageView imageView = (ImageView) view.findViewById(R.id.image);
                            if (imageView != null) {
                                View findViewById = view.findViewById(R.id.tb);
                                if (findViewById != null) {
                                    // Any failure inside PartToolbarTitleBinding.bind surfaces
                                    // before tvAttSubtitle is looked up, because the nested
                                    // toolbar is bound first.
                                    PartToolbarTitleBinding bind = PartToolbarTitleBinding.bind(findViewById);
                                    TextView textView5 = (TextView) view.findViewById(R.id.tvAttSubtitle);
                                    if (textView5 != null) {
                                        // The root must be a LinearLayout; any other type fails
                                        // this cast.
                                        return new ActivityFinishBinding((LinearLayout) view, bannerView, textView, textView2, textView3, textView4, imageView, bind, textView5);
                                    }
                                    missingId = R.id.tvAttSubtitle;
                                } else {
                                    missingId = R.id.tb;
                                }
                            } else {
                                missingId = R.id.image;
                            }
                        } else {
                            missingId = R.id.description;
                        }
                    } else {
                        missingId = R.id.btnRate;
                    }
                } else {
                    missingId = R.id.btnMore;
                }
            } else {
                missingId = R.id.btnMain;
            }
        } else {
            missingId = R.id.appodealBannerView;
        }
        // The message names the missing view by its full resource name, in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
