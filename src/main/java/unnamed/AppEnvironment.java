package unnamed;

/**
 * The environment the app component runs in; the Gson factory and the HTTP clients take it.
 */
public final class AppEnvironment {
}
