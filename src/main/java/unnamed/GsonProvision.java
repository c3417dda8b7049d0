package unnamed;

import com.google.gson.Gson;

/**
 * The Gson the network module provides: the app's own setup (GsonFactory), dates as the backend
 * writes them.
 */
public final class GsonProvision {
    private GsonProvision() {
    }

    public static Gson provideGson(NetworkModule module) {
        return GsonFactory.createGson(new AppEnvironment());
    }
}
