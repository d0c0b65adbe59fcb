/*
 * Downloads the selected mod's file through DownloadService, shows progress on the button, then
 * lets the user continue to the guide. A download starts in onStart and is stopped in onStop, so
 * every time the screen becomes visible a new run begins with a new random id. The service reports
 * through a ResultReceiver, and a report counts only while isLoad is set and its id matches
 * serviceId. On success the button is relabeled and enabled, and it leads through an interstitial
 * to ModGuideActivity; on failure a non-cancelable retry dialog appears.
 */
package com.torvetor.mine.craft.addon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.databinding.ActivityModLoadBinding;
import com.torvetor.mine.craft.addon.model.Mod;
import com.torvetor.mine.craft.addon.service.DownloadService;

import java.util.UUID;

public class ModLoadActivity extends BaseActivity {
    private ActivityModLoadBinding binding;
    private Mod thisMod;
    /**
     * Id of the current download run. startLoad replaces it every time, so reports from earlier
     * runs stop matching.
     */
    private String serviceId = "";
    /**
     * True from startLoad until the first final result or onStop, and only then are results
     * applied.
     */
    private boolean isLoad = false;
    /**
     * Kept so that onStop stops the same service that startLoad started.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //init
        thisMod = getThisMod();
        init();
        //metrica
        initAppmetrica();
        sendMetrica("ModLoadActivity");
        //ads
        initAds();
        initInterstitial();
        showBanner();
    }

    private void init() {
        initToolbar(binding.tb, thisMod.getTitle(), true);
        binding.description.setText(thisMod.getDescription());
        //image
        Glide.with(this).load(thisMod.getThumbnail().getUrl()).into(binding.image);
        // The button shows progress text while loading; finishLoad relabels and enables it, and a
        // click then takes the ad path to the guide.
        binding.btn.setOnClickListener(v -> nextAds());
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeBanner();
    }

    private void nextAds() {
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
        super.onInterstitialClose(status);
        if (status.equals("next")) {
            next();
        }
    }

    private void next() {
        startActivity(ModGuideActivity.class);
        finish();
    }

    //region load
    private void startLoad() {
        sendMetrica("ModLoadActivity:StartLoad");
        // A new UUID per run lets the receiver tell this run's reports apart from those of a
        // download still running from before.
        serviceId = UUID.randomUUID().toString();
        isLoad = true;
        showProgress(0);
        //service
        intent = new Intent(this, DownloadService.class);
        intent.putExtra(DownloadService.URL, thisMod.getFile().getUrl());
        intent.putExtra(DownloadService.SERVICE_ID, serviceId);
        // The Handler is created on the main thread, so onReceiveResult runs there and can update
        // views directly.
        intent.putExtra(DownloadService.RECEIVER, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                String tmpServiceId = resultData.getString(DownloadService.SERVICE_ID);
                //no another loading service
                if (tmpServiceId.equals(serviceId) && isLoad) {
                    if (resultCode == DownloadService.STATUS_PROCESS) {
                        showProgress(resultData.getInt(DownloadService.PROGRESS));
                    } else if (resultCode == DownloadService.STATUS_OK) {
                        finishLoad(tmpServiceId);
                    } else {
                        // Any code other than progress or OK is handled as a failure.
                        errorLoad(tmpServiceId);
                    }
                }
            }
        });
        startService(intent);
    }

    private void showProgress(int progress) {
        // Example: a progress of 42 shows the progress label followed by " 42%".
        binding.btn.setText(getString(R.string.activity_mod_load_btn_progress) + " " + progress + "%");
    }

    private void finishLoad(String tmpServiceId) {
        sendMetrica("ModLoadActivity:FinishLoad");
        binding.tvAttSubtitle.setText(R.string.activity_att_2_subtitle);
        binding.btn.setText(R.string.activity_mod_guide);
        binding.btn.setEnabled(true);
        isLoad = false;
    }

    private void errorLoad(String tmpServiceId) {
        showProgress(0);
        sendMetrica("ModLoadActivity:ErrorLoad");
        showLoadErrorDialog();
        // Clearing isLoad stops further reports from this run until Repeat starts a new one.
        isLoad = false;
    }

    private void showLoadErrorDialog() {
        AlertDialog.Builder alDialog = new AlertDialog.Builder(this);
        alDialog.setTitle(getString(R.string.dialog_install_err_title))
                .setMessage(getString(R.string.dialog_install_err_subtitle))
                .setNegativeButton(getString(R.string.dialog_install_err_close), (dialog, which) -> {
                    // Close leaves this screen through normal back navigation.
                    onBackPressed();
                })
                .setPositiveButton(getString(R.string.dialog_install_err_repeat), (dialog, which) -> {
                    startLoad();
                });
        AlertDialog alertDialog = alDialog.create();
        // Not cancelable, so the user has to pick Close or Repeat.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because loading starts here, coming back from another app or screen restarts the
        // download from 0%.
        startLoad();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isLoad is cleared first so reports that arrive during shutdown are ignored; any
        // exception from stopService is swallowed.
        isLoad = false;
        //stop loading service
        try {
            if (intent != null) {
                stopService(intent);
            }
        } catch (Exception ignore) {
        }
    }
    //endregion
}
