package unnamed

/** The post labels screen as its list's drag helper sees it: a label moved from one place to another. */
interface LabelSearchListener {
    fun onReorder(from: Int, to: Int)
}
