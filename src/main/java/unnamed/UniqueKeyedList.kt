/*
 * Holds a list of items and compares instances by it. equals is true for the same instance or for
 * another UniqueKeyedList with an equal list, and hashCode follows the list so the two agree.
 */
package unnamed

class UniqueKeyedList(vararg keyExtractors: KeyedItem) {

    val items: ArrayList<Any?>

    init {
        val map = mutableMapOf<String, List<Any?>>()
        if (keyExtractors.isNotEmpty()) {
            keyExtractors[0]
            throw NullPointerException()
        }
        val listBuilder = mutableListOf<Any?>()
        val entrySet = map.entries
        for ((key, value) in entrySet) {
            // Each key must map to exactly one value. Otherwise failRequirement is called with a
            // message naming the key and joining its values.
            if (value.size != 1) {
                BundleFactory.failRequirement("'$key' must be unique. Actual [ [${value.joinToString()}]")
                throw NullPointerException()
            }
            listBuilder.addAll(value)
        }
        items = ArrayList(listBuilder)
        if (items.size > 0) {
            items[0]!!
            Errors.raise()
            throw NullPointerException()
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is UniqueKeyedList -> false
        else -> items == other.items
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
