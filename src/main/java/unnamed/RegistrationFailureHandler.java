/*
 * Singleton handler whose a always throws the failure HashCombiner.failureFor builds from the
 * request. Loading the class first describes ProtoField properties numbered 1, 2 and 3, each with
 * the default int encoding.
 */
package unnamed;

public final class RegistrationFailureHandler implements eg6 {
  public static final RegistrationFailureHandler INSTANCE = new RegistrationFailureHandler();

  static {
      HashCombiner.describe(HashCombiner.propertyOf(ProtoField.class, new ProtoFieldImpl(1, ProtoIntEncoding.DEFAULT)));
      HashCombiner.describe(HashCombiner.propertyOf(ProtoField.class, new ProtoFieldImpl(2, ProtoIntEncoding.DEFAULT)));
      HashCombiner.describe(HashCombiner.propertyOf(ProtoField.class, new ProtoFieldImpl(3, ProtoIntEncoding.DEFAULT)));
  }

  @Override
  public final void a(Object request, Object response) {
      throw HashCombiner.failureFor(request);
  }
}
