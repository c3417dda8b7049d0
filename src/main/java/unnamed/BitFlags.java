/*
 * Decodes an int mask into two flags, where a set bit turns its flag off: a mask of 2 gives
 * isEnabled true and isVisible false.
 */
package unnamed;

public abstract class BitFlags {
    public final boolean isEnabled;
    public final boolean isVisible;

    public BitFlags(int argMask) {
        this.isEnabled = (argMask & (1 << 0)) == 0;
        this.isVisible = (argMask & (1 << 1)) == 0;
    }
}
