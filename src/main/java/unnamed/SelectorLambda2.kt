/*
 * A function object whose type code chooses between an ID lookup on an IdLookup key and comparing
 * a View's id with value.
 */
package unnamed

import android.view.View

class SelectorLambda2(
    private val value: Int,
    private val type: Int
) : (Any?) -> Any? {
    /**
     * Any type other than 1 falls back to the lookup, and the key cast throws if the key has
     * another type.
     */
    override fun invoke(key: Any?): Any? = when (type) {
        0 -> (key as IdLookup).findById(value)
        1 -> (key as View).id == value
        else -> (key as IdLookup).findById(value)
    }
}
