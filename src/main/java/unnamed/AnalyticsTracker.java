package unnamed;

/**
 * A singleton of AppComponent (see SwitchingProvider); other parts add the members their files call.
 */
public final class AnalyticsTracker {
}
