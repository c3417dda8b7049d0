/*
 * Protocol-buffer message with four int fields and a shared default instance registered in a
 * static block. dynamicMethod answers the runtime's requests by method number.
 */
package unnamed;

public final class ProtoConfig extends ProtoMessage2 {
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();
    private int flags;
    private int threshold = 14;
    private int limit = 11;
    private int timeout = 60;

    static {
        ProtoMessage2.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.ProtoMessage2
    public final Object dynamicMethod(int method) {
        // Method 1 returns 1, 3 the field binding, 4 a new instance, 5 a builder and 6 the default
        // instance. Method 2 and any other number throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ClassBinding(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
