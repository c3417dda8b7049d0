package unnamed;

/**
 * Three distinct stateless instances, told apart only by identity.
 */
public final class FlagInstances implements FormEvent {
    public static final FlagInstances primary = new FlagInstances();
    public static final FlagInstances secondary = new FlagInstances();
    public static final FlagInstances tertiary = new FlagInstances();
}
