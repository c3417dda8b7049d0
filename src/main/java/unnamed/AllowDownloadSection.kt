/*
 * Builds a settings row that holds a weighted text column (a title, a spacer and three secondary
 * lines) and a switch bound to allowDownload, which reports toggles through onChange. The UI is
 * written as direct composer calls. A restart group wraps the body, and per-argument change bits
 * decide whether the body runs or is skipped. Each node is created or reused, then given its
 * measure policy, locals, hash and modifier in that order. Every startReusableNode is closed by
 * end(true), so the order of emission decides which node is a child of which. getImageLoader
 * returns a registry from a composition local, or else a lazily built shared loader.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import com.valvodor.loyalfanscreator.R

@Volatile
var instanceCache: InstanceCache? = null

const val GROUPED_OP_ID = 0

fun AllowDownloadSection(
    allowDownload: Boolean,
    onChange: (Boolean) -> Unit,
    handle: ComposerHandle,
    changed: Int
) {
    val composer = handle as ComposerEngine
    composer.startRestartGroup(2049180949)
    // Each argument gets its own bit field: allowDownload uses 2 for same or 4 for changed, and
    // onChange uses 16 or 32. The caller's changed bits are merged in.
    val dirty = changed or (if (composer.changedBoolean(allowDownload)) 4 else 2) or
        (if (composer.changedInstance(onChange)) 32 else 16)
    // The second argument is false only when the masked bits equal 18, meaning both arguments
    // report same and bit 0 is clear. With allowDownload changed and changed = 0, dirty is 20, and
    // 20 & 0x13 gives 16, so the body runs.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val base = BaseModifier.instance
        val fillWidth = androidx.compose.foundation.layout.c.d(base, 1.0f)
        val colors = ThemeLocals.colors
        val rowModifier = androidx.compose.foundation.layout.a.k(
            androidx.compose.foundation.a.b(
                fillWidth,
                (composer.consume(colors) as ThemeColors).cardBackground,
                RoundedShapes.rounded(6.0f)
            ),
            10.0f
        )
        val rowPolicy = RowPolicies.rowMeasurePolicy(
            SpacedArrangement(8.0f, true, ArrangementAligner(0)),
            Alignments.rowAlignment,
            composer,
            54
        )
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        val factory = UiNodeSetters.factory
        // A node is created on first insertion and reused afterwards. The setters below push the
        // policy, locals, hash and modifier into it, and the hash is written only when the node is
        // new or the hash differs.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val policySetter = UiNodeSetters.measurePolicySetter
        NodeUpdater.set(composer, rowPolicy, policySetter)
        val localsSetter = UiNodeSetters.localMapSetter
        NodeUpdater.set(composer, rowLocals, localsSetter)
        val hashSetter = UiNodeSetters.hashSetter
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            GroupHelpers.updateHash(rowHash, composer, rowHash, hashSetter)
        }
        val modifierSetter = UiNodeSetters.modifierSetter
        NodeUpdater.set(composer, rowMaterialized, modifierSetter)

        // Text column taking the remaining width next to the switch.
        val weight = LayoutWeightElement(1.0f, true)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.vertical, Alignments.columnAlignment, composer, 0)
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(composer, weight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, policySetter)
        NodeUpdater.set(composer, columnLocals, localsSetter)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            GroupHelpers.updateHash(columnHash, composer, columnHash, hashSetter)
        }
        NodeUpdater.set(composer, columnMaterialized, modifierSetter)

        val title = StringResources.getStringResource(composer, R.string.allow_download_title)
        val titleStyle = TextStyleSource.emphasize(TextStyleSource.createDefaultTextStyles().title)
        TextLabels.Text(
            title, null, (composer.consume(colors) as ThemeColors).primaryText, 0L, 0L, null, null, 0L, 0,
            false, 0, 0, null, titleStyle, composer, 0, 0, 131066
        )

        Spacers.SpacerComponent(composer, androidx.compose.foundation.layout.c.e(base, 6.0f))

        val purchasedText = StringResources.getStringResource(composer, R.string.video_store_allow_purchased_video_to_be_downloaded)
        val purchasedStyle = TextStyleSource.createDefaultTextStyles().body
        TextLabels.Text(
            purchasedText, null, (composer.consume(colors) as ThemeColors).secondaryText, 0L, 0L, null, null, 0L, 0,
            false, 0, 0, null, purchasedStyle, composer, 0, 0, 131066
        )

        val originalText = StringResources.getStringResource(composer, R.string.video_store_fan_downloading_original_video)
        val originalStyle = TextStyleSource.createDefaultTextStyles().body
        TextLabels.Text(
            originalText, null, (composer.consume(colors) as ThemeColors).secondaryText, 0L, 0L, null, null, 0L, 0,
            false, 0, 0, null, originalStyle, composer, 0, 0, 131066
        )

        val watermarkText = StringResources.getStringResource(composer, R.string.video_store_watermark_the_original_video)
        val watermarkStyle = TextStyleSource.createDefaultTextStyles().body
        TextLabels.Text(
            watermarkText, null, (composer.consume(colors) as ThemeColors).secondaryText, 0L, 0L, null, null, 0L, 0,
            false, 0, 0, null, watermarkStyle, composer, 0, 0, 131066
        )
        // Closes the text column, so the switch emitted next becomes its sibling inside the row
        // rather than its child.
        composer.end(true)

        // True only when the onChange field equals exactly 32, the value set when changedInstance
        // reports a new lambda.
        val onChangeChanged = (dirty and 0x70) == 32
        var callback = composer.rememberedValue()
        // The wrapper is remembered, so the switch gets the same instance across recompositions
        // until onChange changes or the slot is still empty.
        if (onChangeChanged || callback === ComposerSlots.empty) {
            callback = ForwardingLambda(17, onChange)
            composer.updateRememberedValue(callback)
        }
        // Shifting left by 3 moves allowDownload's bits into the switch's second-parameter field:
        // changed (4) becomes 32, and same (2) becomes 16.
        Switches.SwitchComposable(
            null, allowDownload, callback as (Any?) -> Any?, false, 0.0f, 0.0f, 0.0f, 0L, 0L, 0L, 0L,
            composer, (dirty shl 3) and 0x70, 2041
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The update block captures the original arguments and the caller's changed flags, not the
        // merged dirty value.
        scope.updateBlock = BooleanSectionRestart(allowDownload, onChange, changed, 1)
    }
}

fun getImageLoader(imageLoader: StateProducer, handle: ComposerHandle): ComponentRegistry {
    val composer = handle as ComposerEngine
    val provided = composer.consume(imageLoader) as ComponentRegistry?
    if (provided != null) {
        return provided
    }
    val context = composer.consume(LocalContext) as Context
    // The cached loader is read once without the lock and again inside it, so concurrent first
    // calls build at most one loader.
    return ImageUtils2.cachedImageLoader ?: synchronized(ImageUtils2.emptyStringList) {
        ImageUtils2.cachedImageLoader ?: run {
            context.applicationContext
            val newImageLoader = ExecutionContext(context)
                .build()
            ImageUtils2.cachedImageLoader = newImageLoader
            newImageLoader
        }
    }
}
