/*
 * Singleton encoder that writes an IdentifierHolderImpl's identifier under the key "identifier"; a
 * holder of any other class fails the cast.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements ValueEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldKey identifierKey = FieldKey.of("identifier");

    @Override
    public final void configure(Object obj, Object obj2) throws IOException {
        ((ValueWriter) obj2).writeObject(identifierKey, ((IdentifierHolderImpl) ((IdentifierHolder) obj)).identifier);
    }
}
