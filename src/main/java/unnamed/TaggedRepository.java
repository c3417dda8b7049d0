package unnamed;

/**
 * Repository over stored app data, as AppComponent builds it (kind 25: preferences and session state; 20: local storage and the content resolver).
 */
public final class TaggedRepository {
    public final int kind;
    public final Object source;
    public final Object detail;

    public TaggedRepository(int kind, Object source, Object detail) {
        this.kind = kind;
        this.source = source;
        this.detail = detail;
    }
}
