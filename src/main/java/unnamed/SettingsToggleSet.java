/*
 * Builder over a SettingsToggleMessage that sets seven boolean flags. Each setter writes straight
 * into the message held by the base builder.
 */
package unnamed;

public final class SettingsToggleSet extends ProtoBuilderBase {
    public SettingsToggleSet(ProtoMessage2 protoMessage2) {
        super(protoMessage2);
    }

    public final void setFirstFlag(boolean z) {
        // Each setter calls ensureMutable on the base before the static writer touches
        // this.message; a new setter should keep that order.
        ensureMutable();
        // The cast assumes the base was built with a SettingsToggleMessage; any other
        // ProtoMessage2 type throws ClassCastException here.
        SettingsToggleMessage.writeFirstFlag((SettingsToggleMessage) this.message, z);
    }

    public final void setFourthFlag(boolean z) {
        ensureMutable();
        SettingsToggleMessage.writeFourthFlag((SettingsToggleMessage) this.message, z);
    }

    public final void setSecondFlag(boolean z) {
        ensureMutable();
        SettingsToggleMessage.writeSecondFlag((SettingsToggleMessage) this.message, z);
    }

    public final void setSeventhFlag(boolean z) {
        ensureMutable();
        SettingsToggleMessage.writeSeventhFlag((SettingsToggleMessage) this.message, z);
    }

    public final void setSixthFlag(boolean z) {
        ensureMutable();
        SettingsToggleMessage.writeSixthFlag((SettingsToggleMessage) this.message, z);
    }

    public final void setThirdFlag(boolean z) {
        ensureMutable();
        SettingsToggleMessage.writeThirdFlag((SettingsToggleMessage) this.message, z);
    }

    public final void setFifthFlag(boolean z) {
        ensureMutable();
        SettingsToggleMessage.writeFifthFlag((SettingsToggleMessage) this.message, z);
    }
}
