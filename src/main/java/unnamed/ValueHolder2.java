/*
 * Holds one value and returns it from provide whatever kind is set. The three-argument constructor
 * ignores its owner and number arguments and fixes kind at 2.
 */
package unnamed;

public final class ValueHolder2 implements ErrorConsumer, Invoker {
    public final Object value;
    public final int kind;

    public ValueHolder2(final ScopeOwner scopeOwner, final Object value, final long n) {
        this.kind = 2;
        this.value = value;
    }

    @Override
    public Object provide(final DependencyContainer dependencyContainer) {
        switch (this.kind) {
            default: {
                return this.value;
            }
        }
    }

    /**
     * Only checks that the argument is a non-null ResultEvent; an argument of another type fails
     * the cast.
     */
    @Override
    public void invoke(final Object o) {
        ((ResultEvent) o).getClass();
    }

    public ValueHolder2(final Object value, final int kind) {
        this.kind = kind;
        this.value = value;
    }
}
