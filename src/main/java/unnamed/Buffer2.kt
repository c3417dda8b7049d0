/*
 * Keeps a growable list in a backing array where only slots 0 until size are live. Every insertion
 * path works the same way: grow through ensureCapacity if needed, shift the tail right with
 * System.arraycopy, write the new items, then raise size. Removal paths shift the tail left and
 * null the freed slots so they hold no stale references. asList hands out one cached list view
 * over the same buffer.
 */
package unnamed

import java.util.RandomAccess
import kotlin.math.max

class Buffer2<T>(
  @JvmField var elements: Array<Any?>,
) : RandomAccess {
  /**
   * Created on the first asList call and returned by every later call.
   */
  @JvmField var listView: VectorListView2<T>? = null
  /**
   * Count of live elements; slots from size up to elements.size are spare capacity.
   */
  @JvmField var size: Int = 0

  /**
   * index must lie in 0..size. For example, with size 3 and index 1, two elements move from slots
   * 1..2 to 2..3 before slot 1 is written.
   */
  fun insert(index: Int, element: T) {
    val newSize = size + 1
    if (elements.size < newSize) {
      ensureCapacity(newSize)
    }

    @Suppress("UNCHECKED_CAST")
    val elements = elements as Array<T?>
    // When index equals size this is an append, so no slots need shifting.
    if (index != size) {
      System.arraycopy(elements, index, elements, index + 1, size - index)
    }
    elements[index] = element
    size++
  }

  fun add(element: T) {
    val newSize = size + 1
    if (elements.size < newSize) {
      ensureCapacity(newSize)
    }

    @Suppress("UNCHECKED_CAST")
    val elements = elements as Array<T?>
    elements[size] = element
    size++
  }

  /**
   * With size 4, index 1 and a buffer of 2, three elements move to slots 3..5, the buffer fills
   * slots 1..2, and size becomes 6.
   */
  fun insertBuffer(index: Int, buffer: Buffer2<T>) {
    val count = buffer.size
    if (count == 0) {
      return
    }

    val newSize = size + count
    if (elements.size < newSize) {
      ensureCapacity(newSize)
    }

    @Suppress("UNCHECKED_CAST")
    val elements = elements as Array<T?>
    // Shift any existing elements that are after the insertion point
    if (index != size) {
      System.arraycopy(elements, index, elements, index + count, size - index)
    }

    @Suppress("UNCHECKED_CAST")
    val bufferElements = buffer.elements as Array<T?>
    // Copies only the source buffer's live prefix, starting at its slot 0, so its spare capacity
    // is never read.
    System.arraycopy(bufferElements, 0, elements, index, count)

    size += count
  }

  fun insertAll(index: Int, list: List<T>) {
    if (list.isEmpty()) {
      return
    }
    val count = list.size
    val newSize = size + count
    if (elements.size < newSize) {
      ensureCapacity(newSize)
    }

    @Suppress("UNCHECKED_CAST")
    val elements = elements as Array<T?>
    // Shift any existing elements that are after the insertion point
    if (index != size) {
      System.arraycopy(elements, index, elements, index + count, size - index)
    }

    // Reads the list by index, so the list's get cost is paid once per element.
    for (i in list.indices) {
      elements[index + i] = list[i]
    }

    size += count
  }

  /**
   * Returns false and leaves the buffer untouched for an empty collection; the collection's
   * iteration order decides the order of the inserted slots.
   */
  fun insertCollection(index: Int, collection: Collection<T>): Boolean {
    if (collection.isEmpty()) {
      return false
    }

    val count = collection.size
    val newSize = size + count
    if (elements.size < newSize) {
      ensureCapacity(newSize)
    }

    @Suppress("UNCHECKED_CAST")
    val elements = elements as Array<T?>
    // Shift any existing elements that are after the insertion point
    if (index != size) {
      System.arraycopy(elements, index, elements, index + count, size - index)
    }

    for ((offset, element) in collection.withIndex()) {
      elements[index + offset] = element
    }

    size += count

    return true
  }

  fun asList(): List<T> {
    // Lazily creates and caches a list view over this buffer.
    return listView ?: VectorListView2(this).also { listView = it }
  }

  /**
   * Nulls only the live prefix and keeps the array, so capacity is retained for reuse.
   */
  fun clear() {
    @Suppress("UNCHECKED_CAST")
    (elements as Array<T?>).fill(null, toIndex = size)
    size = 0
  }

  operator fun contains(element: T): Boolean {
    // The range 0..size - 1 is empty when size is 0, so an empty buffer returns false; == compares
    // with equals.
    for (i in 0..size - 1) {
      if (elements[i] == element) {
        return true
      }
    }
    return false
  }

  /**
   * Returns the first matching index, or -1 when nothing matches.
   */
  fun indexOf(element: T): Int {
    @Suppress("UNCHECKED_CAST")
    val elements = elements as Array<T?>
    for (i in 0..size - 1) {
      if (element == elements[i]) {
        return i
      }
    }
    return -1
  }

  /**
   * Removes only the first occurrence found by indexOf.
   */
  fun remove(element: T): Boolean {
    val index = indexOf(element)
    if (index >= 0) {
      removeAt(index)
      return true
    }
    return false
  }

  /**
   * index must be below size. For example, with size 5 and index 1, three elements move from slots
   * 2..4 to 1..3, and slot 4 is nulled.
   */
  fun removeAt(index: Int): T {
    @Suppress("UNCHECKED_CAST")
    val elements = elements as Array<T?>
    val ret = elements[index]
    // Shift if not removing the last element
    if (index != size - 1) {
      val toShift = size - index - 1
      System.arraycopy(elements, index + 1, elements, index, toShift)
    }
    // Decrement size and clear the last element
    size--
    elements[size] = null
    @Suppress("UNCHECKED_CAST")
    return ret as T
  }

  /**
   * Removes the half-open range fromIndex until toIndex; an empty or inverted range does nothing.
   */
  fun removeRange(fromIndex: Int, toIndex: Int) {
    if (toIndex <= fromIndex) return

    // Shift remaining elements to fill the gap.
    if (toIndex < size) {
      @Suppress("UNCHECKED_CAST")
      val elements = elements as Array<T?>
      val shiftCount = size - toIndex
      System.arraycopy(elements, toIndex, elements, fromIndex, shiftCount)
    }

    // Update size and clear old references
    val newSize = size - (toIndex - fromIndex)
    // With size 6 and range 1 until 3, three elements move from slot 3 to slot 1, newSize is 4,
    // and slots 4..5 are nulled.
    for (i in newSize..size - 1) {
      @Suppress("UNCHECKED_CAST")
      (elements as Array<T?>)[i] = null
    }
    size = newSize
  }

  /**
   * Allocates a new array on every call, so callers check capacity first. The array at least
   * doubles: capacity 4 with a minimum of 5 gives 8, while capacity 0 takes the minimum itself.
   */
  fun ensureCapacity(minCapacity: Int) {
    val oldCapacity = elements.size
    val newCapacity = max(minCapacity, oldCapacity * 2)
    val newElements = arrayOfNulls<Any>(newCapacity)
    System.arraycopy(elements, 0, newElements, 0, oldCapacity)
    elements = newElements
  }
}
