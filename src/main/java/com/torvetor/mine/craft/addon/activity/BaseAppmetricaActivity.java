/*
 * Activates the AppMetrica SDK once per process and reports named events, using the key from the
 * stored server data; both do nothing when that key is null or empty.
 */
package com.torvetor.mine.craft.addon.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.torvetor.mine.craft.addon.preferences.DataPreferences;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class BaseAppmetricaActivity extends AppCompatActivity {
    private static boolean mIsInitAppmetrica = false;

    public void initAppmetrica(){
        if(mIsInitAppmetrica) return;

        String apiKey = getAppmetricaKey();
        // Returning before the flag is set means a later call, after a key is stored, can still
        // activate.
        if(!isAppmetrica(apiKey)) return;
        try {
            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(apiKey).build();
            YandexMetrica.activate(getApplicationContext(), config);
            YandexMetrica.enableActivityAutoTracking(getApplication());
        }catch (Exception ignore){}

        // Set even when activation threw, so a failed activation is not retried.
        mIsInitAppmetrica = true;
    }

    public void sendMetrica(String event){
        if(!isAppmetrica(getAppmetricaKey())) return;
        try {
            YandexMetrica.reportEvent(event);
        }catch (Exception ignore){}
    }

    //Keys
    private String getAppmetricaKey(){
        return DataPreferences.getData(this).getConfig().getAppmetrica().getKey();
    }

    private boolean isAppmetrica(String apiKey){
        return apiKey != null && !apiKey.equals("");
    }
}
