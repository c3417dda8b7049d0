/*
 * Encodes a TimeRange by writing its start and end as two long fields named "startMs" and "endMs".
 * Both descriptors are built once at class load. Each carries a property map keyed by
 * TimeRangeRecord.class, made immutable, from a builder whose counter is 1 or 2. encode writes
 * start before end.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements ObjectEncoder {

    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();

    public static final FieldDescriptor START_MS_DESCRIPTOR;

    public static final FieldDescriptor END_MS_DESCRIPTOR;

    static {
        // Each descriptor gets its own builder, so the two counters stay distinct.
        CodecBitmapHelper startBuilder = CodecBitmapHelper.createDefault();
        startBuilder.counter = 1;
        HashMap startProperties = ResourceUtils.mapOf(TimeRangeRecord.class, startBuilder.toConfig());
        START_MS_DESCRIPTOR = new FieldDescriptor("startMs", ResourceUtils.immutable(startProperties));

        CodecBitmapHelper endBuilder = CodecBitmapHelper.createDefault();
        endBuilder.counter = 2;
        HashMap endProperties = ResourceUtils.mapOf(TimeRangeRecord.class, endBuilder.toConfig());
        END_MS_DESCRIPTOR = new FieldDescriptor("endMs", ResourceUtils.immutable(endProperties));
    }

    @Override
    public final void encode(Object obj, Object data) throws IOException {
        // Arguments of the wrong type throw ClassCastException before anything is written.
        TimeRange range = (TimeRange) obj;
        ValueWriter writer = (ValueWriter) data;
        writer.writeLong(START_MS_DESCRIPTOR, range.start);
        writer.writeLong(END_MS_DESCRIPTOR, range.end);
    }

}
