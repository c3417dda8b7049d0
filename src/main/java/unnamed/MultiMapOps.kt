/*
 * Extension functions make a MutableScatterMap act as a multimap. A key holds one value until a
 * second, distinct value arrives, at which point putValue swaps it for a MutableScatterSet.
 * removeEntry and removeValue shrink these sets and drop the key once its set is empty.
 */
package unnamed

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

const val INITIAL_INDEX = 0

val EMPTY_MARKER: Marker = Marker(1022)

fun MutableScatterMap<Any?, Any?>.putValue(key: Any?, value: Any?) {
    compute(key) { _, oldValue ->
        if (oldValue != null) {
            if (oldValue is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                (oldValue as MutableScatterSet<Any?>).add(value)
                oldValue
            } else if (oldValue === value) {
                oldValue
            } else {
                MutableScatterSet<Any?>().apply {
                    add(oldValue)
                    add(value)
                }
            }
        } else {
            value
        }
    }
}


fun MutableScatterMap<Any?, Any?>.removeEntry(key: Any?, value: Any?): Boolean {
    val oldValue = get(key) ?: return false
    return if (oldValue is MutableScatterSet<*>) {
        @Suppress("UNCHECKED_CAST")
        (oldValue as MutableScatterSet<Any?>).run {
            val wasRemoved = remove(value)
            // Removing the key keeps a drained set from staying behind, so get returns null rather
            // than an empty set.
            if (wasRemoved && isEmpty()) {
                this@removeEntry.remove(key)
            }
            wasRemoved
        }
    } else if (oldValue == value) {
        remove(key)
        true
    } else {
        false
    }
}

fun MutableScatterMap<Any?, Any?>.removeValue(value: Any?) {
    removeIf { _, item ->
        if (item is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            (item as MutableScatterSet<Any?>).run {
                remove(value)
                // Returning true makes removeIf drop the entry once its set is empty; a set left
                // with one value stays a set.
                isEmpty()
            }
        } else {
            item === value
        }
    }
}
