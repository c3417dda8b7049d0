package unnamed

/**
 * The gradient overlay's colour resources, opacity and angle. With toggle set, replaying it adds
 * the overlay when there is none and removes it when there is; isNew marks the action that first
 * added it.
 */
data class GradientOverlayAction(
    val startColor: Int,
    val endColor: Int,
    val alpha: Float,
    val angle: Int,
    val toggle: Boolean = false,
    val isNew: Boolean = false,
) : StoryAction()
