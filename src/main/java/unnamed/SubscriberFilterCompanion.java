package unnamed;

/**
 * The companion object of SubscriberFilter.
 */
public final class SubscriberFilterCompanion {
}
