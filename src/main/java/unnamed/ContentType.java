/*
 * Four content kinds, each holding the fixed int 0 to 3 that getValue returns.
 */
package unnamed;

public enum ContentType implements IntValued {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3),

    ;

    private final int value;

    private ContentType(int value) { this.value = value; }

    @Override
    public final int getValue() { return value; }
}
