/*
 * Message holding an int count and a long timestamp in microseconds, each with its own presence
 * bit. The static setters write a value and its bit together, and the has methods read the bits.
 * dynamicMethod answers ProtoMessage2's requests for the initialization flag, field layout, new
 * instances, builders and the default instance.
 */
package unnamed;

public final class TimedCountMessage extends ProtoMessage2 {
    private int count_;
    private long timestampMicros_;
    /**
     * Presence bits: 1 for the count, 2 for the timestamp.
     */
    private int bitField0_;

    public static TrackingWrapper newBuilder() {
        return (TrackingWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Setting 0 still marks the field present: after setTimestampMicros(m, 0), hasTimestampMicros
     * is true, while getTimestampMicros returns 0 whether or not the field was set.
     */
    public static void setTimestampMicros(TimedCountMessage message, long timestampMicros) {
        message.bitField0_ |= 2;
        message.timestampMicros_ = timestampMicros;
    }

    public static void setCount(TimedCountMessage message, int count) {
        message.bitField0_ |= 1;
        message.count_ = count;
    }

    private static final TimedCountMessage DEFAULT_INSTANCE;

    static {
        TimedCountMessage defaultInstance = new TimedCountMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets ProtoMessage2 find the default instance by class; newBuilder relies on
        // DEFAULT_INSTANCE being set here.
        ProtoMessage2.registerDefaultInstance(TimedCountMessage.class, defaultInstance);
    }

    /**
     * @return The count.
     */
    public final int getCount() {
        return count_;
    }

    /**
     * @return The timestampMicros.
     */
    public final long getTimestampMicros() {
        return timestampMicros_;
    }

    /**
     * @return Whether the timestampMicros field is set.
     */
    public final boolean hasTimestampMicros() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * @return Whether the count field is set.
     */
    public final boolean hasCount() {
        return (bitField0_ & 0x00000001) != 0;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Example: dynamicMethod(4) takes case 3 and returns a fresh message, and method 1 reports
        // the message as initialized with byte 1. Values with no case, such as 2, reach throw null
        // and raise a NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                };
                return new ClassBinding(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3: {
                return new TimedCountMessage();
            }
            case 4: {
                return new TrackingWrapper(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

}
