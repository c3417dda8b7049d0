/*
 * Singleton encoder that writes a single field, "content", from a ContentValue into a ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class ContentEncoder implements ObjectEncoder {

    public static final ContentEncoder INSTANCE;
    public static final FieldDescriptor CONTENT_KEY;

    static {
        INSTANCE = new ContentEncoder();
        CONTENT_KEY = FieldDescriptor.of("content");
    }

    @Override
    public void encode(Object m, Object c) throws IOException {
        ContentHolder user = (ContentHolder) m;
        ValueWriter writer = (ValueWriter) c;
        // The object must be both a ContentHolder and a ContentValue, and the context must be a
        // ValueWriter; otherwise one of the casts throws ClassCastException.
        String content = ((ContentValue) user).content;
        writer.writeObject(CONTENT_KEY, content);
    }
}
