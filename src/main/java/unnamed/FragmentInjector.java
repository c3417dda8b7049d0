package unnamed;

/**
 * Injects a screen's fields from its fragment component (FragmentComponentImpl). The fragment bases
 * call it once, when the screen is first attached.
 */
public interface FragmentInjector {
    void injectAnalyticsFragment(AnalyticsFragment fragment);
}
