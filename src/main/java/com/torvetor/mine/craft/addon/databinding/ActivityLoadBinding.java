/*
 * Wraps the activity_load layout in a binding that holds only its root RelativeLayout; inflate
 * creates the view and bind wraps it.
 */
package com.torvetor.mine.craft.addon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvetor.mine.craft.addon.R;

public final class ActivityLoadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ActivityLoadBinding(@NonNull RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    @NonNull
    public static ActivityLoadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLoadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the view is added to viewGroup, which then must not be null; the
        // one-argument inflate returns the view detached.
        View inflate = layoutInflater.inflate(R.layout.activity_load, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityLoadBinding bind(@NonNull View view) {
        // No child views are looked up, so bind succeeds for any non-null view that is a
        // RelativeLayout. Any other view type makes the cast throw ClassCastException.
        if (view != null) {
            return new ActivityLoadBinding((RelativeLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
