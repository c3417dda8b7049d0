/*
 * Provides one shared BiConsumerThrowing whose handle always throws. Class loading also builds
 * four ConverterBindings numbered 1 to 4 with FieldPresence.DEFAULT and passes each, combined with
 * Convertible.class, to HashCombiner.consume.
 */
package unnamed;

public final class ThrowingValueHandler implements BiConsumerThrowing {

	public static final ThrowingValueHandler INSTANCE;

	static {
		INSTANCE = new ThrowingValueHandler();

		Class<Convertible> c = Convertible.class;
		FieldPresence obj = FieldPresence.DEFAULT;
		// The four bindings differ only in their number; each result goes to consume and is not
		// stored.
		ConverterBinding converterBinding = new ConverterBinding(1, obj);
		HashCombiner.consume(HashCombiner.combine(c, converterBinding));

		Class<Convertible> c2 = Convertible.class;
		FieldPresence fieldPresence2 = FieldPresence.DEFAULT;
		ConverterBinding converterBinding2 = new ConverterBinding(2, fieldPresence2);
		HashCombiner.consume(HashCombiner.combine(c2, converterBinding2));

		Class<Convertible> c3 = Convertible.class;
		FieldPresence fieldPresence3 = FieldPresence.DEFAULT;
		ConverterBinding converterBinding3 = new ConverterBinding(3, fieldPresence3);
		HashCombiner.consume(HashCombiner.combine(c3, converterBinding3));

		Class<Convertible> c4 = Convertible.class;
		FieldPresence fieldPresence4 = FieldPresence.DEFAULT;
		ConverterBinding converterBinding4 = new ConverterBinding(4, fieldPresence4);
		HashCombiner.consume(HashCombiner.combine(c4, converterBinding4));
	}

	@Override
	public final void handle(Object object, Object object2) {
		// Never returns normally: it throws whatever HashCombiner.failFor builds from the first
		// argument, and the second is ignored.
		throw HashCombiner.failFor(object);
	}
}
