/*
 * Holds one audio slug; toString prints it under the label Param.
 */
package unnamed

data class AudioSlugParam(val audioSlug: String) {
    override fun toString(): String = "Param(audioSlug=$audioSlug)"
}
