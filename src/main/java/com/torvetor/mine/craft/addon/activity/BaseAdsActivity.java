/*
 * Picks one ad network, AdMob or Appodeal, and puts its setup, interstitials and banners behind
 * one set of methods for all screens. The choice lives in static fields, so it is made once per
 * process and shared by every activity; it is either drawn at random and stored in AdsPreferences
 * or forced by the server config. A screen calls initAds first, then initInterstitial, before
 * showBanner, isInterstitialLoad or showInterstitial, because those read thisAds and, for AdMob,
 * the interstitial that initInterstitial creates.
 */
package com.torvetor.mine.craft.addon.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.enums.AdsType;
import com.torvetor.mine.craft.addon.preferences.AdsPreferences;
import com.torvetor.mine.craft.addon.preferences.ChildPreferences;
import com.torvetor.mine.craft.addon.preferences.DataPreferences;
import com.torvetor.mine.craft.addon.preferences.GdprPreferences;

import java.util.List;

public class BaseAdsActivity extends BaseAppmetricaActivity {
    /**
     * Static, so setup runs once per process; it is set true even when setup gave up for lack of a
     * key.
     */
    private static boolean mIsInitAds = false;
    /**
     * AdsType.NULL makes every ad method below return without doing anything.
     */
    private static AdsType thisAds;

    //Init
    public void initAds(){
        if(mIsInitAds) return;
        String forceMediation = DataPreferences.getData(this).getConfig().getForceMediation();
        if(forceMediation == null) {
            //Set ads type
            thisAds = AdsPreferences.getAdsType(this);
            if (thisAds == AdsType.NULL) { //New user
                // Math.random returns a value in [0, 1), so the percentage is a fraction: with
                // 0.3, draws up to 0.3 pick Appodeal, about 30 percent of new users, and the rest
                // get AdMob. The draw is stored, so the user keeps the same network on later
                // launches.
                if (Math.random() <= DataPreferences.getData(this).getConfig().getAppodealPercentage())
                    thisAds = AdsType.APPODEAL;
                else thisAds = AdsType.ADMOB;
                AdsPreferences.setAdsType(this, thisAds);
            }
        }else{ //Mediation forced by server config
            // Any other forced value sets NULL, so neither network is set up.
            if(forceMediation.equals("appodeal")) {
                thisAds = AdsType.APPODEAL;
                AdsPreferences.setAdsType(this, AdsType.NULL); //Not save
            }
            else if (forceMediation.equals("admob")) {
                thisAds = AdsType.ADMOB;
                AdsPreferences.setAdsType(this, AdsType.NULL); //Not save
            }
            else thisAds = AdsType.NULL;
        }
        //Init ads
        if(thisAds == AdsType.ADMOB) initAdmob();
        else if(thisAds == AdsType.APPODEAL) initAppodeal();
        mIsInitAds = true;
    }

