/*
 * Singleton encoder that describes three ProtoAnnotation tags at class load, numbered 1 to 3 with
 * default integer encoding. Its encode method throws for every value it is given.
 */
package unnamed;

public final class ModuleRegistrar implements ValueEncoder {
  public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

  static {
    EncoderSupport.build(EncoderSupport.describe(ProtoAnnotation.class, new ProtoTag(1, IntEncoding.DEFAULT)));
    EncoderSupport.build(EncoderSupport.describe(ProtoAnnotation.class, new ProtoTag(2, IntEncoding.DEFAULT)));
    EncoderSupport.build(EncoderSupport.describe(ProtoAnnotation.class, new ProtoTag(3, IntEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) {
    throw EncoderSupport.unsupported(value);
  }
}
