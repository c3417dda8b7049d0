/*
 * A shared instance whose accept always throws what HashCombiner.failure builds from the first
 * argument. Loading the class also registers a binding for Convertible.
 */
package unnamed;

public final class ThrowingBiConsumer implements ValueEncoder {

    public static final ThrowingBiConsumer INSTANCE;

    @Override
    public final void accept(Object obj, Object obj2) {
        throw HashCombiner.failure(obj);
    }

    static {
        ThrowingBiConsumer r = new ThrowingBiConsumer();
        INSTANCE = r;
        HashCombiner.register(HashCombiner.binding(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
    }
}
