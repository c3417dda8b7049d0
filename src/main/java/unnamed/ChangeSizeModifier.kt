package unnamed

/**
 * Settings for animating a size change.
 */
data class ChangeSize(
	val alignment: LongBinaryOp,
	val size: Function1<*, *>,
	val animationSpec: SizeAnimationSpec,
	val clip: Boolean = true,
)
