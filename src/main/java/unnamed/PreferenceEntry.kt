/*
 * Holds a string key with a nullable Long value; equality and hash use both fields, a null value
 * hashes as 0, and toString labels it Preference.
 */
package unnamed

class PreferenceEntry(
    val key: String,
    val value: Long?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PreferenceEntry) {
            return key == other.key && value == other.value
        }
        return false
    }

    override fun hashCode(): Int {
        return 31 * key.hashCode() + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Preference(key=$key, value=$value)"
    }
}