    private void initAppodeal() {
        String key = getAppodealKey();
        if(!isAds(key)){
            thisAds = AdsType.NULL;
            return;
        }
        //If child
        if(ChildPreferences.isChild(this)) Appodeal.setChildDirectedTreatment(true);
        //Disable Ads
        List<String> disabledNetworks = DataPreferences.getData(this).getConfig().getAppodeal().getDisabledNetworks();
        if(disabledNetworks != null) for(String network : disabledNetworks) Appodeal.disableNetwork(this, network);
        //Init
        Appodeal.disableLocationPermissionCheck();
        // The banner is bound to the appodealBannerView container, the same one showBanner fills
        // with an AdMob view, so every layout that shows a banner needs that id.
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        int adType = Appodeal.NONE | Appodeal.INTERSTITIAL | Appodeal.BANNER;
        // The personalize flag from GdprPreferences is passed as the consent argument of
        // initialize.
        Appodeal.initialize(this, key, adType, GdprPreferences.isPersonalize(this));
    }
    private void initAdmob(){
        String key = getAdmobKey();
        // A missing or empty app id leaves the app without ads instead of initializing AdMob.
        if(!isAds(key)){
            thisAds = AdsType.NULL;
            return;
        }
        MobileAds.initialize(this, key);
    }
    private AdRequest getAdRequest(){
        AdRequest.Builder builder = new AdRequest.Builder();
        //GDPR
        if (!GdprPreferences.isPersonalize(this)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1"); //npa - not personalize ads
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        //Child-directed treatment
        if(ChildPreferences.isChild(this)) builder.tagForChildDirectedTreatment(true);
        //Build
        return builder.build();
    }

    //Interstitial
    private InterstitialAd interstitialAd;
    /**
     * Placement given to showInterstitial, handed back to onInterstitialClose when the ad closes
     * so the screen knows which move to finish.
     */
    private String mInterstitialKey = "";

    /**
     * For AdMob this reads interstitialAd, which only initInterstitial creates, in this activity
     * instance.
     */
    public boolean isInterstitialLoad() {
        if (thisAds == AdsType.NULL) return false;
        else if (thisAds == AdsType.ADMOB) return interstitialAd.isLoaded();
        else return Appodeal.isLoaded(Appodeal.INTERSTITIAL);
    }

    /**
     * Only AdMob needs a per-activity InterstitialAd, loaded right away; Appodeal interstitials
     * come from the adType given to initialize.
     */
    public void initInterstitial() {
        if (thisAds == AdsType.ADMOB) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(DataPreferences.getData(this).getConfig().getAdmob().getPlacements().getInterstitial());
            interstitialAd.loadAd(getAdRequest());
        }
    }

    public boolean showInterstitial(String placement) {
        mInterstitialKey = placement;
        if (thisAds == AdsType.NULL) return false;
        else if (thisAds == AdsType.ADMOB) {
            // On close, the next ad starts loading before the callback runs, so another is ready
            // for the following placement.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    //Start load advertise
                    interstitialAd.loadAd(getAdRequest());
                    //Callback
                    onInterstitialClose(mInterstitialKey);
                }
            });
            interstitialAd.show();
            // Returns true without checking the show result, so callers wait for
            // onInterstitialClose.
            return true;
        }//Appodeal
        else {
            // Callbacks are replaced on each show and only the closed event is forwarded; the
            // return value is what Appodeal.show reports, so false lets the caller navigate at
            // once.
            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                @Override
                public void onInterstitialLoaded(boolean isPrecache) {
                }

                @Override
                public void onInterstitialFailedToLoad() {
                }

                @Override
                public void onInterstitialShown() {
                }

                @Override
                public void onInterstitialShowFailed() {
                }

                @Override
                public void onInterstitialClicked() {
                }

                @Override
                public void onInterstitialClosed() {
                    //Callback
                    onInterstitialClose(mInterstitialKey);
                }

                @Override
                public void onInterstitialExpired() {
                }
            });
            return Appodeal.show(this, Appodeal.INTERSTITIAL);
        }
    }

    /**
     * Hook for subclasses, called with the placement once an interstitial closes.
     */
    public void onInterstitialClose(String placement){}

    public void showBanner(){
        if(thisAds == AdsType.NULL) return;

        if(thisAds == AdsType.APPODEAL) Appodeal.show(this, Appodeal.BANNER_VIEW);
        else {
            // AdMob gets a fresh SMART_BANNER view added to the shared container, which is then
            // made visible; each call adds another view.
            FrameLayout frameLayout = findViewById(R.id.appodealBannerView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(DataPreferences.getData(this).getConfig().getAdmob().getPlacements().getBanner());
            frameLayout.addView(adView);
            frameLayout.setVisibility(View.VISIBLE);
            adView.loadAd(getAdRequest());
        }
    }

    public void resumeBanner(){
        if(thisAds == AdsType.NULL) return;

        if(thisAds == AdsType.APPODEAL) Appodeal.onResume(this, Appodeal.BANNER_VIEW);
    }

    //Keys
    private String getAdmobKey() {
        return DataPreferences.getData(this).getConfig().getAdmob().getAppId();
    }

    private String getAppodealKey() {
        return DataPreferences.getData(this).getConfig().getAppodeal().getKey();
    }

    private boolean isAds(String adsKey){
        return adsKey != null && !adsKey.equals("");
    }
}
