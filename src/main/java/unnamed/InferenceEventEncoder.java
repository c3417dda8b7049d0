/*
 * Writes a ComponentTriple as three nested objects through a ValueWriter, each under a
 * FieldDescriptor built once at class load.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceEventEncoder implements ObjectEncoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    public static final FieldDescriptor inferenceEventKey;
    public static final FieldDescriptor imageInfoKey;
    public static final FieldDescriptor detectorOptionsKey;

    static {
        // Each descriptor pairs a field name with an unmodifiable map holding a ConverterBinding,
        // giving first, second and third the tags 1, 2 and 3 with default presence.
        HashMap map = HashCombiner.mapOf(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT));
        inferenceEventKey = new FieldDescriptor("inferenceCommonLogEvent", ResourceUtils.unmodifiable(map));
        map = HashCombiner.mapOf(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT));
        imageInfoKey = new FieldDescriptor("imageInfo", ResourceUtils.unmodifiable(map));
        map = HashCombiner.mapOf(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT));
        detectorOptionsKey = new FieldDescriptor("detectorOptions", ResourceUtils.unmodifiable(map));
    }

    @Override
    public final void encode(Object input, Object output) throws IOException {
        // input must be a ComponentTriple and output a ValueWriter, or the casts throw; the fields
        // are written in tag order.
        ComponentTriple value = (ComponentTriple)input;
        ValueWriter writer = (ValueWriter)output;
        writer.writeObject(inferenceEventKey, value.first);
        writer.writeObject(imageInfoKey, value.second);
        writer.writeObject(detectorOptionsKey, value.third);
    }

}
