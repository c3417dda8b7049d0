package unnamed

class FlingVelocityAction(
    val owner: DiscountViewModelHolder,
    val velocityX: Float,
    val velocityY: Float,
) {
    suspend operator fun invoke() {
        val repository = owner.repository
        // Packs both floats into one offset value: x in the high bits, y in the low bits
        val highBits =
            (java.lang.Float.floatToRawIntBits(velocityX).toLong() shl 32)
        val lowBits = java.lang.Float.floatToRawIntBits(velocityY)
        // The mask 0xFFFFFFFF keeps a negative y, whose sign bit is set, from sign-extending over
        // the x half.
        androidx.compose.foundation.gestures.a.a(repository, highBits or (lowBits.toLong() and 4294967295L))
    }
}
