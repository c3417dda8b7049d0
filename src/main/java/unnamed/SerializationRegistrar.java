/*
 * A singleton implementing eg6. Its static initializer creates instance, then passes two
 * ConverterEntry values (ids 1 and 2, both DEFAULT scope) keyed by ConverterBinding2.class through
 * ks9.n and ks9.s.
 */
package unnamed;

public final class SerializationRegistrar implements eg6 {
    public static final SerializationRegistrar instance;

    static {
        SerializationRegistrar registrar = new SerializationRegistrar();
        instance = registrar;

        ks9.s(
                ks9.n(
                        ConverterBinding2.class,
                        new ConverterEntry(1, ConverterScope.DEFAULT)
                )
        );

        ks9.s(
                ks9.n(
                        ConverterBinding2.class,
                        new ConverterEntry(2, ConverterScope.DEFAULT)
                )
        );
    }

    @Override
    public final void a(Object rejectedEvent, Object encoderContext) {
        // a never returns normally; it throws whatever ks9.j builds from rejectedEvent.
        throw ks9.j(rejectedEvent);
    }
}
