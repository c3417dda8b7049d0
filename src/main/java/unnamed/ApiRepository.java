package unnamed;

/**
 * Repository over the app's main API.
 */
public final class ApiRepository {
    public final LoyalFansApi api;

    public ApiRepository(LoyalFansApi api) {
        this.api = api;
    }
}
