/*
 * Checks how the ad network is picked from the catalogue config and the stored choice. A first
 * launch draws by appodealPercentage and saves the result in AdsPreferences, later launches keep
 * it, and forceMediation overrides it without saving. AdMob puts one AdView in the banner frame,
 * while Appodeal leaves the frame empty and gone.
 */
package com.torvetor.mine.craft.addon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.enums.AdsType;
import com.torvetor.mine.craft.addon.model.Data;
import com.torvetor.mine.craft.addon.preferences.AdsPreferences;
import com.torvetor.mine.craft.addon.preferences.DataPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class BaseAdsActivityTest extends AppTestBase {

    /** Opens the list as a new launch would (ad choice statics cleared) and returns its banner. */
    private FrameLayout launchBanner(Data data) {
        DataPreferences.setServerData(app, data);
        // Clearing these statics makes the next activity choose the network again, as after a
        // restart, while AdsPreferences keeps what was stored.
        ReflectionHelpers.setStaticField(BaseAdsActivity.class, "mIsInitAds", false);
        ReflectionHelpers.setStaticField(BaseAdsActivity.class, "thisAds", null);
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.appodealBannerView);
    }

    private void assertAdmobBanner(FrameLayout banner) {
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    private void assertNoBanner(FrameLayout banner) {
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void newUserGetsAdmobAndItsBanner() throws Exception {
        Data data = loadCatalogue();
        // A share of 0.0 leaves no chance of Appodeal for a new user, and the 1.0 used below
        // leaves no chance of AdMob.
        data.getConfig().setAppodealPercentage(0.0);
        assertAdmobBanner(launchBanner(data));
        assertEquals(AdsType.ADMOB, AdsPreferences.getAdsType(app));
    }

    @Test
    public void networkChosenOnceIsKeptWhateverThePercentage() throws Exception {
        Data data = loadCatalogue();
        data.getConfig().setAppodealPercentage(1.0);
        assertNoBanner(launchBanner(data));
        assertEquals(AdsType.APPODEAL, AdsPreferences.getAdsType(app));

        // Lowering the share to 0.0 once Appodeal is saved does not move the user back to AdMob.
        data.getConfig().setAppodealPercentage(0.0);
        assertNoBanner(launchBanner(data));
        assertEquals(AdsType.APPODEAL, AdsPreferences.getAdsType(app));
    }

    @Test
    public void forcedMediationIsUsedButNotSaved() throws Exception {
        Data data = loadCatalogue();
        AdsPreferences.setAdsType(app, AdsType.APPODEAL);
        // The forced network wins over the stored one, and afterwards the stored type reads back
        // as NULL.
        ReflectionHelpers.setField(data.getConfig(), "forceMediation", "admob");
        assertAdmobBanner(launchBanner(data));
        assertEquals(AdsType.NULL, AdsPreferences.getAdsType(app));

        AdsPreferences.setAdsType(app, AdsType.ADMOB);
        ReflectionHelpers.setField(data.getConfig(), "forceMediation", "appodeal");
        assertNoBanner(launchBanner(data));
        assertEquals(AdsType.NULL, AdsPreferences.getAdsType(app));
    }
}
