/*
 * Encoder that accepts no values: encode always throws the exception HashCombiner.unsupported
 * returns for the given value.
 */
package unnamed;

public final class FallbackHandler implements ObjectEncoder {
    public static final FallbackHandler INSTANCE = new FallbackHandler();

    static {
        // On class load, registers four bindings for gxa, each built from mwa with 1 through 4 and
        // dxa.DEFAULT.
        HashCombiner.register(HashCombiner.bind(gxa.class, new mwa(1, dxa.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(gxa.class, new mwa(2, dxa.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(gxa.class, new mwa(3, dxa.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(gxa.class, new mwa(4, dxa.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw HashCombiner.unsupported(value);
    }
}
