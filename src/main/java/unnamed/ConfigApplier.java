/*
 * Applies a ConfigPayload to the object passed to invoke, with the branch fixed by the constructor
 * used. The one-argument form sets stopCode 1 and hands the payload to a FlagTarget. The
 * two-argument form sets stopCode 0 and rewrites a PendingQuery's selection so that its format
 * carries the payload's mode and payload.
 */
package unnamed;

public final class ConfigApplier implements Invoker {

    public final int stopCode;
    public final ConfigPayload configPayload;

    public ConfigApplier(ConfigPayload configPayload) {
        this.stopCode = 1;
        this.configPayload = configPayload;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.stopCode) {
            case 0:
                PendingQuery pendingQuery = (PendingQuery) obj;
                PacketBuffer packetBuffer = pendingQuery.selection;
                if (packetBuffer != null) {
                    TrackFormat format = (TrackFormat) packetBuffer.format;
                    // Only a format whose cachedId is -1 is rebuilt; any other format leaves the
                    // selection as it is.
                    if (format.cachedId == -1) {
                        TrackFormatBuilder builder = format.toBuilder();
                        builder.mode = configPayload.mode;
                        builder.payload = configPayload.payload;
                        TrackFormat updatedFormat = new TrackFormat(builder);
                        // The new PacketBuffer keeps the old attachment and label, and only the
                        // format changes.
                        pendingQuery.selection = new PacketBuffer(updatedFormat, packetBuffer.attachment, (String) packetBuffer.label, 7);
                    }
                }
                int mode = configPayload.mode;
                return;
            default:
                ((FlagTarget) obj).accept(configPayload);
                return;
        }
    }

    public ConfigApplier(EventSource source, ConfigPayload configPayload) {
        this.stopCode = 0;
        this.configPayload = configPayload;
    }
}
