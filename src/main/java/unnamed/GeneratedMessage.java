/*
 * A message type with two string fields, an inner message and a bit field, registered as the
 * class's default instance when the class loads. dynamicMethod answers by code: 1 returns
 * memoizedIsInitialized, 3 a schema over the default instance, 4 a new instance, 5 a wrapper and 6
 * the default instance. Any other code, such as 2, sets the flag to 0 when obj is null and to 1
 * otherwise, and returns null.
 */
package unnamed;

public final class GeneratedMessage extends MessageLite {
    private static final GeneratedMessage DEFAULT_INSTANCE;
    private int bitField;
    private InnerMessage innerMessage;
    private byte memoizedIsInitialized = 2;
    private String name_ = "";
    private String value_ = "";

    static {
        GeneratedMessage defaultInstance = new GeneratedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(GeneratedMessage.class, defaultInstance);
    }

    @Override // unnamed.MessageLite
    public final Object dynamicMethod(int i, MessageLite obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new RawMessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new GeneratedMessage();
            case 4:
                return new ForwardingWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
        }
    }
}
