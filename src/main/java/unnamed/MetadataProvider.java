/*
 * Supplies one shared SessionMetadata per provider: the constructor wraps a new instance in a
 * LazyHolder, and get returns the holder's value.
 */
package unnamed;

public final class MetadataProvider implements ValueProvider
{
    public static final MetadataProvider INSTANCE;
    public final LazyHolder lazyModel;
    
    @Override
    public final Object get() {
        return (SessionMetadata)this.lazyModel.value;
    }
    
    static {
        INSTANCE = new MetadataProvider();
    }
    
    public MetadataProvider() {
        final SessionMetadata metadata = new SessionMetadata();
        this.lazyModel = new LazyHolder(metadata);
    }
}
