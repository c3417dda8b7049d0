/*
 * Immutable pairing of a Config2 value with an enabled flag, both set once.
 */
package unnamed;

public final class ConfigWrapper {
    public final boolean enabled;
    public final Config2 config;

    public ConfigWrapper(Config2 config, boolean enabled) {
        this.config = config;
        this.enabled = enabled;
    }
}
