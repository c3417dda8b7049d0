package unnamed;

import android.content.Context;

/**
 * Repository of the calls made without a signed-in user.
 */
public final class PublicRepository {
    public final Context context;
    public final LoyalFansApi api;
    public final PublicApi publicApi;

    public PublicRepository(Context context, LoyalFansApi api, PublicApi publicApi) {
        this.context = context;
        this.api = api;
        this.publicApi = publicApi;
    }
}
