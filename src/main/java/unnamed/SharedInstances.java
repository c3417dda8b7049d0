/*
 * Static shared instances created once at class load. Each of the three adapters is built with the
 * same argument, 14.
 */
package unnamed;

public final class SharedInstances {
    public static final MultiModeAdapter smallQueue = new MultiModeAdapter(14);
    public static final DispatchAdapter mediumQueue = new DispatchAdapter(14);
    public static final CallbackAdapter2 largeQueue = new CallbackAdapter2(14);
    public static final Codec defaultCodec = new Codec();
}
