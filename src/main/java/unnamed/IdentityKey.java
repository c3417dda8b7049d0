/*
 * Hash key that matches on the identity of obj plus slot rather than on obj.equals, so two equal
 * but distinct objects give different keys.
 */
package unnamed;

public final class IdentityKey {

    public final Object obj;
    public final int slot;

    public IdentityKey(ObjectRef obj, int slot) {
        this.obj = obj;
        this.slot = slot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey that = (IdentityKey) obj;
        return this.obj == that.obj && this.slot == that.slot;
    }

    @Override
    public final int hashCode() {
        // identityHashCode agrees with the == test in equals; the same obj with slots 2 and 3
        // hashes to values 1 apart.
        return System.identityHashCode(this.obj) * ((1 << 16) - 1) + this.slot;
    }
}
