/*
 * A static block registers two ConverterBindings, with tags 1 and 2, for ConfigValue with
 * HashCombiner; handle always throws.
 */
package unnamed;

public final class ThrowingHandler2 implements ValueEncoder {
  public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

  static {
    HashCombiner.submit(HashCombiner.register(
        ConfigValue.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
    HashCombiner.submit(HashCombiner.register(
        ConfigValue.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
  }

  @Override
  public final void handle(Object obj, Object objCoder) {
    throw HashCombiner.createException(obj);
  }
}
