/*
 * Exposes a duration and a TrackInfo that callers can read and replace.
 */
package unnamed;

public interface MediaSource2 {
   long getDuration();

   TrackInfo getTrackInfo();

   void setTrackInfo(TrackInfo param1);
}
