/*
 * Compose lambda body for a show-more label. In mode 0 it lays out a row whose modifier comes from
 * the BU3 dimension and a row measure policy. In that row it emits small text in the app text
 * colour: "Show less" when expanded, otherwise the hidden count followed by "more". The whole
 * group is skipped when Compose reports nothing to redo. Any other mode recomposes CheckIndicator
 * with the expanded flag instead.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.valvodor.loyalfanscreator.R

class ShowMoreTextLambda(
    private val expanded: Boolean,
    private val hiddenCount: Int,
    private val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Row holding the "Show less" / "N more" label.
            0 -> {
                // Throws ClassCastException unless the composer is a Composer.
                val content = composer as Composer
                // With changed = 2, (2 and 3) equals 2 and false is passed, so the body runs only
                // if the composer is not skipping. With changed = 3, true is passed.
                if (content.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val verticalAlignment = ResponseMapper6.verticalAlignment
                    val horizontalPadding = DimensionResources.dimensionResource(content, R.dimen.BU3)
                    val modifier = androidx.compose.foundation.layout.a.m(
                        Modifier, horizontalPadding, 0.0f, 2
                    )
                    val measurePolicy =
                        RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, content, 48)
                    val keyHash = content.compoundKeyHash.hashCode()
                    val localMap = content.currentCompositionLocalMap()
                    val materializedModifier = ModifierMaterializer.materialize(content, modifier)
                    val nodeFactory = UiNodeOps.nodeFactory
                    // Create the layout node on first composition, reuse it otherwise.
                    content.startReusableNode()
                    if (content.inserting) {
                        content.createNode(nodeFactory)
                    } else {
                        content.useNode()
                    }
                    NodeUpdater.set(content, measurePolicy, UiNodeOps.setMeasurePolicy)
                    NodeUpdater.set(content, localMap, UiNodeOps.setLocalMap)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    // The key hash is pushed to the node only on first insertion or when the
                    // remembered value differs, which avoids rewriting it on every recomposition.
                    if (content.inserting || content.rememberedValue() != keyHash) {
                        ComposeHelpers.applyCompositeKeyHash(keyHash, content, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(content, materializedModifier, UiNodeOps.setModifier)
                    // For example, expanded false with hiddenCount 5 shows "5 more".
                    val text2 = if (expanded) { "Show less" } else { "$hiddenCount more" }
                    val fontSize = TextUnits.pack(
                        4294967296L,
                        DimensionResources.dimensionResource(content, R.dimen.text_size_small)
                    )
                    TextComponent.text(
                        text2,
                        null,
                        ColorResources.resolveColor(content, R.color.app_text_color),
                        fontSize,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        content,
                        0,
                        0,
                        262122
                    )
                    // Closes the node group opened by startReusableNode above; the two calls must
                    // stay paired or the composer's group stack is left unbalanced.
                    content.end(true)
                } else {
                    // When skipping, the previously emitted row and text are kept as they are.
                    content.skipToGroupEnd()
                }
            }
            // Recomposition entry: hiddenCount carries the changed flags here.
            else -> {
                // Bit 0 is forced on before the flags are passed, so a hiddenCount of 4 becomes 5,
                // while 5 stays 5.
                FilterComposables.CheckIndicator(expanded, composer, ChangeFlagsUtil.updateChangedFlags(1 or hiddenCount))
            }
        }
    }
}
