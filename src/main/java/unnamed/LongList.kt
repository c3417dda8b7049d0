/*
 * A growable list of primitive longs that appends in place after growing its backing array.
 */
package unnamed

class LongList(initialCapacity: Int = 16) : LongArrayList(initialCapacity) {

    fun add(v: Long) {
        val i = this.size + 1
        if (this.elements.size < i) {
            // Resize the array
            val newCapacity = kotlin.math.max(i, this.elements.size * 3 / 2)
            // Grows by half, e.g. 16 full slots become 24, or straight to i when that is larger.
            this.elements = this.elements.copyOf(newCapacity)
        }
        this.elements[this.size] = v
        this.size++
    }

}
