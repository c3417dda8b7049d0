/*
 * Subclass of l2 whose k never returns: throw null raises a NullPointerException on every call.
 */
package unnamed;

public final class ExceptionHandlerStub extends l2 {
    @Override
    public final boolean k(Throwable th) {
        throw null;
    }
}
