/*
 * Reacts to values delivered to a MoveFilesFragment, with type picking the handling. Type 0 stores
 * a readiness flag and shows the skeleton when true or calls showOriginal when false. Type 1
 * submits the folder list to the adapter, and any other type dismisses the callback's dialog.
 */
package unnamed

class StateObserver (
    val owner: MoveFilesFragment,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (this.type) {
            0 -> {
                val ready = input as Boolean
                this.owner.adapterReady = ready
                val skeleton = this.owner.skeleton
                if (ready) {
                    skeleton.showSkeleton()
                } else {
                    skeleton.showOriginal()
                }
                return
            }
            1 -> {
                val folders = input as List<*>
                this.owner.adapter.submitList(folders as List<Any>)
                return
            }
            else -> {
                // The value must be a Boolean, or the cast throws; it is otherwise unused.
                input as Boolean
                this.owner.callback?.getDialog()?.dismiss()
                return
            }
        }
    }
}
