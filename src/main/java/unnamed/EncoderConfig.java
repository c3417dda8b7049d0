/*
 * Builds one shared encoder configuration when the class loads, registering both EncoderConfig and
 * EncodedMessage with the same configurator, and exposes it as CONFIG.
 */
package unnamed;

public abstract class EncoderConfig {

    public static final MemberRepositoryHolder CONFIG;

    static {
        EncoderConfigBuilder encoderConfigBuilder = new EncoderConfigBuilder();
        Class<EncoderConfig> cls = EncoderConfig.class;
        EncoderConfigurator encoderConfigurator = EncoderConfigurator.INSTANCE;
        encoderConfigBuilder.configure(cls, encoderConfigurator);
        encoderConfigBuilder.configure(EncodedMessage.class, encoderConfigurator);
        CONFIG = new MemberRepositoryHolder(encoderConfigBuilder, 1);
    }
}
