/*
 * The shared UNKNOWN instance passes -1 as its kind to CodeHolder.
 */
package unnamed;

public final class UnknownStatus extends CodeHolder {

    public static final UnknownStatus UNKNOWN = new UnknownStatus(-1);

    public UnknownStatus(int kind) {
        super(kind);
    }
}
