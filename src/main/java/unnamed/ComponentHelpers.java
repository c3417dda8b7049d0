package unnamed;

/**
 * Helpers AppComponent builds its bindings with.
 */
public final class ComponentHelpers {
    private ComponentHelpers() {
    }

    /** A binding of the component, built once on first use. */
    public static BindingProvider cachedProvider(AppComponent component, int id) {
        return Memoizer.memoize(new SwitchingProvider(component, id));
    }

    /** A Retrofit service of the given interface over the component's Retrofit. */
    public static Object createService(AppComponent component, Class service) {
        return component.retrofit().create(service);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
