package unnamed;

public final class NoOpSubscriber extends AnchorImpl implements Bindable {
    /**
     * Ignores the target and does nothing.
     */
    @Override
    public final void bind(LayoutTarget layoutTarget) {
    }
}
