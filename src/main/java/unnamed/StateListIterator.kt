/*
 * List iterator whose position lives in a shared Ref.IntRef holding the index of the element
 * previous() would return, with -1 before the first element. next reads the element at cursor+1
 * and previous reads the element at cursor, each checking the index with checkIndex before moving
 * the cursor. For example, with size 2 and cursor -1, next returns element 0, then element 1, and
 * previous then returns element 1 again.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Read-only list iterator over a state list; every modifying call throws [IllegalStateException].
 */
internal class StateListIterator<T>(
    private val cursor: Ref.IntRef,
    val list: StateList<T>,
) : MutableListIterator<T> {
    override fun hasNext(): Boolean {
        // The comparison uses size - 1 because cursor points at the last returned element, not the
        // next one.
        return cursor.element < list.size - 1
    }

    override fun next(): T {
        val index = cursor.element + 1
        checkIndex(index, list.size)

        cursor.element = index
        return list[index]
    }

    override fun nextIndex(): Int {
        return cursor.element + 1
    }

    override fun hasPrevious(): Boolean {
        return cursor.element >= 0
    }

    override fun previous(): T {
        val index = cursor.element
        checkIndex(index, list.size)

        // The cursor moves back after the read, so an immediate next returns the same element.
        cursor.element = index - 1
        return list[index]
    }

    override fun previousIndex(): Int {
        return cursor.element
    }

    override fun set(element: T): Unit = error("Cannot modify a state list through an iterator")

    override fun add(element: T): Unit = error("Cannot modify a state list through an iterator")

    override fun remove(): Unit = error("Cannot modify a state list through an iterator")
}
