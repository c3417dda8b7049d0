/*
 * Serializable singleton RandomSource that forwards nextBits and both nextInt overloads to
 * RandomSource.defaultRandom.
 */
package unnamed

import java.io.Serializable

object DefaultRandomSerialized : RandomSource(0), Serializable {

    override fun nextBits(bitCount: Int): Int = RandomSource.defaultRandom.nextBits(bitCount)
    override fun nextInt(): Int = RandomSource.defaultRandom.nextInt()
    override fun nextInt(from: Int, until: Int): Int = RandomSource.defaultRandom.nextInt(from, until)

}
