/*
 * Adds nothing to ProtoBuilderBase; its constructor hands the given message straight to it.
 */
package unnamed;

public final class WrapperAdapter extends ProtoBuilderBase {
    public WrapperAdapter(ProtoMessage2 proxy) {
        super(proxy);
    }
}
