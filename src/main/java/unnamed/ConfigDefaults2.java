package unnamed;

public abstract class ConfigDefaults2 {
    /**
     * Created once when the class loads and shared by all users.
     */
    public static final ComposableContent DEFAULT_CONFIG = new ComposableContent(DefaultConfigContent.INSTANCE, false, -355168742);
}
