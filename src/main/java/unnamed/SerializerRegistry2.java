/*
 * Singleton encoder whose static block describes three ConverterEntry annotations for
 * ConverterBinding2, numbered 1, 2 and 3, each with ConverterScope.DEFAULT. Its encode throws
 * EncoderSupport.encodingFailure for every object.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class SerializerRegistry2 implements PayloadEncoder {
    public static final SerializerRegistry2 instance = new SerializerRegistry2();

    static {
        // These calls run once when the class initializes, in order 1, 2, 3, and their results are
        // discarded.
        EncoderSupport.describe(EncoderSupport.annotate(ConverterBinding2.class,
                new ConverterEntry(1, ConverterScope.DEFAULT)));
        EncoderSupport.describe(EncoderSupport.annotate(ConverterBinding2.class,
                new ConverterEntry(2, ConverterScope.DEFAULT)));
        EncoderSupport.describe(EncoderSupport.annotate(ConverterBinding2.class,
                new ConverterEntry(3, ConverterScope.DEFAULT)));
    }

    @Override
    public final void encode(@NonNull Object obj,
                             @NonNull Object ctx) {
        throw EncoderSupport.encodingFailure(obj);
    }
}
