/*
 * Shows one mod's title, description and thumbnail, and lets the download button lead to the
 * loading screen only after two checks pass. A click runs startPreLoad, which first requires the
 * game to be installed and otherwise offers its store page. It then requires the external-storage
 * write permission, and only after both checks pass does it open ModLoadActivity and close itself.
 * The permission callback and the return from the app settings screen both use request code 911
 * and rerun startPreLoad, so the checks repeat until they pass or the user stops. Analytics, ads
 * and the banner are set up in onCreate through BaseActivity helpers.
 */
package com.torvetor.mine.craft.addon.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.databinding.ActivityModBinding;
import com.torvetor.mine.craft.addon.helper.IntentHelper;
import com.torvetor.mine.craft.addon.model.Mod;

public class ModActivity extends BaseActivity {
    private ActivityModBinding binding;
    private Mod thisMod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //init
        thisMod = getThisMod();
        init();
        //metrica
        initAppmetrica();
        sendMetrica("ModActivity");
        //ads
        initAds();
        initInterstitial();
        showBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is resumed on every return to the foreground, not only when the screen is
        // first created.
        resumeBanner();
    }

    private void init() {
        initToolbar(binding.tb, thisMod.getTitle(), true);
        binding.description.setText(thisMod.getDescription());
        //image
        Glide.with(this).load(thisMod.getThumbnail().getUrl()).into(binding.image);
        binding.btnDownload.setOnClickListener(v -> startPreLoad());
    }

    /**
     * The checks run in a fixed order, game presence first and permission second. Each failing
     * branch ends the flow here, and the callbacks below re-enter it.
     */
    private void startPreLoad() {
        if (!IntentHelper.isExistMcpe(this)) { //no mcpe
            showNoMcpeDialog();
        } else if (!isWriteStorageAllowed()) { //no permission
            requestStoragePermission();
        } else {
            next();
        }
    }

    //region NoMcpe
    private void showNoMcpeDialog() {
        sendMetrica("ModActivity:NoMcpe");
        AlertDialog.Builder alDialog = new AlertDialog.Builder(this);
        alDialog.setTitle(getString(R.string.dialog_nomcpe_title))
                .setMessage(R.string.dialog_nomcpe_text).setPositiveButton(getString(R.string.dialog_nomcpe_install), (dialog, which) -> {
                    sendMetrica("ModActivity:NoMcpe:Install");
                    IntentHelper.startGpMcpe(this);
                })
                .setNegativeButton(getString(R.string.dialog_nomcpe_close), null);
        alDialog.create().show();
    }
    //endregion

    //region Storage permission
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 911 is the same code that requestStoragePermission and openApplicationSettings use, so
        // results carrying other codes are ignored here.
        if (requestCode == 911) {
            // An empty grantResults array, as when the request is interrupted, counts as denied
            // and only shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                startPreLoad();
            } else {
                Toast.makeText(this, getString(R.string.permission_no), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Used instead of the system dialog once the rationale flag is set, typically after an earlier
     * denial. Its action sends the user to this app's settings page.
     */
    public void showNoStoragePermissionSnackbar() {
        Snackbar.make(binding.cl, getString(R.string.permission_no), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.permission_btn), view -> {
                    openApplicationSettings();
                    Toast.makeText(ModActivity.this, getString(R.string.permission_help), Toast.LENGTH_SHORT)
                            .show();
                })
                .show();
    }

    public void openApplicationSettings() {
        // The "package:" URI opens the details screen for this app itself.
        Intent appSettingsIntent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName())
        );
        startActivityForResult(appSettingsIntent, 911);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from settings reruns every check, because the permission may have been granted
        // there; other request codes get the default handling.
        if (requestCode == 911) {
            startPreLoad();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean isWriteStorageAllowed() {
        return ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
                == PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // When a rationale should be shown, no system request is made; the user gets the snackbar
        // route to settings instead.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
            showNoStoragePermissionSnackbar();
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{WRITE_EXTERNAL_STORAGE},
                    911
            );
        }
    }
    //endregion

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
        // Only an interstitial shown with the "next" tag moves on; other statuses run just the
        // base handling.
        if (status.equals("next")) {
            next();
        }
    }

    private void next() {
        // finish() removes this screen from the back stack, so pressing back on the loading screen
        // does not return here.
        startActivity(ModLoadActivity.class);
        finish();
    }
}
