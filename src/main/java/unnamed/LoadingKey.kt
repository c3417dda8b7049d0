/*
 * Builds the key "loading_" plus the parent ID; for example, "42" gives "loading_42".
 */
package unnamed

data class LoadingKey(private val parentId: String) : LoadingKeyBase {
    override val key: String
        get() = "loading_$parentId"

    override fun toString(): String = "Loading(parentId=$parentId)"
}
