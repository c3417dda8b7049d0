/*
 * Supplies a fixed key string through getKey, overriding the one declared by FloatUtils.
 */
package unnamed;

public final class NetworkRequestSamplingRateConfig extends FloatUtils {
    public static NetworkRequestSamplingRateConfig INSTANCE;
    
    @Override
    public final String getKey() { 
        return "com.google.firebase.perf.NetworkRequestSamplingRate"; 
    }
}
