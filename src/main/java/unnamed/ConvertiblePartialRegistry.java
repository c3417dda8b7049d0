/*
 * Holds a singleton ValueEncoder whose encode always throws the error built by
 * HashCombiner.encodingError. Loading the class registers three Convertible descriptors, with
 * ConverterBinding tags 1 to 3.
 */
package unnamed;

public final class ConvertiblePartialRegistry implements ValueEncoder {
	public static final ConvertiblePartialRegistry INSTANCE = new ConvertiblePartialRegistry();

	@Override
	public final void encode(Object obj, Object context) {
		throw HashCombiner.encodingError(obj);
	}

	static {
		HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
		HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
		HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
	}
}
