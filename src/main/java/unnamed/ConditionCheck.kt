/*
 * Answers, as a no-argument Boolean function, whether a SelectionHolder's item is the item of its
 * current selection; kinds 0 and 1 return false for a null holder and otherwise defer to kind 2.
 */
package unnamed

class ConditionCheck(
    val holder: SelectionHolder?,
    val kind: Int
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        when (kind) {
            0 -> {
                val holderLocal = holder
                return if (holderLocal != null) {
                    ConditionCheck(holderLocal, 2).invoke()
                } else {
                    false
                }
            }
            1 -> {
                val holderLocal = holder
                return if (holderLocal != null) {
                    ConditionCheck(holderLocal, 2).invoke()
                } else {
                    false
                }
            }
            else -> {
                // True when the holder's item is the currently selected one
                val holderLocal = holder!!
                return holderLocal.item == holderLocal.selectionState.value?.selection?.item
            }
        }
    }
}
