package unnamed

/** The picked-media base under the name some callers give it. */
typealias MediaEntry = MediaItem3

/** The view model's name for a medium picked for a post. */
typealias SelectedMediaItem = MediaItem3

/** The offline video post's steps' name for its picked video. */
typealias VideoMediaItem = VideoMediaSelected
