package unnamed;

/**
 * Repository over local storage and the content resolver (kind 21), as AppComponent builds it.
 */
public final class ResolverRepository {
    public final int kind;
    public final Object localStorage;
    public final Object contentResolver;

    public ResolverRepository(int kind, Object localStorage, Object contentResolver) {
        this.kind = kind;
        this.localStorage = localStorage;
        this.contentResolver = contentResolver;
    }
}
