/*
 * Singleton consumer that always throws the exception HashUtils.asException builds from its first
 * argument; loading the class also registers two ConfigKey bindings, numbered 1 and 2 with DEFAULT
 * mode, through HashUtils.
 */
package unnamed;

public final class ThrowingBiConsumer3 implements BiConsumerThrowing {
    public static final ThrowingBiConsumer3 INSTANCE;

    static {
        ThrowingBiConsumer3 consumer = new ThrowingBiConsumer3();
        INSTANCE = consumer;
        Registration reg1 = new Registration(1, ConfigMode.DEFAULT);
        Marker marker1 = HashUtils.bind(ConfigKey.class, reg1);
        HashUtils.register(marker1);

        Registration reg2 = new Registration(2, ConfigMode.DEFAULT);
        Marker marker2 = HashUtils.bind(ConfigKey.class, reg2);
        HashUtils.register(marker2);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw HashUtils.asException(obj);
    }
}
