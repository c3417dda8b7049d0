/*
 * View holder base whose bind only null-checks the provider, throwing NullPointerException on
 * null, and ignores the bound object.
 */
package unnamed;

public abstract class ResponseHandlerBase extends BaseViewHolder {
    public ResponseHandlerBase(RootViewProvider rootViewProvider) {
        super(rootViewProvider);
    }

    @Override // unnamed.BaseViewHolder
    public void bind(RootViewProvider rootViewProvider, Object obj) {
        rootViewProvider.getClass();
    }
}
