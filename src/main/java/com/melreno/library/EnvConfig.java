/*
 * Holds the active server configuration, which defaults to the single production entry, and
 * resolves its API and image hosts. Either host is replaced by the artisan.api.host system
 * property whenever that property is set and non-empty, so both then point at the same host.
 */
package com.melreno.library;

/**
 * 环境配置：接口域名和图片域名。设置了系统属性 artisan.api.host 时两者都取它。
 */
public class EnvConfig {

    public static final String HOST_PROPERTY = "artisan.api.host";

    private static Config config = Config.PRD;

    /**
     * Call this before any host is read, because values that were already read are not updated.
     */
    public static void initConfig(Config newConfig) {
        config = newConfig;
    }

    public static Config getConfig() {
        return config;
    }

    public enum Config {
        PRD("https://203.0.113.10:74130/", "https://image.artisan-app.example/");

        private final String apiHost;
        private final String imgUrlHost;

        Config(String apiHost, String imgUrlHost) {
            this.apiHost = apiHost;
            this.imgUrlHost = imgUrlHost;
        }

        public String getApiHost() {
            return override(apiHost);
        }

        public String getImgUrlHost() {
            return override(imgUrlHost);
        }

        private static String override(String host) {
            String propertyHost = System.getProperty(HOST_PROPERTY);
            // The property is read on every call, so setting it later still takes effect.
            return propertyHost == null || propertyHost.isEmpty() ? host : propertyHost;
        }
    }
}
