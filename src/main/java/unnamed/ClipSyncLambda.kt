/*
 * Moves a toggle indicator node toward its current state, with mode choosing the part to animate:
 * mode 0 animates color, mode 1 animates size, and any other mode calls the node's
 * animateIndicator. In both animated branches an enabled node takes its spec from the motion
 * scheme read from the node's local values. A disabled node gets an instant spec, so it snaps to
 * the target.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ClipSyncLambda(
    private val node: ToggleIndicatorNode,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val colorAnimation = node.colorAnimation
                // When the node has no color animation, mode 0 does nothing.
                if (colorAnimation != null) {
                    // Falls back to the theme's default colors when none were given.
                    val colors = node.colors ?: IndicatorDefaults.colors(
                        LocalValues.read(node, LocalColorPalette.key) as ColorPalette,
                        LocalValues.read(node, LocalThemeTokens.key) as ThemeTokens,
                    )
                    // The target color comes from the enabled and selected flags, and the middle
                    // flag is always passed as false here.
                    val target = colors.indicatorColor(node.enabled, false, node.selected)
                    val spec = if (node.enabled) {
                        MotionSchemes.specFor(
                            LocalValues.read(node, LocalMotionScheme.key) as MotionScheme,
                            MotionToken.FastEffects,
                        )
                    } else {
                        InstantSpecs.instant()
                    }
                    colorAnimation.animateTo(target, spec)
                }
            }
            1 -> {
                // Only a node that is both selected and enabled uses selectedSize, so a disabled
                // selected node stays at unselectedSize.
                val size = if (node.selected && node.enabled) node.selectedSize else node.unselectedSize
                val spec = if (node.enabled) {
                    MotionSchemes.specFor(
                        LocalValues.read(node, LocalMotionScheme.key) as MotionScheme,
                        MotionToken.FastSpatial,
                    )
                } else {
                    InstantSpecs.instant()
                }
                node.sizeAnimation.animateTo(size, spec)
            }
            else -> ToggleIndicatorNode.animateIndicator(node)
        }
    }
}
