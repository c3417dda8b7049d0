package unnamed;

import android.content.Context;

/**
 * Repository of a service: media (context and media cache) or notifications (kind 7: API and DAO), as AppComponent builds it.
 */
public final class ServiceRepository {
    public final Context context;
    public final Object mediaCache;
    public final int kind;
    public final LoyalFansApi api;
    public final Object dao;

    public ServiceRepository(Context context, Object mediaCache) {
        this.context = context;
        this.mediaCache = mediaCache;
        this.kind = 0;
        this.api = null;
        this.dao = null;
    }

    public ServiceRepository(int kind, LoyalFansApi api, Object dao) {
        this.kind = kind;
        this.api = api;
        this.dao = dao;
        this.context = null;
        this.mediaCache = null;
    }
}
