/*
 * Groups three dependencies fixed at construction with a pending one that starts null; pending is
 * the only field that can be reassigned later.
 */
package unnamed;

public final
class DependencyHolder {

    public final PrimaryDependency primary;

    public final SecondaryDependency secondary;

    public final FallbackDependency fallback;

    public PendingDependency pending = null;

    public
    DependencyHolder(
            PrimaryDependency primary, SecondaryDependency secondary, FallbackDependency fallback) {
        this.primary = primary;
        this.secondary = secondary;
        this.fallback = fallback;
    }
}
