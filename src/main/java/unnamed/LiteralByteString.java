/*
 * Holds a byte array with a separate stored length that bounds indexed reads and size.
 */
package unnamed;

public final class LiteralByteString extends AbstractByteString {
    public final int length;

    public LiteralByteString(int length, byte[] bytes) {
        super(bytes);
        AbstractByteString.checkRange(0, length, bytes.length);
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int length = this.length;
        int end = index + 1;
        // Both length - end and index are non-negative only when 0 <= index < length, so one OR
        // tests both. With length 4, index 4 gives -1 and falls through to the Index > length
        // error.
        if ((length - end | index) >= 0) {
            return this.bytes[index];
        } else if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(BundleFactory.formatIndex("Index < 0: ", index));
        } else {
            throw new ArrayIndexOutOfBoundsException(Strings.formatRange(index, length, "Index > length: ", ", "));
        }
    }

    @Override
    public final byte unsafeByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
