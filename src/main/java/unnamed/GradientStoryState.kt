package unnamed

/**
 * The story editor's gradient step: the gradient overlay's start and end colour resources and its
 * opacity.
 */
data class GradientStoryState(val startColor: Int, val endColor: Int, val alpha: Float) : StoryState
