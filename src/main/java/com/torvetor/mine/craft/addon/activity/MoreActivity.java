/*
 * Lists other apps in a horizontally scrolling grid of two rows and opens the store page of the
 * one the user taps. MoreAdapter reports taps through OnItemSelectedListener, implemented here,
 * and passes the app's package name. That name is also appended to the analytics event name.
 */
package com.torvetor.mine.craft.addon.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvetor.mine.craft.addon.adapter.MoreAdapter;
import com.torvetor.mine.craft.addon.databinding.ActivityMoreBinding;
import com.torvetor.mine.craft.addon.enums.ToolbarState;
import com.torvetor.mine.craft.addon.helper.IntentHelper;

public class MoreActivity extends BaseActivity implements MoreAdapter.OnItemSelectedListener {
    private ActivityMoreBinding binding;
    private MoreAdapter moreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //init
        initToolbar(binding.tb, ToolbarState.MORE);
        initRv();
        //metrica
        initAppmetrica();
        sendMetrica("MoreActivity");
        //ads
        initAds();
        initInterstitial();
    }

    private void initRv() {
        // A span count of 2 with HORIZONTAL orientation gives two rows that scroll sideways.
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        moreAdapter = new MoreAdapter(this, this);
        binding.rv.setAdapter(moreAdapter);
    }

    @Override
    public void onItemSelected(String packageName) {
        sendMetrica("MoreActivity:Click:"+packageName);
        IntentHelper.startGp(this, packageName);
    }
}
