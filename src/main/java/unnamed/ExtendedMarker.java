/*
 * A marker interface that adds no members to ScopeHolder.
 */
package unnamed;

public interface ExtendedMarker extends ScopeHolder {}
