/*
 * Fixed query parameter: limit 24 with AudioStoreRepository.DEFAULT_FILTERS. It has value
 * equality, so instances built from the same filters compare equal.
 */
package unnamed

class PrivacyParam {
    val limit : Int = 24
    val privacy: List<String> = AudioStoreRepository.DEFAULT_FILTERS

    override fun toString(): String {
        return "Param(limit=$limit, privacy=$privacy)"
    }

    override fun hashCode(): Int {
        var result=limit.hashCode()
        // The hash is 31 * 24 + privacy.hashCode().
        result=31*result
        result+=privacy.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is PrivacyParam && this.limit==other.limit && this.privacy==other.privacy
    }


}
