/*
 * Concrete ResponseHandlerBase that only passes its root view provider to the parent.
 */
package unnamed;

public final class ContextHolder2 extends ResponseHandlerBase {
    public ContextHolder2(RootViewProvider rootViewProvider) {
        super(rootViewProvider);
    }
}
