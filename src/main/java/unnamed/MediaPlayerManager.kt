package unnamed

/** The feed's audio players (play, pause, pauseAll): AudioPlayerManager under the name the timeline screens use. */
typealias MediaPlayerManager = AudioPlayerManager
