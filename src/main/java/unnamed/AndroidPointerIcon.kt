/*
 * Wraps an integer pointer-icon type as a value object whose text form, hash and equality all come
 * from that type alone.
 */
package unnamed

public class AndroidPointerIcon(public val type: Int) : DefaultsHolder {
    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }

    override fun hashCode(): Int {
        return type
    }

    override fun equals(other: Any?): Boolean =
            this === other || other is AndroidPointerIcon &&
                    this.type == other.type
}
