/*
 * Data class holding one audio id; toString prints it as Param.
 */
package unnamed

public data class AudioIdParam(
  public val audioId: String
) {
  override fun toString(): String = "Param(audioId=$audioId)"
}
