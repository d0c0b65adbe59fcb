/*
 * Shows the help texts for maps and mods as HTML and sets up the guide tab, analytics, ads and
 * banner.
 */
package com.torvetor.mine.craft.addon.activity;

import android.os.Bundle;
import android.text.Html;

import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.databinding.ActivityGuideBinding;
import com.torvetor.mine.craft.addon.enums.ToolbarState;

public class GuideActivity extends BaseActivity {
    private ActivityGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Text
        String guideMapsText = getString(R.string.activity_help_maps_text).replace("\n", "<br>"); //replace for textView html
        // Html.fromHtml treats a newline as plain whitespace, so both strings swap newlines for
        // <br> to keep their line breaks.
        String guideModsText = getString(R.string.activity_help_mods_text).replace("\n", "<br>"); //replace for textView html

        binding.tvHelpMapsText.setText(Html.fromHtml(guideMapsText));
        binding.tvHelpModsText.setText(Html.fromHtml(guideModsText));

        //Toolbar
        initToolbar(binding.tb, ToolbarState.GUIDE);

        //AMM
        initAppmetrica(); sendMetrica("GuideActivity");
        // initAds picks the network before initInterstitial and showBanner read it.
        initAds(); initInterstitial(); showBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets an Appodeal banner resume when the screen comes back.
        resumeBanner();
    }
}
