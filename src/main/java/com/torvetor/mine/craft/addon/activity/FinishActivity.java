/*
 * Shows the mod chosen on the main screen and hands its file URL to IntentHelper.startMcpeMod as
 * soon as the screen opens, then offers buttons to return to the list, open more apps or rate this
 * app. It needs ThisModIdPreferences to hold an id present in the stored data, since every use of
 * thisMod dereferences it.
 */
package com.torvetor.mine.craft.addon.activity;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.torvetor.mine.craft.addon.databinding.ActivityFinishBinding;
import com.torvetor.mine.craft.addon.helper.IntentHelper;
import com.torvetor.mine.craft.addon.model.Mod;

public class FinishActivity extends BaseActivity {
    private ActivityFinishBinding binding;
    private Mod thisMod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFinishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //Init
        thisMod = getThisMod();
        // thisMod is set first because init reads the mod's title, description and thumbnail.
        init();
        initAppmetrica(); sendMetrica("FinishActivity");
        initAds(); initInterstitial(); showBanner();

        //Start mod
        String modUrl = thisMod.getFile().getUrl();
        IntentHelper.startMcpeMod(this, modUrl);
    }

    private void init(){
        //Toolbar
        initToolbar(binding.tb, thisMod.getTitle(), false);
        //View
        binding.description.setText(thisMod.getDescription());
        Glide.with(this).load(thisMod.getThumbnail().getUrl()).into(binding.image);
        //Buttons action
        binding.btnMain.setOnClickListener(v -> startMainAds());
        binding.btnMore.setOnClickListener(v -> startMore());
        binding.btnRate.setOnClickListener(v -> startRate());
    }

    private void startRate(){
        sendMetrica("FinishActivity:BtnRate");
        IntentHelper.startGpThis(this);
    }
    private void startMore(){
        sendMetrica("FinishActivity:BtnMore");
        IntentHelper.startMore(this);
    }

    @Override
    public void onInterstitialClose(String placement) {
        super.onInterstitialClose(placement);
        if(placement.equals("startMain")) startMain();
    }

    /**
     * With an ad shown, startMain runs later from onInterstitialClose; otherwise it runs at once.
     */
    private void startMainAds(){
        if(isInterstitialLoad()){
            boolean isShow = showInterstitial("startMain");
            if(!isShow) startMain();
        }
        else startMain();
    }
    private void startMain(){
        sendMetrica("FinishActivity:BtnMain");
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings back an existing MainActivity and closes the screens above it instead
        // of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeBanner();
    }
}
