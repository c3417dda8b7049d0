package unnamed;

/**
 * Marks a public entry point of the broadcasting layer (Broadcaster.startStream with egress settings).
 */
public @interface ApiMarker {}
