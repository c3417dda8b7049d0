package unnamed

/**
 * Pairs the key of an [ItemKeyHolder] with a selector; two instances are equal when their keys
 * are equal and they share the same selector.
 */
class DerivedValue<T: Any, R: Any?>(
    @JvmField val source: ItemKeyHolder<T>,
    @JvmField val selector: (T) -> R?
) : Identity {

    // Key captured once at construction.
    override val id: Any = source.key

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is DerivedValue<*, *>) return false

        // Keys are re-read on every call, while id is fixed at construction, so a changed key
        // alters equality but not id.
        val otherKey = other.source.key
        val currentKey = source.key

        // Selectors are compared by reference, so two separate lambdas are unequal even with
        // identical code.
        return currentKey == otherKey && selector === other.selector
    }

    override fun hashCode(): Int =
        (source.key.hashCode() * 31) + selector.hashCode()
}
