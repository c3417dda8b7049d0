/*
 * Exposes ResponseMapper5.defaultMapper2 as a shared DEFAULT_VALUE constant for implementers.
 */
package unnamed;

public interface DefaultsHolder {
    public static final ResponseMapper5 DEFAULT_VALUE = ResponseMapper5.defaultMapper2;
}
