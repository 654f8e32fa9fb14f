/*
 * Stand-in for the stark framework's AppConfigManager: the app config that the maker's server
 * hands out (which ad platform, which ad ids). No such server is part of this build, so no config
 * is ever obtained: the platform type is the default (0) and every platform's ADConfig is null.
 */
package stark.common.core.appconfig;

/**
 * One shared instance; ADConfig keeps only splashId, discarding appId and otherIds, and ignores
 * setLowestSplashId.
 */
public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    /** 2 GroMore, 3 Kuaishou, 4 Huawei, else Baidu. */
    public int getAdPlatformType() {
        return 0;
    }

    public ADConfig getHwAdConfig() {
        return null;
    }

    public ADConfig getKsAdConfig() {
        return null;
    }

    public ADConfig getGroMoreAdConfig() {
        return null;
    }

    public ADConfig getBdAdConfig() {
        return null;
    }

    /** The app id, the splash ad id and the other ad slots' ids; no ad SDK here reads more than the splash id. */
    public static class ADConfig {
        private final String splashId;

        public ADConfig(String appId, String splashId, String... otherIds) {
            this.splashId = splashId;
        }

        /** The splash id to fall back on when the main one has no fill (no ad SDK here to fall back). */
        public void setLowestSplashId(String lowestSplashId) {
        }

        public String idSplash() {
            return splashId;
        }
    }
}
