/*
 * Reads and writes primitives at an offset in a target object through UnsafeMemory helpers and the
 * superclass's int and long accessors. Booleans and bytes go through the big- or little-endian
 * UnsafeMemory call that UnsafeMemory.isBigEndian picks. Floats and doubles are stored as their
 * int and long bit patterns. Both switch branches of each method run the same code, so mode
 * changes nothing, and array access is reported as unsupported.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor {
    public final int mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
        super(unsafe);
        this.mode = mode;
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (mode) {
            case 0:
                // The endianness flag picks which UnsafeMemory read runs.
                return UnsafeMemory.isBigEndian ? UnsafeMemory.getBooleanBigEndian(offset, target) : UnsafeMemory.getBooleanLittleEndian(offset, target);

            default:
                return UnsafeMemory.isBigEndian ? UnsafeMemory.getBooleanBigEndian(offset, target) : UnsafeMemory.getBooleanLittleEndian(offset, target);
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (mode) {
            case 0:
                if (UnsafeMemory.isBigEndian) {
                    // A boolean is stored as one byte, 1 for true and 0 for false, through the
                    // same puts that putByte uses.
                    UnsafeMemory.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
                }

                return;
            default:
                if (UnsafeMemory.isBigEndian) {
                    UnsafeMemory.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
                }

                return;
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        switch (mode) {
            case 0:
                if (UnsafeMemory.isBigEndian) {
                    UnsafeMemory.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, value);
                }
                return;
            default:
                if (UnsafeMemory.isBigEndian) {
                    UnsafeMemory.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, value);
                }
                return;
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (mode) {
            case 0:
                // Double.doubleToLongBits folds every NaN into one canonical pattern, so a stored
                // NaN's payload is lost; other values round-trip exactly through getDouble.
                this.putLong(target, offset, Double.doubleToLongBits(value));
                return;
            default:
                this.putLong(target, offset, Double.doubleToLongBits(value));
                return;
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (mode) {
            case 0:
                // putInt here takes the offset before the target, the reverse of the putLong call
                // above; Float.floatToIntBits likewise folds every NaN into one pattern.
                this.putInt(offset, target, Float.floatToIntBits(value));
                return;
            default:
                this.putInt(offset, target, Float.floatToIntBits(value));
                return;
        }
    }

    @Override
    public final boolean supportsArrayAccess() {
        switch (mode) {
            case 0:
                // False in every mode.
                return false;
            default:
                return false;
        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        switch (mode) {
            case 0:
                // Reads the eight-byte long at the offset and reinterprets its bits, the inverse
                // of putDouble.
                return Double.longBitsToDouble(this.getLong(offset, target));
            default:
                return Double.longBitsToDouble(this.getLong(offset, target));
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (mode) {
            case 0:
                // Reinterprets the int at the offset as float bits, the inverse of putFloat.
                return Float.intBitsToFloat(this.getInt(offset, target));
            default:
                return Float.intBitsToFloat(this.getInt(offset, target));
        }
    }
}
