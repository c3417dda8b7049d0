/*
 * Combines ScopedCallbackSource and LifecycleAware and adds no members.
 */
package unnamed;

public interface ScopedCallbackSource2
extends ScopedCallbackSource,
LifecycleAware {
}
