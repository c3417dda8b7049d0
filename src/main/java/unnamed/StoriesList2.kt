/*
 * Data holder for a list of stories, shown as StoriesList(...).
 */
package unnamed

data class StoriesList2(val storiesList: ArrayList<Any?>) {
    override fun toString(): String {
        return "StoriesList(storiesList=$storiesList)"
    }
}
