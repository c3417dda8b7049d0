/*
 * Holds a container's modifier, content and flags so the container can be called again as a
 * composable block.
 */
package unnamed

// Re-invokes the container composable with the captured arguments.
class ComposeBlockLambda(
    val modifier: ModifierChain,
    val content: (ComposerContext, Int) -> Unit,
    val changed: Int,
    val defaults: Int
) : (ComposerContext, Int) -> Unit {
    override fun invoke(composer: ComposerContext, changedFlags: Int) {
        // The captured changed value gets its lowest bit set before ChangedFlags.update, while
        // defaults passes through as captured.
        ContainerComposables.container(modifier, content, composer, ChangedFlags.update(changed or 1), defaults)
    }
}
