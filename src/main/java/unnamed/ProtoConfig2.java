/*
 * Protobuf message holding a name, a list of items, an enabled flag, a level case and presence
 * bits. One default instance is registered with ProtoMessage2 when the class loads. dispatch
 * answers the framework's numbered requests.
 */
package unnamed;

public final class ProtoConfig2 extends ProtoMessage2 {
    private static final ProtoConfig2 DEFAULT_INSTANCE;
    private int bitField0;
    private int levelCase;
    private ProtoList items;
    private boolean enabled;
    private String name;

    /**
     * Fields start as an empty name and the shared empty list, so getters return non-null values
     * on a fresh message.
     */
    public ProtoConfig2() {
        name = "";
        items = ProtoArrayList.EMPTY;
    }

    static {
        ProtoConfig2 config = new ProtoConfig2();
        DEFAULT_INSTANCE = config;
        ProtoMessage2.registerDefault(ProtoConfig2.class, config);
    }

    public static ProtoConfig2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Object dispatch(int method) {
        // method is shifted by one before the switch. For example, 4 yields a new empty
        // ProtoConfig2 and 6 yields the shared default. Values without a case end in an exception.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", LevelVerifier.INSTANCE, "", "", ""};
                return new ClassBinding(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoConfig2();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getItemsCount() {
        return items.size();
    }

    public final String getName() {
        return name;
    }

    public final ProtoList getItemsList() {
        return items;
    }

    public final boolean hasTitle() {
        // Presence bits: 0x01 is id, 0x02 is subtitle and 0x04 is title. For example, a bitField0
        // of 5 reports id and title but not subtitle.
        return (bitField0 & 0x04) != 0;
    }

    public final boolean hasSubtitle() {
        return (bitField0 & 0x02) != 0;
    }

    public final boolean hasId() {
        return (bitField0 & 0x01) != 0;
    }

    public final int getLevel() {

        // levelCase values 0 through 6 map to 1 through 7, and any other value maps to 0. For
        // example, levelCase 3 gives 4.
        int noteValueNumber = switch (levelCase) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> 5;
            case 5 -> 6;
            case 6 -> 7;
            default -> 0;
        };
        // 0 is replaced by 1, so the result is always between 1 and 7. An unknown levelCase such
        // as 9 therefore reads the same as case 0.
        return noteValueNumber == 0 ? 1 : noteValueNumber;
    }
}
