/*
 * Frame value whose identity is its group offset alone: equals compares groupOffset, where two
 * nulls count as equal, and toString always prints sourceInfo as null because the constructor
 * argument is not stored.
 */
package unnamed

internal class ComposeStackTraceFrame(
    sourceInfo: SourceInfo?,
    val groupOffset: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeStackTraceFrame) return false
        if (groupOffset != other.groupOffset) return false
        return true
    }

    // The source info is not kept, so hashing uses groupOffset alone.
    override fun hashCode(): Int {
        return groupOffset?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ComposeStackTraceFrame(sourceInfo=null, groupOffset=$groupOffset)"
    }
}
