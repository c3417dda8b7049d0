/*
 * Mode 0 maps an item to its index in the owner's list; any other mode scrolls to an index and
 * returns true.
 */
package unnamed

import kotlinx.coroutines.launch

class ListScrollHelper : (Any?) -> Any {
    private val mode: Int
    private val owner: ScrollSemanticsModifier

    constructor(s: ScrollSemanticsModifier, mode: Int) {
        this.mode = mode
        this.owner = s
    }

    override fun invoke(obj: Any?): Any {
        val s = this.owner
        when (this.mode) {
            0 -> {
                // A linear scan by equality returns the first matching index; an empty list or a
                // missing item gives -1.
                val a = s.valueProvider.invoke()
                val count = a.count()
                for (i in 0 until count) {
                    if (a.get(i) == obj) {
                        return i
                    }
                }
                return -1
            }
            else -> {
                // Any argument that is not an Int makes this cast throw.
                val intValue = obj as Int
                val a = s.valueProvider.invoke()
                if (intValue < 0 || intValue >= a.count()) {
                    ErrorLogger2.log("Can't scroll to index " + intValue + ", it is out of bounds [0, " + a.count() + ')')
                }
                // The scroll is launched on the owner's scope even after an out-of-range log, and
                // true returns before the scroll finishes.
                s.coroutineScope.launch(block = ScrollToIndexLambda(s, intValue, null, 1))
                return true
            }
        }
    }
}
