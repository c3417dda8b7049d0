/*
 * Copies the log session id held by the audio session info onto an AudioTrack, and skips the call
 * when SessionIdUtils reports that id as the none value.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

public abstract class AudioSessionUtils {
    public static void applyLogSessionId(AudioTrack audioTrack, AudioSessionInfo audioSessionInfo) {
        AudioSessionHolder sessionHolder = audioSessionInfo.sessionHolder;
        LogSessionId sessionId = sessionHolder.logSessionId;
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        if (!SessionIdUtils.isNone(sessionId)) {
            audioTrack.setLogSessionId(sessionId);
        }
    }
}
