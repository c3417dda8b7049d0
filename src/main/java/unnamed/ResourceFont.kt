/*
 * Font reference by resource id, weight and settings, with value equality and a hash that folds in
 * two fixed zero parts.
 */
package unnamed

class ResourceFont(
    val resId: Int,
    val weight: jm3,
    val settings: im3,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceFont) return false
        return resId == other.resId && weight == other.weight && settings == other.settings
    }

    override fun hashCode(): Int {
        // e.g. resId 1 with weight.e 400 gives 431, then 13361 and 414191 after the two zero
        // steps, before the settings.a hash is added.
        var result = resId * 31 + weight.e
        // Fixed style and loading strategy both hash as 0
        result *= 31
        result *= 31
        return result * 31 + settings.a.hashCode()
    }

    override fun toString(): String =
        "ResourceFont(resId=$resId, weight=$weight, style=Normal, loadingStrategy=Blocking)"
}
