/*
 * Holds a sticker and an optional target view id as a story state.
 */
package unnamed

data class AddStickerState(val viewId: Int?, val sticker: Sticker) : StoryState
