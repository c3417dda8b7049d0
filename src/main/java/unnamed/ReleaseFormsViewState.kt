/*
 * Holds mutable state for a paged list of release forms: a loading flag, the loaded forms, the
 * next page index, an optional search text and a fixed page size of 20. equals, hashCode and
 * toString all cover these five values in the manner of a data class.
 */
package unnamed

import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel

class ReleaseFormsViewState(
    var loading: Boolean = false,
    var releaseFormsList: List<ReleaseFormModel> = emptyList(),
    var nextPageIndex: Int = 0,
    var searchInput: String? = null,
) {
    /**
     * This is fixed per instance rather than passed in, yet equals and hashCode still include it.
     */
    val formsPerPageLimit: Int = 20

    override fun toString(): String {
        return "ReleaseFormsViewState(" +
            "loading=$loading, " +
            "releaseFormsList=$releaseFormsList, " +
            "nextPageIndex=$nextPageIndex, " +
            "formsPerPageLimit=$formsPerPageLimit, " +
            "searchInput=$searchInput)"
    }

    /**
     * Each value is folded in with a multiplier of 31, and a null search adds 0. Because the
     * fields are var, the hash changes after mutation.
     */
    override fun hashCode(): Int {
        val result = loading.hashCode()
        val result2 = 31 * result + releaseFormsList.hashCode()
        val result3 = 31 * result2 + nextPageIndex
        val result4 = 31 * result3 + formsPerPageLimit
        return 31 * result4 + (searchInput?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReleaseFormsViewState) return false

        when {
            loading != other.loading -> return false
            releaseFormsList != other.releaseFormsList -> return false
            nextPageIndex != other.nextPageIndex -> return false
            formsPerPageLimit != other.formsPerPageLimit -> return false
            searchInput != other.searchInput -> return false
        }
        return true
    }
}
