package unnamed

/**
 * The trees that AppLogger, the app's log facade (the forest), hands each message to besides
 * logcat. [treeArray] is a snapshot of [trees], rebuilt under the list's lock on each change.
 */
object TreeRegistry {
    @JvmField val forest: Any = AppLogger.instance
    @JvmField val trees = ArrayList<FileLogTree>()
    @Volatile @JvmField var treeArray: Array<FileLogTree> = emptyArray()

    @JvmStatic
    fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        for (tree in treeArray) tree.log(priority, tag, message, t)
    }

    fun uproot(tree: FileLogTree) {
        synchronized(trees) {
            trees.remove(tree)
            treeArray = trees.toTypedArray()
        }
    }
}
