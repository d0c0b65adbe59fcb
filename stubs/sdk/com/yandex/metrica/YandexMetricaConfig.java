/* Stand-in for the AppMetrica SDK's YandexMetricaConfig (not served by any registry): holds the API key. */
package com.yandex.metrica;

/**
 * The settings AppMetrica is activated with.
 */
public class YandexMetricaConfig {
    private final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Returns a builder for a config with the given API key.
     */
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    /**
     * Builds a {@link YandexMetricaConfig}.
     */
    public static class Builder {
        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        /**
         * Returns the config.
         */
        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
