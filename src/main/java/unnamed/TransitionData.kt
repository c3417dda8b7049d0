/*
 * Holds optional fade, slide and size-change specs, a hold flag and a map of extra effects, using
 * data-class equality with its own hash and text.
 */
package unnamed

data class TransitionData(
    val fade: FadeEffect? = null,
    val slide: SlideSpec? = null,
    val changeSize: ChangeSizeModifier? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any?, Any?> = emptyMap()
) {
    // Hash and text keep a slot for a scale that is always null.
    override fun hashCode(): Int {
        var result = fade?.hashCode() ?: 0
        result = result * 31 + (slide?.hashCode() ?: 0)
        result = result * 31 + (changeSize?.hashCode() ?: 0)
        // 961 is 31 squared: one step for the scale slot, whose hash counts as 0, and one for
        // hold.
        result = result * 961 + hold.hashCode()
        return result * 31 + effectsMap.hashCode()
    }

    override fun toString(): String =
        "TransitionData(fade=" + fade + ", slide=" + slide + ", changeSize=" + changeSize +
            ", scale=null, hold=" + hold + ", effectsMap=" + effectsMap + ")"
}
