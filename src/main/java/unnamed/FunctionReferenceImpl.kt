/*
 * Describes a function reference by owner class, receiver, name, signature, arity and flags.
 * equals and hashCode use all of these plus isTopLevel, which is always false, and toString hands
 * the work to REFLECTION_FACTORY.
 */
package unnamed

import java.io.Serializable

open class FunctionReferenceImpl(
    arity: Int,
    flags: Int,
    private val owner: Class<*>,
    private val receiver: Any?,
    private val name: String,
    private val signature: String,
) : FunctionBase, Serializable {
    final override val arity: Int = arity
    private val isTopLevel: Boolean = false
    /**
     * Keeps the flags without their lowest bit, so 5 and 4 both store 2 and compare equal.
     */
    private val flags: Int = flags shr 1

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FunctionReferenceImpl &&
                isTopLevel == other.isTopLevel &&
                arity == other.arity &&
                flags == other.flags &&
                receiver == other.receiver &&
                owner == other.owner &&
                name == other.name &&
                signature == other.signature
    }

    final override fun hashCode(): Int {
        // A null receiver hashes as zero.
        var result = receiver?.hashCode() ?: 0
        result = 31 * result + owner.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + signature.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        result = 31 * result + (if (isTopLevel) 1231 else 1237)
        result = 31 * result + arity
        result = 31 * result + flags
        return result
    }

    final override fun toString(): String {
        return REFLECTION_FACTORY.renderLambdaToString(this)
    }
}
