/*
 * Exposes one DefaultInstanceHolder created when the class loads; its behaviour comes from
 * InstanceBase.
 */
package unnamed;

public final class DefaultInstanceHolder extends InstanceBase {
    public static final DefaultInstanceHolder INSTANCE;

    static {
        INSTANCE = new DefaultInstanceHolder();
    }
}
