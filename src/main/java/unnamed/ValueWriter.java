/*
 * Writes typed values against field descriptors. Each method returns a ValueWriter so calls can
 * chain, and any of them may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
   ValueWriter writeObject(FieldDescriptor field, Object value) throws IOException;

   ValueWriter writeBoolean(FieldDescriptor field, boolean value) throws IOException;

   ValueWriter writeInt(FieldDescriptor field, int value) throws IOException;

   ValueWriter writeDouble(FieldDescriptor field, double value) throws IOException;

   ValueWriter writeLong(FieldDescriptor field, long value) throws IOException;
}
