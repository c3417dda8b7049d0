/*
 * Encodes a LogSourceMetrics as two fields, logSource and then logEventDropped, written to a
 * ValueWriter. Each field key carries an annotation map built from a default CodecBitmapHelper
 * whose counter is set to that field's number.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements RecordEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogSourceMetrics clientMetrics = (LogSourceMetrics) value;
        ValueWriter objectEncoderContext = (ValueWriter) context;
        objectEncoderContext.writeObject(logSourceKey, clientMetrics.logSource);
        objectEncoderContext.writeObject(logEventDroppedKey, clientMetrics.logEventDropped);
    }

    public static final EncoderField logSourceKey;
    public static final EncoderField logEventDroppedKey;
    static {
        CodecBitmapHelper builder = CodecBitmapHelper.createDefault();
        // The counter gives logSource the number 1 and logEventDropped the number 2. Each map is
        // made into an unmodifiable copy before it is attached to its key.
        builder.counter = 1;
        HashMap logSourceAnnotations = ResourceUtils.annotationMap(TimeRangeRecord.class, builder.toConfig());
        logSourceKey = new EncoderField("logSource", ResourceUtils.unmodifiableCopy(logSourceAnnotations));
        CodecBitmapHelper builder2 = CodecBitmapHelper.createDefault();
        builder2.counter = 2;
        HashMap droppedAnnotations = ResourceUtils.annotationMap(TimeRangeRecord.class, builder2.toConfig());
        logEventDroppedKey = new EncoderField("logEventDropped", ResourceUtils.unmodifiableCopy(droppedAnnotations));
    }
}
