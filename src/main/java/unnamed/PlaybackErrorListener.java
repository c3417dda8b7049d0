package unnamed;

import android.media.MediaPlayer;

/**
 * Logs a playback error of the thumbnail video and reports it handled, so the player does not go
 * on to its completion callback.
 */
public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AppLogger.instance.d(null, "MediaPlayer error what=" + what + " extra=" + extra);
        return true;
    }
}
