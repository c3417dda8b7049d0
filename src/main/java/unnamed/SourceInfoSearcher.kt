/*
 * Keeps child objects in children and searches a tree of ItemCollection nodes for a given target.
 */
package unnamed

abstract class SourceInfoSearcher {

    @JvmField
    val children: ArrayList<Any?> = ArrayList()

    /**
     * Searches depth first. A LocationHolder matches by equals, and a nested ItemCollection is
     * searched recursively. Any other child throws IllegalStateException through error, and null
     * items counts as found.
     */
    fun containsSource(indexed: ItemCollection, target: Any?): Boolean {
        val children = indexed.items ?: return true
        for (child in children) {
            if (child is LocationHolder) {
                if (child == target) return true
            } else if (child is ItemCollection) {
                if (containsSource(child, target)) return true
            } else {
                error("Unexpected child source info $child")
            }
        }
        return false
    }

    fun visitSource(indexed: ItemCollection, source: Any?) {
    }
}
