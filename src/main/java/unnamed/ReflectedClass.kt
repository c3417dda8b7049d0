/*
 * Wraps a Java class as a ClassHolder, equal to another wrapper only when both hold the same
 * class.
 */
package unnamed

internal class ReflectedClass(
        override val jClass: Class<*>
) : ClassHolder {
    override fun equals(other: Any?): Boolean {
        return other is ReflectedClass && jClass == other.jClass
    }

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
