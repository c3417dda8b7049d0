package unnamed;

/**
 * Holds a singleton ValueEncoder whose encode never returns normally, since it always throws
 * HashCombiner.encodingError(obj). Initializing the class registers six Convertible descriptors
 * through HashCombiner.register, with ConverterBinding tags 1 to 6, all at FieldPresence.DEFAULT.
 */
public final class ConvertibleRegistry implements ValueEncoder {
	public static final ConvertibleRegistry INSTANCE = new ConvertibleRegistry();

	@Override
	public final void encode(Object obj, Object context) {
		throw HashCombiner.encodingError(obj);
	}

	static {
		// Registration happens once, the first time the class is initialized, for example on the
		// first access to INSTANCE.
		HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
		HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
		HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
		HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(4, FieldPresence.DEFAULT)));
		HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(5, FieldPresence.DEFAULT)));
		HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(6, FieldPresence.DEFAULT)));
	}
}
