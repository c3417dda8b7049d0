/*
 * Base for named tasks that each supply their own delay. timestamp starts at -1, the owner starts
 * null, and toString yields the name.
 */
package unnamed;

public abstract class NamedTask {
    public final boolean enabled;
    public final String name;
    public pd9 owner;
    public long timestamp;

    public abstract long getDelay();

    public NamedTask(String name, boolean enabled) {
        this.timestamp = -1L;
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
