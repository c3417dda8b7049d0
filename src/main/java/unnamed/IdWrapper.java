/*
 * ItemState variant that only carries a fixed long id.
 */
package unnamed;

public final class IdWrapper extends ItemState {
    public final long id;

    public IdWrapper(long id) {
        super();
        this.id = id;
    }
}
