/*
 * Singleton encoder that writes the Integer productId of an AssociatedProductValue into a
 * ValueWriter under the field name "originAssociatedProductId".
 */
package unnamed;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements ObjectEncoder {

    public static final OriginAssociatedProductIdEncoder INSTANCE;
    public static final FieldDescriptor ORIGIN_ASSOCIATED_PRODUCT_ID_KEY;
    static {
        INSTANCE = new OriginAssociatedProductIdEncoder();
        ORIGIN_ASSOCIATED_PRODUCT_ID_KEY = FieldDescriptor.of("originAssociatedProductId");
    }
    @Override
    public void encode(Object productId, Object objectEncoderContext) throws IOException {
        AssociatedProductHolder product = (AssociatedProductHolder) productId;
        ValueWriter dataEncoderContext = (ValueWriter) objectEncoderContext;
        // The id stays boxed, so a null id reaches writeObject as null instead of failing on
        // unboxing.
        Integer id2 = ((AssociatedProductValue) product).productId;
        dataEncoderContext.writeObject(ORIGIN_ASSOCIATED_PRODUCT_ID_KEY, id2);
    }
}
