/*
 * Answers per-app analytics configuration questions from shared flags and from the settings and
 * experiment store held by the wrapped config. isAllowlisted checks a host against a
 * comma-separated flag value. buildHostUrl returns the host flag's URL, with a per-app prefix
 * added to its authority when the settings give one. isSampledIn decides whether an app is in the
 * sample. It checks, in order, its experiment settings, its stored experiment value, a full 100
 * percent sample, the experiment client, and finally a hash of the installer package name.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public final class AnalyticsConfigHelper extends ConfigHelperBase {
    public AnalyticsConfigHelper(AnalyticsConfig config) {
        super(config);
    }

    /**
     * Compares case-insensitively against each comma-separated entry after trimming, so "a.com,
     * B.com" matches "b.com". A null or empty flag value means nothing matches, and a null
     * serviceHost throws once the flag is non-empty.
     */
    public static final boolean isAllowlisted(String serviceHost) {
        String flags = (String) FlagRegistry.allowlistFlag.get(null);
        if (TextUtils.isEmpty(flags)) {
            return false;
        }
        String[] hosts = flags.split(",");
        for (String host : hosts) {
            if (serviceHost.equalsIgnoreCase(host.trim())) {
                return true;
            }
        }
        return false;
    }

    public final String buildHostUrl(String appID) {
        AnalyticsSettings analyticsSettings = this.config.settings;
        AnalyticsConfig.checkNotNull(analyticsSettings);
        String instrumentationPrefix = analyticsSettings.getHostPrefix(appID);
        if (!TextUtils.isEmpty(instrumentationPrefix)) {
            Uri uri = Uri.parse((String) FlagRegistry.hostFlag.get(null));
            Uri.Builder b = uri.buildUpon();
            // Only the authority changes; scheme and path are kept. For example, prefix "abc" on
            // authority "host" gives authority "abc.host".
            b.authority(instrumentationPrefix + "." + uri.getAuthority());
            return b.build().toString();
        }
        return (String) FlagRegistry.hostFlag.get(null);
    }

    public final boolean isSampledIn(String appID, String installerPackageName) {
        AnalyticsConfig config = this.config;
        AnalyticsSettings analyticsSettings = config.settings;
        AnalyticsConfig.checkNotNull(analyticsSettings);
        Experiment instrumentationFilters = analyticsSettings.getExperiment(appID);
        if (instrumentationFilters == null) {
            return false;
        }
        ExperimentStore experimentStore = config.experimentStore;
        AnalyticsConfig.checkNotNull(experimentStore);
        ExperimentValue sessionData = experimentStore.getValue(appID);
        if (sessionData == null) {
            return false;
        }
        // A 100 percent sample returns early, before the client and hash checks.
        if (instrumentationFilters.hasSampling() && instrumentationFilters.getSampling().getPercent() == 100) {
            return true;
        }
        ExperimentClient experimentClient = ((MeasurementClient) this.service).experimentClient;
        MeasurementClient.checkInitialized(experimentClient);
        if (experimentClient.isEnabledFor(appID, sessionData.getId())) {
            return true;
        }
        if (TextUtils.isEmpty(installerPackageName)) {
            return false;
        }
        // Buckets the installer name into 0..99. Math.abs after % keeps negative hashes in range:
        // hash -1234 gives -34, then 34, which is sampled in when the percent is above 34.
        int abs = Math.abs(installerPackageName.hashCode() % 100);
        return abs < instrumentationFilters.getSampling().getPercent();
    }
}
