/*
 * Singleton encoder that passes "clsId" to FieldTag.named at class load and discards the result.
 * Its encode throws EncoderSupport.encodingFailure for every object.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ClientIdRegistry implements PayloadEncoder {
    public static final ClientIdRegistry instance = new ClientIdRegistry();
    static {
        FieldTag.named("clsId");
    }

    @Override
    public final void encode(@NonNull Object obj,
                             @NonNull Object ctx) {
        throw EncoderSupport.encodingFailure(obj);
    }
}
