/*
 * Binds the activity_age layout to typed fields. inflate builds the view tree, and bind looks up
 * the day, month and year EditTexts and the btnDone and tvPp TextViews, then keeps the root as a
 * LinearLayout. getRoot returns that root so it can be set as content or added to a parent.
 */
package com.torvetor.mine.craft.addon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvetor.mine.craft.addon.R;

public final class ActivityAgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnDone;
    @NonNull
    public final EditText tvDay;
    @NonNull
    public final EditText tvMonth;
    @NonNull
    public final TextView tvPp;
    @NonNull
    public final EditText tvYear;

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityAgeBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull EditText editText, @NonNull EditText editText2, @NonNull TextView textView2, @NonNull EditText editText3) {
        this.rootView = linearLayout;
        this.btnDone = textView;
        this.tvDay = editText;
        this.tvMonth = editText2;
        this.tvPp = textView2;
        this.tvYear = editText3;
    }

    @NonNull
    public static ActivityAgeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAgeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_age, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAgeBinding bind(@NonNull View view) {
        // Holds the id of the first lookup that came back null, so the exception names that one
        // view.
        int missingId;
        // Lookups run in a fixed order (btnDone, tvDay, tvMonth, tvPp, tvYear) and stop at the
        // first missing view. If tvDay and tvYear are both absent, only tvDay is reported.
        TextView textView = (TextView) view.findViewById(R.id.btnDone);
        if (textView != null) {
            EditText editText = (EditText) view.findViewById(R.id.tvDay);
            if (editText != null) {
                EditText editText2 = (EditText) view.findViewById(R.id.tvMonth);
                if (editText2 != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.tvPp);
                    if (textView2 != null) {
                        EditText editText3 = (EditText) view.findViewById(R.id.tvYear);
                        if (editText3 != null) {
                            // The root view must itself be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new ActivityAgeBinding((LinearLayout) view, textView, editText, editText2, textView2, editText3);
                        }
                        missingId = R.id.tvYear;
                    } else {
                        missingId = R.id.tvPp;
                    }
                } else {
                    missingId = R.id.tvMonth;
                }
            } else {
                missingId = R.id.tvDay;
            }
        } else {
            missingId = R.id.btnDone;
        }
        // getResourceName gives the missing id in its full package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
