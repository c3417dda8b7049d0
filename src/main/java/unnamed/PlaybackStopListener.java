/*
 * AttachedNode that receives a callback when playback stops.
 */
package unnamed;

public interface PlaybackStopListener extends AttachedNode {
    void onPlaybackStopped();
}
