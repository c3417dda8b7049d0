/*
 * Records the latest player callbacks in public fields for later reading: the current time, the
 * video id, whether playback is running, and the player type.
 */
package unnamed;

public final class VideoPlayerStateListener extends PlayerListener2 {
    public float currentTime;
    public boolean muted;
    public boolean playing;
    public PlayerType playerType;
    public String videoId;

    @Override // unnamed.PlayerListener2
    public final void onCurrentTime(PlayerInstance playerInstance, float second) {
        this.currentTime = second;
    }

    @Override // unnamed.PlayerListener2
    public final void onPlayerType(PlayerInstance playerInstance, PlayerType playerType) {
        // Only the HTML 5 player type is stored. Any other type leaves the previous value, which
        // is null if none was set.
        if (playerType == PlayerType.HTML_5_PLAYER) {
            this.playerType = playerType;
        }
    }

    @Override // unnamed.PlayerListener2
    public final void onStateChange(PlayerInstance playerInstance, PlayerState state) {
        // ENDED and PAUSED both count as not playing. Any state other than these and PLAYING
        // leaves the flag unchanged.
        switch (state) {
            case ENDED:
            case PAUSED:
                this.playing = false;
                return;
            case PLAYING:
                this.playing = true;
                return;
            default:
                return;
        }
    }

    @Override // unnamed.PlayerListener2
    public final void onVideoId(PlayerInstance playerInstance, String videoId) {
        this.videoId = videoId;
    }
}
