/*
 * Shared provider whose get returns the one DefaultComponent that was built when the provider
 * instance was created.
 */
package unnamed;

public final class DefaultComponentProvider implements Provider4 {
    public static final DefaultComponentProvider instance = new DefaultComponentProvider();
    public final LazyHolder holder = new LazyHolder(new DefaultComponent());

    @Override
    public final DefaultComponent get() {
        return (DefaultComponent) this.holder.value;
    }
}
