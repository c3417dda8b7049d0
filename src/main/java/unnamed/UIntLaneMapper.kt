/*
 * Applies transform to the low 32 bits of a UIntLane's packed Long. Modes 0 and 1 build a UIntLane
 * that keeps the high 32 bits, and the other modes return a PackedIntPair that holds only the
 * mapped low bits.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class UIntLaneMapper(
    val mode: Int,
    val transform: (Int) -> Int
) : Lambda<Any>(1), (UIntLane) -> Any {

    override fun invoke(value: UIntLane): Any {
        when (mode) {
            0 -> {
                // Maps the lower 32 bits and keeps the upper 32 bits
                val packed: Long = value.packed
                // For example, packed 0x0000000500000007 with a transform that adds 1 gives
                // 0x0000000500000008; the 0xffffffff mask stops a negative result from
                // sign-extending into the upper half.
                return UIntLane(
                    (transform((packed and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                        .or((packed shr 32).toInt().toLong() shl 32)
                )
            }
            1 -> {
                val packed: Long = value.packed
                return UIntLane(
                    (transform((packed and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                        .or((packed shr 32).toInt().toLong() shl 32)
                )
            }
            2 -> {
                // Only the mapped lower 32 bits are kept
                return PackedIntPair(transform((value.packed and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
            }
            else -> {
                return PackedIntPair(transform((value.packed and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
            }
        }
    }
}
