/*
 * Singleton encoder that passes "messagingClientEventExtension" to FieldTag.named at class load
 * and discards the result. Its encode throws EncoderSupport.encodingFailure for every object.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class MessagingExtensionRegistry implements PayloadEncoder {
    public static final MessagingExtensionRegistry instance = new MessagingExtensionRegistry();
    static {
        FieldTag.named("messagingClientEventExtension");
    }

    @Override
    public final void encode(@NonNull Object obj,
                             @NonNull Object ctx) {
        throw EncoderSupport.encodingFailure(obj);
    }
}
