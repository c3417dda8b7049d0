/*
 * A protocol-buffer-style message with a name, a count and two flags, whose presence bits are kept
 * in bitField. A default instance is registered with ProtoMessage2 when the class loads, and
 * dynamicMethod returns, by index, that instance, a new instance, a builder or a ClassBinding.
 */
package unnamed;

public final class PlainMessage extends ProtoMessage2 {
    private static final PlainMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private boolean flagged;
    private boolean hidden;
    private String name = "";

    static {
        final PlainMessage plainMessage = new PlainMessage();
        ProtoMessage2.registerDefaultInstance(PlainMessage.class, DEFAULT_INSTANCE = plainMessage);
    }

    public static void setName(final PlainMessage plainMessage, final String name) {
        name.getClass();
        // Bit 0x1 marks the name as set. hasLimit, hasDescription and hasTimestamp test bits 2, 4
        // and 8, not this one.
        plainMessage.bitField |= 0x1;
        plainMessage.name = name;
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // The index is shifted by one. An n of 1 returns byte 1, 3 a ClassBinding, 4 a new
        // message, 5 a builder and 6 the default instance. An n of 2, or any other value, reaches
        // throw null and so throws NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return PlainMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new PlainMessageBuilder(PlainMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new PlainMessage();
            }
            case 2: {
                return new ClassBinding(PlainMessage.DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", ""});
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final boolean hasLimit() {
        return (this.bitField & 2) != 0x0;
    }

    public final boolean hasDescription() {
        return (this.bitField & 4) != 0x0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 8) != 0x0;
    }
}
