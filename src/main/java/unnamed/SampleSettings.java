/*
 * A protobuf-lite style message holding start, period and step longs and a packed list of long
 * values. It registers its default instance when the class loads. dispatch answers the runtime's
 * numbered requests, and the getters read the fields directly.
 */
package unnamed;

public final class SampleSettings extends ProtoMessage {
    private static final SampleSettings DEFAULT_INSTANCE = new SampleSettings();
    private int bitField0_;
    private long start_;
    /**
     * A fresh message starts with start 0, period 1000000, step 1 and an empty values list.
     */
    private long period_ = 1000000L;
    private long step_ = 1L;
    private ProtoLongList values_ = PackedLongList.EMPTY;

    static {
        ProtoMessage.register(SampleSettings.class, DEFAULT_INSTANCE);
    }

    public static SampleSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, ProtoMessage protoMessage) {
        // Requests are numbered from 1, so request 3 reaches case 2 and returns the message info,
        // while 4 builds a new instance; values outside the cases give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE,
                    "",
                    new Object[]{"",
                    "",
                    "",
                    "",
                    "",
                });
            case 3:
                return new SampleSettings();
            case 4:
                return new ForwardingWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getValuesCount() {
        // Casts to PackedLongList, so values_ must always hold that implementation.
        return ((PackedLongList) values_).size();
    }

    public final long getFirstValue() {
        // Reads index 0, so it needs getValuesCount() to be above zero.
        return ((PackedLongList) values_).getLong(0);
    }

    public final long getStep() {
        return step_;
    }

    public final long getStart() {
        return start_;
    }
}
