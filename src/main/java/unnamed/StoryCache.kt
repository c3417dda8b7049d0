package unnamed

import java.util.ArrayDeque

/**
 * The story editor's undo and redo history: each new edit action is pushed on [undoStack] and
 * empties [redoStack].
 */
class StoryCache {
    @JvmField
    val undoStack = ArrayDeque<Any>()

    @JvmField
    val redoStack = ArrayDeque<Any>()
}
