package unnamed;

/**
 * Repository over the wallet API.
 */
public final class WalletRepository {
    public final WalletApi api;

    public WalletRepository(WalletApi api) {
        this.api = api;
    }
}
