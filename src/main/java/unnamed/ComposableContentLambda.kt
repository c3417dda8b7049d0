/*
 * Builds one layout node when the changed flags require work, and skips its whole group otherwise.
 * In the work path it first gathers the modifier, a box measure policy, the composite key hash,
 * the current locals and the materialized modifier. It then emits the node, writes those values
 * into it, and runs localProviders with ColorBox(colorValue) and the resolved body style provided.
 * Only then does it close the node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.internal.ComposableLambda

// Composable content: a padded box that provides a content color and a text style to its content
class ComposableContentLambda(
    val cornerRadius: Float,
    val colorValue: Long,
    val localProviders: ComposableLambda
) : (Any?, Any?) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val changed = (changedArg as Number).toInt()
        val composer = composerArg as DefaultComposer
        // Bit 0 of changed is the first argument, and the second is whether the low two bits
        // differ from 2. For example, changed = 2 gives 0 and false, and changed = 3 gives 1 and
        // true.
        if (composer.shouldRecompose(changed and 1, (changed and 3) != 2)) {
            val modifier = androidx.compose.foundation.layout.a.j(
                androidx.compose.foundation.layout.c.m(ModifierRoot.EMPTY, 40.0f, 24.0f, cornerRadius, 8),
                ContentDefaults.layoutInsets
            )
            val measurePolicy = BoxLayouts.measurePolicy(Alignments.contentAlignment, false)
            val keyHash = CompositeKeys.currentHash(composer)
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            // The constructor is only used on the inserting path below, where a new node has to be
            // created.
            val constructor = NodeUpdaters.constructor

            // Emit the box node, creating it on first composition and reusing it afterwards
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.reuseNode()
            }
            // The updaters run between startNode and endNode, so each one writes to the node just
            // created or reused.
            NodeUpdater.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
            NodeUpdater.set(composer, locals, NodeUpdaters.setLocals)
            val setKeyHash = NodeUpdaters.setCompositeKeyHash
            // On recomposition the hash is re-applied only when the remembered value differs from
            // keyHash, so an unchanged hash is not written again.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeUpdaters.setModifier)

            val textStyle = StyleResolver.resolve(StyleTokens.body, composer)
            val providers = arrayOf(
                ContentColorLocal.local.provides(ColorBox(colorValue)),
                TextStyleLocal.local.provides(textStyle)
            )
            // The two provided values are passed in together with the content lambda, so
            // localProviders is composed with them in scope; 8 is passed as the last argument.
            LocalsProvider.provide(providers, localProviders, composer, 8)
            // This closes the node opened by startNode above; the two calls must stay paired on
            // this path.
            composer.endNode(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
