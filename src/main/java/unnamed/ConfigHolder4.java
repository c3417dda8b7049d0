/*
 * ConfigHolder subtype that only carries a fixed BackstackState reference.
 */
package unnamed;

public final class ConfigHolder4 extends ConfigHolder {
    public final BackstackState state;

    public ConfigHolder4(BackstackState state) {
        this.state = state;
    }
}
