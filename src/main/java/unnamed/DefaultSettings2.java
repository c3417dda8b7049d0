/*
 * Holds a zero default constant; its static block also reads SettingsHolder.DEFAULT.
 */
package unnamed;

public abstract class DefaultSettings2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        SettingsHolder settingsHolder = SettingsHolder.DEFAULT;
    }
}
