/* Stand-in for the AppMetrica SDK's YandexMetrica (not served by any registry): works locally, writing events to the log instead of sending them. */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Static entry point of AppMetrica. Events are written to the log under the tag "AppMetrica".
 */
public final class YandexMetrica {
    private static final String TAG = "AppMetrica";

    private static YandexMetricaConfig config;

    private YandexMetrica() {
    }

    /**
     * Activates AppMetrica with the given config.
     */
    public static synchronized void activate(Context context, YandexMetricaConfig yandexMetricaConfig) {
        config = yandexMetricaConfig;
    }

    /**
     * Tracks activity starts and stops. Does nothing.
     */
    public static void enableActivityAutoTracking(Application application) {
    }

    /**
     * Reports an event by name.
     *
     * @throws IllegalStateException if AppMetrica is not activated
     */
    public static synchronized void reportEvent(String eventName) {
        if (config == null) {
            throw new IllegalStateException("AppMetrica is not activated");
        }
        Log.i(TAG, eventName);
    }
}
