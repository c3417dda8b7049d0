/*
 * Kind 0 returns a DisposeTask for owner. Other kinds call onDismissRequested only when
 * dismissEnabled, and return Unit.
 */
package unnamed

class ObserverLambda(
    val owner: SheetDialog,
    val kind: Int
) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? {
        if (kind != 0) {
            if (owner.state.dismissEnabled) {
                owner.onDismissRequested.invoke()
            }
            return Unit
        }
        return DisposeTask(owner, 2)
    }
}
