/*
 * A singleton BiConsumerThrowing whose accept method always throws.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements BiConsumerThrowing {
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    static {
        Class<Convertible> clazz = Convertible.class;
        FieldPresence fieldPresence = FieldPresence.DEFAULT;
        HashCombiner.describe(HashCombiner.annotate(clazz, new ConverterBinding(1, fieldPresence)));
    }

    @Override
    public final void accept(Object convertible, Object obj) {
        // The exception is built from the first argument; the second is ignored.
        throw HashCombiner.createException(convertible);
    }
}
