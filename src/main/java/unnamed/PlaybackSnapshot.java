/*
 * Immutable pairing of a playback state with a position and a duration, all set once in the
 * constructor.
 */
package unnamed;

public final class PlaybackSnapshot {
    public final PlaybackState state;
    public final long positionMs;
    public final long durationMs;

    public PlaybackSnapshot(PlaybackState state, long positionMs, long durationMs) {
        this.state = state;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }
}
