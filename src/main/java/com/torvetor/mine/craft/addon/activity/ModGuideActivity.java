/*
 * Shows a static help screen with map and mod instructions and a button that opens FinishActivity
 * and closes this screen. Newlines in the string resources are replaced with <br> before
 * Html.fromHtml, because HTML parsing would otherwise collapse them into spaces.
 */
package com.torvetor.mine.craft.addon.activity;

import android.os.Bundle;
import android.text.Html;

import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.databinding.ActivityModGuideBinding;

public class ModGuideActivity extends BaseActivity {
    private ActivityModGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ui
        binding = ActivityModGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //tv
        binding.tvHelpMapsText.setText(Html.fromHtml(
                getString(R.string.activity_help_maps_text)
                        .replace("\n", "<br>")
        ));
        binding.tvHelpModsText.setText(Html.fromHtml(
                getString(R.string.activity_help_mods_text)
                        .replace("\n", "<br>")
        ));
        //btn
        binding.btn.setOnClickListener(v -> next());
        //init
        initToolbar(
                binding.tb,
                getString(R.string.activity_mod_guide_title),
                false
        );
        //metrica
        initAppmetrica();
        sendMetrica("ModGuideActivity");
        //ads
        initAds();
        initInterstitial();
        showBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeBanner();
    }

    private void next() {
        // Finishing right after the start keeps this guide off the back stack, so back from
        // FinishActivity skips it.
        startActivity(FinishActivity.class);
        finish();
    }
}
