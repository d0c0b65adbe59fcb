/*
 * Works as a startup screen that settles ad consent, waits a configured time, then moves to
 * MainActivity, possibly through an interstitial. When GdprPreferences says consent must be asked,
 * consent info is refreshed with a key from saved config. Depending on the answer, the consent
 * form is shown or personalization is decided directly; when consent need not be asked, the whole
 * step is skipped. Every path ends in consentOk, which initializes ads and starts a background
 * wait that moves on from the UI thread. yes and no store whether ads may be personalized before
 * that happens.
 */
package com.torvetor.mine.craft.addon.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.explorestack.consent.Consent;
import com.explorestack.consent.ConsentForm;
import com.explorestack.consent.ConsentFormListener;
import com.explorestack.consent.ConsentInfoUpdateListener;
import com.explorestack.consent.ConsentManager;
import com.explorestack.consent.exception.ConsentManagerException;
import com.torvetor.mine.craft.addon.databinding.ActivityLoadBinding;
import com.torvetor.mine.craft.addon.preferences.DataPreferences;
import com.torvetor.mine.craft.addon.preferences.GdprPreferences;

public class PpActivity extends BaseActivity {
    private ActivityLoadBinding binding;
    private Thread thread;
    private ConsentForm consentForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ui
        binding = ActivityLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //gdpr
        if (GdprPreferences.isGdprShow(this)) {
            resolveUserConsent();
        } else {
            consentOk();
        }
        //metrica
        initAppmetrica();
        sendMetrica("PpActivity");
    }

    //region gdpr
    private void resolveUserConsent() {
        // The key comes from saved data, so DataPreferences must already hold a config that
        // contains it when this screen opens.
        String appodealKey = DataPreferences.getData(this).getConfig().getAppodeal().getKey();
        ConsentManager consentManager = ConsentManager.getInstance(this);
        consentManager.requestConsentInfoUpdate(appodealKey, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(Consent consent) {
                // Only an explicit TRUE shows the form. Otherwise a recorded NON_PERSONALIZED
                // choice goes to no, and any other answer goes to yes and enables personalization.
                if (consentManager.shouldShowConsentDialog() == Consent.ShouldShow.TRUE) {
                    showConsentForm();
                } else if (consent.getStatus() == Consent.Status.NON_PERSONALIZED) {
                    no();
                } else {
                    yes();
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(ConsentManagerException e) {
                // If the update fails, personalization is turned off and startup continues.
                no();
            }
        });
    }

    private void showConsentForm() {
        // The form is built once and then reused, so later calls only show it or load it again.
        if (consentForm == null) {
            consentForm = new ConsentForm.Builder(this)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            // Loading runs asynchronously, and the form is shown from this
                            // callback once it is ready.
                            consentForm.showAsActivity();
                        }

                        @Override
                        public void onConsentFormOpened() {
                        }

                        @Override
                        public void onConsentFormError(ConsentManagerException error) {
                            Toast.makeText(PpActivity.this, "Consent form error: " + error.getReason(), Toast.LENGTH_SHORT).show();
                            no();
                        }

                        @Override
                        public void onConsentFormClosed(Consent consent) {
                            // Only PERSONALIZED counts as yes; NON_PERSONALIZED and every other
                            // status store false.
                            if (consent.getStatus() == Consent.Status.PERSONALIZED) {
                                yes();
                            } else {
                                no();
                            }
                        }
                    })
                    .build();
        }
        if (consentForm.isLoaded()) {
            consentForm.showAsActivity();
        } else {
            consentForm.load();
        }
    }
    //endregion

    private void yes() {
        // The personalization choice is saved before consentOk initializes ads.
        GdprPreferences.setIsPersonalize(this, true);
        consentOk();
        sendMetrica("PpActivity:BtnYes");
    }

    private void no() {
        GdprPreferences.setIsPersonalize(this, false);
        consentOk();
        sendMetrica("PpActivity:BtnNo");
    }

    private void consentOk() {
        //init ads
        initAds();
        initInterstitial();
        //start sleep
        startSleep(DataPreferences.getData(this).getConfig().getLoadingDuration());
    }

    //region start sleep
    private void startSleep(int mills) {
        // The wait runs on a worker thread so the UI keeps responding. An interrupt only ends the
        // wait early, and the move always happens on the UI thread.
        thread = new Thread(() -> {
            try {
                Thread.sleep(mills);
            } catch (InterruptedException ignore) {
            }
            runOnUiThread(() -> {
                nextAds();
            });
        });
        thread.start();
    }

    private void nextAds() {
        // If no interstitial is loaded, or showing one fails, the screen moves on at once;
        // otherwise onInterstitialClose continues the flow.
        if (isInterstitialLoad()) {
            if (!showInterstitial("next")) {
                next();
            }
        } else {
            next();
        }
    }

    @Override
    public void onInterstitialClose(String status) {
        // Only the "next" tag set in nextAds leads on to MainActivity.
        if (status.equals("next")) {
            next();
        }
    }
    //endregion

    private void next() {
        startActivity(MainActivity.class);
        // Finishing here means pressing back in MainActivity does not return to this startup
        // screen.
        finish();
    }
}
