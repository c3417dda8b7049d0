package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson the network module provides: dates as the backend writes them.
 */
public final class GsonProvision {
    private GsonProvision() {
    }

    public static Gson provideGson(NetworkModule module) {
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }
}
