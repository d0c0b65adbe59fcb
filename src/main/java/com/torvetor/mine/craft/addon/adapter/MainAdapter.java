/*
 * Feeds a RecyclerView with cards for Mod entries loaded from DataPreferences. The constructor
 * takes a snapshot of the list. onCreateViewHolder inflates item_mod and binds it through
 * ItemModBinding, and onBindViewHolder loads the thumbnail with Glide, sets the title and adjusts
 * the card's margins by position. The adapter is itself the click listener for every card: each
 * card carries its mod id as a view tag, and onClick reads that tag back and forwards it to the
 * OnItemSelectedListener given at construction.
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
import com.torvetor.mine.craft.addon.databinding.ItemModBinding;
import com.torvetor.mine.craft.addon.model.Mod;
import com.torvetor.mine.craft.addon.preferences.DataPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the Activity for inflation, dimension lookup and Glide. getItemCount always reports the
 * size of whatever list mMods currently holds.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ModViewHolder> implements OnClickListener {
    private Activity mContext;
    private OnItemSelectedListener mOnItemSelectedListener;
    protected List<Mod> mMods;

    public class ModViewHolder extends RecyclerView.ViewHolder {
        public ItemModBinding item;

        public ModViewHolder(View view) {
            super(view);
            this.item = ItemModBinding.bind(view);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int modId);
    }

    public MainAdapter(Activity activity, OnItemSelectedListener onItemSelectedListener) {
        this.mContext = activity;
        this.mOnItemSelectedListener = onItemSelectedListener;
        // Copies the stored list into a new ArrayList, so later changes to mMods do not alter the
        // list returned by DataPreferences.
        this.mMods = new ArrayList<>(DataPreferences.getData(this.mContext).getData());
    }

    @NonNull
    public ModViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ModViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_mod, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull ModViewHolder modViewHolder, int position) {
        // Every margin is set in both branches because view holders are recycled; otherwise a card
        // that once sat at position 0 would keep its large top margin at a later position.
        int margin = this.mContext.getResources().getDimensionPixelSize(R.dimen.item_mod_margin);
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) modViewHolder.item.ll.getLayoutParams();
        // Positions 0 and 1 get four times the base margin on top. Even positions get a doubled
        // left margin and odd positions a doubled right margin. With a base of 8 px, position 0
        // gets top 32 and left 16, and position 3 gets top 0 and right 16.
        if (position == 0 || position == 1) {
            marginLayoutParams.topMargin = margin * 4;
        } else {
            marginLayoutParams.topMargin = 0;
        }
        // The last two positions get one base margin at the bottom. With a single item, position 0
        // is both first and last, so it gets both the top and the bottom margin.
        if (position == this.mMods.size() - 1 || position == this.mMods.size() - 2) {
            marginLayoutParams.bottomMargin = margin;
        } else {
            marginLayoutParams.bottomMargin = 0;
        }
        if (position % 2 == 0) {
            marginLayoutParams.leftMargin = margin * 2;
            marginLayoutParams.rightMargin = 0;
        } else {
            marginLayoutParams.rightMargin = margin * 2;
            marginLayoutParams.leftMargin = 0;
        }
        Mod mod = this.mMods.get(position);
        Glide.with(this.mContext).load(mod.getThumbnail().getUrl()).into(modViewHolder.item.image);
        modViewHolder.item.name.setText(mod.getTitle());
        // The id travels on the card's tag so that one listener can serve every row; onClick casts
        // it back to Integer.
        modViewHolder.item.ll.setTag(mod.getId());
        modViewHolder.item.ll.setOnClickListener(this);
    }

    public int getItemCount() {
        return this.mMods.size();
    }

    public void onClick(View view) {
        // If no listener was given, the click is read but not passed on.
        int modId = (Integer) view.getTag();
        if (this.mOnItemSelectedListener != null) {
            this.mOnItemSelectedListener.onItemSelected(modId);
        }
    }
}
