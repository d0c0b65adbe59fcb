/*
 * Lists mods in a two-column grid; when one is picked, it saves the id and opens ModActivity,
 * possibly after an interstitial under the placement next. MainActivity is not finished when
 * ModActivity opens, so it stays in the back stack.
 */
package com.torvetor.mine.craft.addon.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvetor.mine.craft.addon.adapter.MainAdapter;
import com.torvetor.mine.craft.addon.databinding.ActivityMainBinding;
import com.torvetor.mine.craft.addon.enums.ToolbarState;
import com.torvetor.mine.craft.addon.preferences.ThisModIdPreferences;

public class MainActivity extends BaseActivity implements MainAdapter.OnItemSelectedListener {
    private ActivityMainBinding binding;
    private MainAdapter mainAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Toolbar
        initToolbar(binding.tb, ToolbarState.MAIN);
        //AMM
        initAppmetrica(); sendMetrica("MainActivity");
        initAds(); initInterstitial(); showBanner();
    }

    private void initRv() {
        binding.rv.setLayoutManager(new GridLayoutManager(this,2));
        mainAdapter = new MainAdapter(this, this);
        binding.rv.setAdapter(mainAdapter);
    }

    @Override
    protected void onResume() {
        // A new adapter is built on every resume, so the grid is rebuilt each time the screen
        // comes back.
        super.onResume();
        //Init RV
        initRv();
        //AMM
        resumeBanner();
    }

    @Override
    public void onItemSelected(int modId) {
        // The id is saved before navigating because getThisMod in later screens reads it back from
        // ThisModIdPreferences.
        sendMetrica("MainActivity:ModClick:"+modId);
        //Save mod id
        ThisModIdPreferences.setThisModId(this, modId);
        //Start mod activity
        nextAds();
    }


    private void nextAds(){
        if(isInterstitialLoad()){
            boolean isShow = showInterstitial("next");
            if(!isShow) next();
        }
        else next();
    }
    private void next(){
        startActivity(ModActivity.class);
    }
    @Override
    public void onInterstitialClose(String placement){
        super.onInterstitialClose(placement);
        // BaseActivity does not handle the next placement, so this override opens ModActivity
        // itself.
        if(placement.equals("next")) next();
    }
}
