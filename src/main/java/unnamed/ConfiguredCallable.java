/*
 * Returns a new ConfiguredSubjectSink on every call, built from a fixed limit and enabled flag;
 * the two constructors differ only in parameter order, and DEFAULT holds false and 0.
 */
package unnamed;

public final class ConfiguredCallable implements SinkFactory {
    public static final ConfiguredCallable DEFAULT = new ConfiguredCallable(false, 0);

    public final int limit;
    public final boolean enabled;

    public ConfiguredCallable(boolean enabled, int limit) {
        this.enabled = enabled;
        this.limit = limit;
    }

    public ConfiguredCallable(int limit, boolean enabled) {
        this.enabled = enabled;
        this.limit = limit;
    }

    @Override
    public SubjectSink call() {
        return new ConfiguredSubjectSink(this.limit, this.enabled);
    }
}
