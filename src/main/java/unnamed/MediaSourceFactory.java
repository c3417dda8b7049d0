/*
 * Creates a BaseMediaSource for a given MediaItem.
 */
package unnamed;

public interface MediaSourceFactory {
    BaseMediaSource createMediaSource(MediaItem mediaItem);
}
