/*
 * Names the remote config key and the config class under which the session sampling percentage is
 * read.
 */
package unnamed;

public final class SessionSamplingRateConfig extends FloatUtils {
  public static SessionSamplingRateConfig instance;

  @Override
  public final String getRemoteConfigKey() {
    return "sessions_sampling_percentage";
  }

  @Override
  public final String getConfigClassName() {
    return "com.google.firebase.perf.SessionSamplingRate";
  }
}
