/*
 * Shared navigation for the app's screens: it wires the bottom and title toolbars, opens the main
 * and guide screens behind an optional interstitial, asks before leaving and builds a share
 * chooser. A move that may show an ad passes a placement string to showInterstitial and completes
 * in onInterstitialClose when the ad closes, so the string used in both places must match. Only
 * screens that set up the bottom toolbar ask for confirmation on back.
 */
package com.torvetor.mine.craft.addon.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.databinding.PartToolbarBinding;
import com.torvetor.mine.craft.addon.databinding.PartToolbarTitleBinding;
import com.torvetor.mine.craft.addon.enums.ToolbarState;
import com.torvetor.mine.craft.addon.model.Mod;
import com.torvetor.mine.craft.addon.preferences.DataPreferences;
import com.torvetor.mine.craft.addon.preferences.ThisModIdPreferences;

import java.util.List;

public class BaseActivity extends BaseAdsActivity {
    /**
     * Set by the bottom-toolbar initToolbar; while false, back leaves the screen directly without
     * the exit dialog.
     */
    private boolean isShowExitDialog = false;

    /**
     * Highlights the tab for the current screen, leaves the other tabs as the layout draws them,
     * and makes back ask before exiting.
     */
    protected void initToolbar(PartToolbarBinding binding, ToolbarState state){
        isShowExitDialog = true;
        //Set active menu
        switch (state){
            case MAIN:
                binding.tvApps.setAlpha(1);
                binding.vApps.setVisibility(View.VISIBLE);
                break;
            case GUIDE:
                binding.tvGuide.setAlpha(1);
                binding.vGuide.setVisibility(View.VISIBLE);
                break;
            case MORE:
                binding.tvMore.setAlpha(1);
                binding.vMore.setVisibility(View.VISIBLE);
                break;
        }
        //Buttons action
        binding.btnApps.setOnClickListener(v -> startMainAds());
        binding.btnGuide.setOnClickListener(v -> startGuideAds());
        binding.btnMore.setOnClickListener(v -> startMore());
    }

    protected void initToolbar(PartToolbarTitleBinding binding, String title, boolean isShare) {
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.tvTitle.setText(title);

        if (isShare){
            binding.btnShare.setVisibility(View.VISIBLE);
            binding.btnShare.setOnClickListener(v -> share());
        }
    }
    //Ads
    private void startMainAds() {
        // If an ad is loaded and shown, the move waits for onInterstitialClose with placement
        // startMain; if nothing is loaded or show reports failure, MainActivity opens at once.
        if(isInterstitialLoad()) {
            boolean isShow = showInterstitial("startMain");
            if (!isShow) startMain();
        }
        else startMain();
    }
    /**
     * Subclasses override this and call super, so the startMain and startGuide placements keep
     * navigating.
     */
    @Override
    public void onInterstitialClose(String placement){
        super.onInterstitialClose(placement);
        if(placement.equals("startMain")) startMain();
        else if (placement.equals("startGuide")) startGuide();
    }
    private void startMain() {
        startActivity(MainActivity.class);
        finish();
    }

    private void startGuideAds() {
        if(isInterstitialLoad()){
            boolean isShow = showInterstitial("startGuide");
            if(!isShow) startGuide();
        }
        else startGuide();
    }

    private void startGuide() {
        startActivity(GuideActivity.class);
        finish();
    }

    private void startMore() {
        startActivity(MoreActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        if(isShowExitDialog)  showExitDialog();
        else exit();
    }
    private void showExitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The negative button, labelled yes, exits; the positive one, labelled no, has no listener
        // and just closes the dialog.
        builder.setTitle(getString(R.string.dialog_exit_title))
                .setMessage(R.string.dialog_exit_subtitle)
                .setNegativeButton(getString(R.string.dialog_exit_yes), (dialog, id) -> exit())
                .setPositiveButton(getString(R.string.dialog_exit_no), null);
        builder.create().show();
    }

    private void exit(){
        super.onBackPressed();
    }


    //Actions
    public void startActivity(Class<?> activityClass){
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }
    /**
     * Linear search of the stored mod list for the id saved in ThisModIdPreferences; returns null
     * when no mod matches.
     */
    protected Mod getThisMod(){
        List<Mod> modList = DataPreferences.getData(this).getData();
        for(Mod mod : modList) if(mod.getId().intValue() == ThisModIdPreferences.getThisModId(this)) return mod;
        return null;
    }

    private void share(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        // Puts this app's Play Store page, built from the package name, in place of the
        // **store_link** placeholder in the share text.
        String text = getString(R.string.share_text).replace("**store_link**", "https://play.google.com/store/apps/details?id="+getPackageName());
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_title));
        startActivity(shareIntent);
    }
}
