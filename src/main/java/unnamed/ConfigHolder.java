/*
 * Loading this class runs a static block that constructs a ConfigValues from zero and false
 * arguments.
 */
package unnamed;

public class ConfigHolder {
    public static ConfigHolder DEFAULT_CONFIG;

    static {
        new ConfigValues(0, 0, 0, false, false);
    }
}
