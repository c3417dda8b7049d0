/*
 * Offers a mutable, index-shifted view of the range [offset, offset + _size) of an ObjectList's
 * backing array, and may be nested inside another view. Reads index straight into the shared
 * array. Every structural change goes up through the parent chain to fullList, and then each level
 * adjusts its own size and modCount on the way back. Every public method first compares its
 * modCount with fullList's and throws on a mismatch. Mutators also refuse to run when fullList is
 * read-only.
 */
package unnamed

import java.io.Serializable
import java.util.Arrays
import java.util.RandomAccess

class SubList(
    @JvmField var list: Array<Any?>,
    @JvmField val offset: Int,
    @JvmField var _size: Int,
    @JvmField val parent: SubList?,
    fullList: ObjectList
) : AbstractRemovableList(0), RandomAccess, Serializable {

    @JvmField
    val fullList: ObjectList

    /**
     * Starting from fullList's current count makes a new view valid at once. Any later structural
     * change made outside this view chain makes its checks throw.
     */
    init {
        this.fullList = fullList
        modCount = fullList.modCount
    }
    override fun get(index: Int): Any? {
        checkForComodification()
        IndexChecks.checkElementIndex(index, _size)
        // The index is relative to the view; with offset 3, get(1) reads list[4].
        return list[offset + index]
    }

    override val size: Int
        get() {
            checkForComodification()
            return _size
        }

    override fun set(index: Int, element: Any?): Any? {
        ensureMutable()
        checkForComodification()
        IndexChecks.checkElementIndex(index, _size)
        val oldValue: Any? = list[offset + index]
        list[offset + index] = element
        return oldValue
    }

    override fun add(index: Int, element: Any?) {
        ensureMutable()
        checkForComodification()
        IndexChecks.checkPositionIndex(index, _size)
        // The internal helpers take absolute array positions, so the offset is added once here.
        addInternal(offset + index, element)
    }

    override fun removeAt(index: Int): Any? {
        ensureMutable()
        checkForComodification()
        IndexChecks.checkElementIndex(index, _size)
        return removeAtInternal(offset + index)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        ensureMutable()
        checkForComodification()
        IndexChecks.checkPositionIndex(index, _size)
        val addElementsSize = elements.size
        addAllInternal(offset + index, elements, addElementsSize)
        return addElementsSize > 0
    }

    override fun clear() {
        ensureMutable()
        checkForComodification()
        // Passing offset and _size removes exactly this view's range, leaving the elements outside
        // it in place.
        removeRangeInternal(offset, _size)
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return (_size == 0)
    }

    override fun iterator(): MutableIterator<Any?> {
        return listIterator(0)
    }

    override fun listIterator(): MutableListIterator<Any?> {
        return listIterator(0)
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        checkForComodification()
        IndexChecks.checkPositionIndex(index, _size)
        return SubListIterator(this, index)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        ensureMutable()
        checkForComodification()
        val addElementsSize = elements.size
        addAllInternal(offset + _size, elements, addElementsSize)
        return addElementsSize > 0
    }

    /**
     * Each level bumps its modCount and the root call performs the insert. On the way back every
     * level re-reads fullList.backing, since an insert may replace the array, and adds
     * elementsSize to its own size.
     */
    fun addAllInternal(atIndex: Int, elements: Collection<Any?>, elementsSize: Int) {
        modCount++
        if (parent != null) {
            parent.addAllInternal(atIndex, elements, elementsSize)
        } else {
            fullList.insertAll(atIndex, elements, elementsSize)
        }
        list = fullList.backing
        _size += elementsSize
    }

    override fun add(element: Any?): Boolean {
        ensureMutable()
        checkForComodification()
        addInternal(offset + _size, element)
        return true
    }

    fun addInternal(atIndex: Int, element: Any?) {
        modCount++
        if (parent != null) {
            parent.addInternal(atIndex, element)
        } else {
            fullList.insertElement(atIndex, element)
        }
        list = fullList.backing
        _size++
    }

    /**
     * Removal keeps the current array reference; only the size of each level in the chain drops by
     * one.
     */
    fun removeAtInternal(index: Int): Any? {
        modCount++
        val element: Any? = if (parent != null) {
            parent.removeAtInternal(index)
        } else {
            fullList.removeElementAt(index)
        }
        _size--
        return element
    }

    // Removes rangeLength elements starting at rangeOffset in the backing array
    fun removeRangeInternal(rangeOffset: Int, rangeLength: Int) {
        // An empty range leaves modCount unchanged at this level.
        if (rangeLength > 0) {
            modCount++
        }
        if (parent != null) {
            parent.removeRangeInternal(rangeOffset, rangeLength)
        } else {
            fullList.removeRangeInternal(rangeOffset, rangeLength)
        }
        _size -= rangeLength
    }

    /**
     * Callers pass complement false from removeAll and true from retainAll. The count filterRange
     * reports at the root is subtracted at every level on the way back up.
     */
    fun batchRemove(rangeOffset: Int, rangeLength: Int, elements: Collection<Any?>, complement: Boolean): Int {
        val removedCnt: Int = if (parent != null) {
            parent.batchRemove(
                rangeOffset,
                rangeLength,
                elements,
                complement
            )
        } else {
            fullList.filterRange(rangeOffset, rangeLength, elements, complement)
        }
        if (removedCnt > 0) {
            modCount++
        }
        _size -= removedCnt
        return removedCnt
    }

    override fun remove(element: Any?): Boolean {
        ensureMutable()
        checkForComodification()
        // Only the first match is removed, and the result reports whether one was found.
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
        }
        return index >= 0
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        ensureMutable()
        checkForComodification()
        return batchRemove(offset, _size, elements, false) > 0
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        ensureMutable()
        checkForComodification()
        return batchRemove(offset, _size, elements, true) > 0
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, _size)
        // The nested view shares the same array and fullList, with this view as its parent. Its
        // inserts and removals therefore also resize this view.
        return SubList(list, offset + fromIndex, toIndex - fromIndex, this, fullList)
    }

    override fun equals(other: Any?): Boolean {
        checkForComodification()
        if (other === this) {
            return true
        }
        if (other !is List<*>) {
            return false
        }
        if (_size != other.size) {
            return false
        }
        for (i in 0 until _size) {
            // Elements are compared with ==, so nulls match nulls and any List implementation can
            // be equal to this view.
            if (list[offset + i] != other[i]) {
                return false
            }
        }
        return true
    }

    override fun indexOf(element: Any?): Int {
        checkForComodification()
        for (i in 0 until _size) {
            if (list[offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun lastIndexOf(element: Any?): Int {
        checkForComodification()
        for (i in _size - 1 downTo 0) {
            if (list[offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun hashCode(): Int {
        checkForComodification()
        var hashCode = 1
        for (i in 0 until _size) {
            // This follows the List hash formula, and a null element adds 0. For example, [1, 2]
            // gives 31 * (31 * 1 + 1) + 2 = 994.
            hashCode = 31 * hashCode + list[offset + i].hashCode()
        }
        return hashCode
    }

    fun ensureMutable() {
        if (fullList.isReadOnly) {
            ReadOnlyErrors.raise()
        }
    }

    fun checkForComodification() {
        // This is the check that makes edits through fullList or a sibling view fail the next call
        // here.
        if (fullList.modCount != modCount) {
            ConcurrentModificationErrors.raise()
        }
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        return list.copyOfRange(offset, offset + _size)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> toArray(array: Array<T>): Array<T> {
        checkForComodification()
        var result = array
        // When the given array is too small, a new array of its runtime type is allocated.
        // Otherwise elements are copied in, and a null is written just past them if room remains.
        // For example, with array size 5 and _size 3, result[3] becomes null.
        if (result.size < _size) {
            result = Arrays.copyOfRange(list, offset, offset + _size, array.javaClass)
        } else {
            (list as Array<T>).copyInto(result, 0, offset, offset + _size)
            if (result.size > _size) {
                result[_size] = null as T
            }
        }
        return result
    }

    override fun toString(): String {
        checkForComodification()
        return toStringImpl(list, offset, _size, this)
    }
}
