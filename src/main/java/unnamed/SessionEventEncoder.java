/*
 * Serializes a SessionEventRecord by writing its event type, session data and application info to
 * a ValueWriter under three field descriptors, in that order. The shared instance and the
 * descriptors are created once, when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder
{
    public static final SessionEventEncoder INSTANCE;
    public static final FieldDescriptor EVENT_TYPE_KEY;
    public static final FieldDescriptor SESSION_DATA_KEY;
    public static final FieldDescriptor APPLICATION_INFO_KEY;
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        // Both casts throw ClassCastException if the caller passes another kind of record or
        // writer, so callers must pair this encoder with SessionEventRecord values only.
        final SessionEventRecord sessionEvent = (SessionEventRecord)value;
        final ValueWriter valueWriter = (ValueWriter)context;
        valueWriter.writeObject(SessionEventEncoder.EVENT_TYPE_KEY, sessionEvent.eventType);
        valueWriter.writeObject(SessionEventEncoder.SESSION_DATA_KEY, sessionEvent.sessionData);
        valueWriter.writeObject(SessionEventEncoder.APPLICATION_INFO_KEY, sessionEvent.applicationInfo);
    }
    
    static {
        INSTANCE = new SessionEventEncoder();
        EVENT_TYPE_KEY = FieldDescriptor.of("eventType");
        SESSION_DATA_KEY = FieldDescriptor.of("sessionData");
        APPLICATION_INFO_KEY = FieldDescriptor.of("applicationInfo");
    }
}
