/*
 * Lists the more-apps entries from the stored config in a RecyclerView. Each row shows an icon
 * loaded by Glide and carries its bundle string as a tag. Clicks come back through the adapter's
 * own onClick, which hands that string to the OnItemSelectedListener. The list reference is taken
 * once in the constructor, and both getItemCount and binding read that same list.
 */
package com.torvetor.mine.craft.addon.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.databinding.ItemMoreBinding;
import com.torvetor.mine.craft.addon.model.MoreApp;
import com.torvetor.mine.craft.addon.preferences.DataPreferences;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MoreViewHolder> implements OnClickListener {
    private Activity mContext;
    private OnItemSelectedListener mOnItemSelectedListener;
    private List<MoreApp> mMoreApps;

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public ItemMoreBinding item;

        public MoreViewHolder(View view) {
            super(view);
            this.item = ItemMoreBinding.bind(view);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String packageName);
    }

    public MoreAdapter(Activity activity, OnItemSelectedListener onItemSelectedListener) {
        this.mContext = activity;
        this.mOnItemSelectedListener = onItemSelectedListener;
        // Keeps the list returned by the config as it is, with no copy made here.
        this.mMoreApps = DataPreferences.getData(activity).getConfig().getMoreApps();
    }

    @NonNull
    public MoreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new MoreViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_more, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull MoreViewHolder moreViewHolder, int position) {
        MoreApp moreApp = this.mMoreApps.get(position);
        Glide.with(this.mContext).load(moreApp.getIcon()).into(moreViewHolder.item.iv);
        moreViewHolder.item.ll.setTag(moreApp.getBundle());
        moreViewHolder.item.ll.setOnClickListener(this);
        // Positions 0 and 1 get the full margin on the left and all others half; the last two get
        // the full margin on the right and all others half. With a base of 10 px, position 0 gets
        // left 10 and right 5, and a middle item gets 5 and 5. Integer division rounds down, so a
        // base of 9 gives half margins of 4.
        int margin = this.mContext.getResources().getDimensionPixelSize(R.dimen.item_more_margin);
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) moreViewHolder.item.ll.getLayoutParams();
        if (position == 0 || position == 1) {
            marginLayoutParams.leftMargin = margin;
        } else {
            marginLayoutParams.leftMargin = margin / 2;
        }
        // With two items or fewer, every position falls in both groups and gets the full margin on
        // both sides.
        if (position == this.mMoreApps.size() - 1 || position == this.mMoreApps.size() - 2) {
            marginLayoutParams.rightMargin = margin;
        } else {
            marginLayoutParams.rightMargin = margin / 2;
        }
    }

    public int getItemCount() {
        return this.mMoreApps.size();
    }

    public void onClick(View view) {
        // The tag set in onBindViewHolder is the bundle string, which is passed on as the package
        // name; a null listener drops the click.
        String packageName = (String) view.getTag();
        if (this.mOnItemSelectedListener != null) {
            this.mOnItemSelectedListener.onItemSelected(packageName);
        }
    }
}
