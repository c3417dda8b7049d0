/*
 * Message class holding settings, options, an enabled flag and a label, with one bit per field in
 * presenceFlags to record which fields were set. The static block creates and registers the shared
 * default instance, which dynamicMethod and getDefaultInstance hand back.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessage2 {
    private static final ConfigMessage DEFAULT_INSTANCE;
    /**
     * Bit 1 marks enabled, 2 options, 4 settings and 8 label; of the code here, only setLabel sets
     * a bit.
     */
    private int presenceFlags;
    private ProtoConfig2 settings;
    private OptionsMessage options;
    private boolean enabled;
    private String label = "";

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLabel(ConfigMessage configMessage, String str) {
        // The bit is set even for an empty string, so hasLabel turns true whatever value is
        // stored.
        configMessage.presenceFlags |= 8;
        configMessage.label = str;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Arguments 1, 3, 4, 5 and 6 are handled; any other value, 2 included, reaches the default
        // branch.
        switch (methodToInvoke- 1) {
            case 0:
                return (byte) 1;
            case 2:
                String str = "";
                return new ClassBinding(DEFAULT_INSTANCE, str, new Object[]{str, str, str, str, str});
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final OptionsMessage getOptions() {
        OptionsMessage optionsMessage = this.options;
        // An unset field reads as that type's default instance rather than null; use hasOptions or
        // hasSettings to tell an unset field from a set one.
        return optionsMessage == null ? OptionsMessage.getDefaultInstance() : optionsMessage;
    }

    public final ProtoConfig2 getSettings() {
        ProtoConfig2 protoConfig2 = this.settings;
        return protoConfig2 == null ? ProtoConfig2.getDefaultInstance() : protoConfig2;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean hasSettings() {
        return (this.presenceFlags & 4) != 0;
    }

    public final boolean hasOptions() {
        return (this.presenceFlags & 2) != 0;
    }

    public final boolean hasLabel() {
        return (this.presenceFlags & 8) != 0;
    }

    public final boolean hasEnabled() {
        return (this.presenceFlags & 1) != 0;
    }
}
