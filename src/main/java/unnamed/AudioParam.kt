/*
 * Holds one audio id; toString prints it as Param(audioId=...).
 */
package unnamed

data class AudioParam(
    @JvmField val audioId: String
) {
    override fun toString(): String = "Param(audioId=$audioId)"
}
