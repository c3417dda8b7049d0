/*
 * Acts as a three-argument composable lambda (scope, composer, flags) whose behaviour depends on
 * kind. Kind 0 treats the scope as a Modifier. It remembers a ColorDrawCallback built from the
 * current theme color, the captured Function0 and the enabled flag, and returns the modifier
 * produced from them. Any other kind draws column content for a ColumnContentScope. It shows a
 * cancel message naming the captured DiscountGroup and, when enabled, adds a second message inside
 * a padded, colored box. captured must match the kind, or the casts throw ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.valvodor.loyalfanscreator.R

class ComposeLambdaAdapter(
    val captured: Any?,
    val enabled: Boolean,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Returns the built Modifier for kind 0 and Unit for every other kind.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (kind) {
            0 -> {
                val self = scopeArg as Modifier
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                val handled = composer as Composer
                // This fixed-key replace group is closed by the endGroup(false) below, and the
                // remembered callback lives inside it.
                handled.startReplaceGroup(-196777734)
                val key = (handled.consume(ThemeColorLocals.localThemeColor) as ThemeColor).color
                val colorChanged = handled.changedLong(key)
                val onClick = captured as Function0<*>
                // The non-short-circuit or makes all three changed checks run every time, so the
                // slots they compare against are visited in the same order on each recomposition.
                val changed = colorChanged or handled.changedInstance(onClick) or handled.changedBoolean(enabled)
                var value = handled.rememberedValue()
                // Composer.Empty marks the first composition, so a callback is always built once
                // and then rebuilt only when the color, the callback or enabled changes.
                if (changed || value === Composer.Empty) {
                    value = ColorDrawCallback(key, onClick, enabled)
                    handled.updateRememberedValue(value)
                }
                // The remembered callback is passed with the incoming modifier to the call below,
                // and its result is what invoke returns.
                val drawn = androidx.compose.ui.draw.a.b(self, value as Function1<*, *>)
                handled.endGroup(false)
                return drawn
            }
            else -> {
                val self = scopeArg as ColumnContentScope
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // Rendering is skipped only when bit 4 is set and bit 0 is clear. For example,
                // flags 0x10 gives 0x10 == 16, so the value is false; 0x11 gives 17 and 0 gives 0,
                // so both are true.
                val shouldRender = (flags and 0x11) != 16
                val handled = composer as Composer
                // When execution is skipped, skipToGroupEnd keeps the previously composed content
                // in place.
                if (handled.shouldExecute(shouldRender, flags and 1)) {
                    val group = captured as DiscountGroup
                    // This is a column layout with children stacked from the top and aligned to
                    // the start.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, handled, 0)
                    val keyHash = handled.compositeKeyHash.hashCode()
                    val scope = handled.currentLocalMap()
                    val emptyModifier = Modifier
                    val columnModifier = ComposeHelpersKt.materializeModifier(handled, emptyModifier)
                    val nodeFactory = UiNodeOps.create
                    // On first insertion a new node is created from nodeFactory, while
                    // recomposition reuses the existing node.
                    handled.startReusableNode()
                    if (handled.inserting) {
                        handled.createNode(nodeFactory)
                    } else {
                        handled.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    CertificateChecker.updateIfChanged(handled, columnPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeOps.setLocalMap
                    CertificateChecker.updateIfChanged(handled, scope, setLocalMap)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    // The key hash is applied on insertion, or when the remembered value no longer
                    // matches the current hash.
                    if (handled.inserting || handled.rememberedValue() != keyHash) {
                        CommonHelpers.applyCompositeKeyHash(keyHash, handled, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    CertificateChecker.updateIfChanged(handled, columnModifier, setModifier)
                    // The message is the resource text, a space, the group name and " ?". For a
                    // group named Gold it ends in "Gold ?".
                    val message = StringResources.getString(handled, R.string.groups_discount_cancel_message) +
                        " " + group.name + " ?"
                    val groupName = group.name
                    val colorsLocal = AppColorLocals.localColors
                    // The full message and the group name go in together with the same text color
                    // twice, the body style and its bold variant.
                    TextComponents.titledText(
                        null,
                        message,
                        groupName,
                        (handled.consume(colorsLocal) as AppColors).textColor,
                        (handled.consume(colorsLocal) as AppColors).textColor,
                        AppTypography.styles().body,
                        AppTypography.bold(AppTypography.styles().body),
                        handled,
                        0,
                        1
                    )
                    // Each branch opens its own replace group with a distinct key, so switching
                    // enabled swaps the content instead of mismatching slots.
                    if (enabled) {
                        handled.startReplaceGroup(-329471219)
                        // The box modifier adds padding to the empty modifier, then a background
                        // from containerColor with a 6-unit rounded shape.
                        val boxModifier = androidx.compose.foundation.a.b(
                            androidx.compose.foundation.layout.a.o(emptyModifier, 0.0f, 12.0f, 0.0f, 0.0f, 13),
                            (handled.consume(colorsLocal) as AppColors).containerColor,
                            RoundedShapes.rounded(6.0f)
                        )
                        // This is a box layout aligned to the top start, built with the same
                        // node-creation and setter steps as the column above.
                        val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                        val boxKeyHash = handled.compositeKeyHash.hashCode()
                        val boxLocalMap = handled.currentLocalMap()
                        val boxMaterialized = ComposeHelpersKt.materializeModifier(handled, boxModifier)
                        handled.startReusableNode()
                        if (handled.inserting) {
                            handled.createNode(nodeFactory)
                        } else {
                            handled.useNode()
                        }
                        CertificateChecker.updateIfChanged(handled, boxPolicy, setMeasurePolicy)
                        CertificateChecker.updateIfChanged(handled, boxLocalMap, setLocalMap)
                        if (handled.inserting || handled.rememberedValue() != boxKeyHash) {
                            CommonHelpers.applyCompositeKeyHash(boxKeyHash, handled, boxKeyHash, setKeyHash)
                        }
                        CertificateChecker.updateIfChanged(handled, boxMaterialized, setModifier)
                        // The recurring-cancel message and the important label are padded 12 units
                        // inside the box.
                        TextComponents.titledText(
                            androidx.compose.foundation.layout.a.k(emptyModifier, 12.0f),
                            StringResources.getString(handled, R.string.groups_discount_cancel_recurring_message),
                            StringResources.getString(handled, R.string.groups_discount_cancel_important_label),
                            (handled.consume(colorsLocal) as AppColors).textColor,
                            (handled.consume(colorsLocal) as AppColors).textColor,
                            AppTypography.styles().body,
                            AppTypography.bold(AppTypography.styles().body),
                            handled,
                            6,
                            0
                        )
                        // The first call closes the box node and the second closes the enabled
                        // replace group.
                        handled.endGroup(true)
                        handled.endGroup(false)
                    } else {
                        handled.startReplaceGroup(-328322824)
                        handled.endGroup(false)
                    }
                    // Closes the column node opened by startReusableNode above.
                    handled.endGroup(true)
                } else {
                    handled.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
