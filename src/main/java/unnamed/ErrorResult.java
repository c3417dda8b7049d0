/*
 * Wraps a required Throwable: getClass() throws NullPointerException on null. The CodeHolder code
 * is Integer.MAX_VALUE.
 */
package unnamed;

public final class ErrorResult extends CodeHolder {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        super(Integer.MAX_VALUE);
        error.getClass();
        this.error = error;
    }
}
