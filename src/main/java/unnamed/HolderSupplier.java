/*
 * Provides one shared instance that owns a LazyHolder built around a fresh SuppliedValue; get
 * returns that holder's value field.
 */
package unnamed;

public final class HolderSupplier implements Provider4 {
    public static final HolderSupplier INSTANCE;
    public final LazyHolder holder;

    static {
        INSTANCE = new HolderSupplier();
    }

    public HolderSupplier() {
        final SuppliedValue suppliedValue = new SuppliedValue();
        this.holder = new LazyHolder(suppliedValue);
    }

    @Override
    public final Object get() {
        // Reads the field directly, so whatever the holder holds at that moment is returned.
        return this.holder.value;
    }
}
