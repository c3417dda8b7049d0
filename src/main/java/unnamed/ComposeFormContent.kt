/*
 * Supplies composable content chosen by opcode. Opcode 0 draws a text field with a counter for the
 * group name, and opcode 1 emits a column node holding a numeric target input, a spacer and a
 * minimum-price label. Any other opcode draws a hint label while the text is empty and then runs
 * the inner composable it was given. Every branch reads its displayed value from valueState, and
 * the input branches pass a remembered StateSetter bound to that same state as the change
 * callback. Each branch first checks the composer's change flags and skips its group when
 * shouldRender declines.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

import com.valvodor.loyalfanscreator.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * opcode is fixed at construction and picks which of the three content blocks invoke emits;
 * valueState must hold the type that opcode casts to.
 */
class ComposeFormContent(val valueState: ValueState, val opcode: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p0 is the layout scope or inner content, proxy is the Composer and p2 carries the change
     * flags.
     */
    override fun invoke(p0: Any?, proxy: Any?, p2: Any?): Any? {
        val empty = Composer.Empty
        val modifier = EmptyModifier.instance
        when (opcode) {
            0 -> {
                p0 as ColumnContentScope
                val p1 = proxy as Composer
                val flags = p2 as Int
                // shouldRender gets the low flag bit and whether (flags & 0x11) differs from 16,
                // e.g. flags 16 gives 0 and false while flags 17 gives 1 and true.
                if (p1.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    val value = valueState.value as String
                    val value1 = StringResources.getStringResource(p1, R.string.group_name_label)
                    val fieldSize = FieldSize.NORMAL
                    val fieldModifier = androidx.compose.foundation.layout.c.d(modifier, 1.0f)
                    // remembered change listener
                    var onValueChange = p1.rememberedValue()
                    // rememberedValue yields Composer.Empty on first composition, so the setter is
                    // built once and stored, and later recompositions reuse the same callback
                    // instance.
                    if (onValueChange == empty) {
                        // The setter bound to valueState with mode 4 becomes the field's change
                        // callback.
                        onValueChange = StateSetter(valueState, 4)
                        p1.updateRememberedValue(onValueChange)
                    }
                    TextFieldWithCounter.TextFieldWithCounter(
                        fieldModifier,
                        value,
                        value1,
                        null,
                        fieldSize,
                        onValueChange as Function1<*, *>,
                        70,
                        false,
                        null,
                        false,
                        0,
                        null,
                        p1,
                        1794054,
                        0,
                        3976
                    )
                } else {
                    // When rendering is declined, skipGroup keeps the content emitted earlier
                    // instead of rebuilding it.
                    p1.skipGroup()
                }
            }
            1 -> {
                p0 as ColumnContentScope
                val p1 = proxy as Composer
                val flags = p2 as Int
                if (p1.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    // column layout node
                    val policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, p1, 0)
                    // This hash is compared with the remembered value below so that the key setter
                    // runs only on insert or when the key changed.
                    val hashCode = p1.keyHash.hashCode()
                    val locals = p1.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(p1, modifier)
                    val factory = NodeSetters.factory
                    // The node must be started and created or reused before the NodeUpdater calls,
                    // which apply policy, locals, key and modifier to that current node.
                    p1.startNode()
                    if (p1.inserting) {
                        p1.createNode(factory)
                    } else {
                        p1.reuseNode()
                    }
                    NodeUpdater.set(p1, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(p1, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // Inserting always applies the key; otherwise it is reapplied only when the
                    // remembered hash differs.
                    if (p1.inserting || p1.rememberedValue() != hashCode) {
                        SharedHelpers.applyKeyHash(hashCode, p1, hashCode, setKeyHash)
                    }
                    NodeUpdater.set(p1, columnModifier, NodeSetters.setModifier)
                    // This branch casts the value to TextInputValue, unlike the String casts in
                    // the other branches, so a mismatched valueState throws ClassCastException
                    // here.
                    val value = valueState.value as TextInputValue
                    var onValueChange = p1.rememberedValue()
                    if (onValueChange == empty) {
                        // A separate setter with mode 13 feeds edits from the number field back
                        // into valueState.
                        onValueChange = StateSetter(valueState, 13)
                        p1.updateRememberedValue(onValueChange)
                    }
                    NumberInputField.render(
                        value,
                        onValueChange as Function1<*, *>,
                        9,
                        null,
                        null,
                        false,
                        StringResources.getStringResource(p1, R.string.fundraising_your_target),
                        false,
                        p1,
                        805309488,
                        244
                    )
                    // A 4.0f spacer separates the number input from the price label below it.
                    Spacing.render(p1, androidx.compose.foundation.layout.c.e(modifier, 4.0f))
                    val value1 = StringResources.getStringResource(p1, R.string.fundraising_minimum_price)
                    val style = AppTypography.get().regular
                    // The label takes its colour from the secondaryText entry of the
                    // composition-local colours and its style from the regular typography.
                    Label.render(
                        value1,
                        null,
                        (p1.consume(ColorLocals.colors) as AppColors).secondaryText,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        p1,
                        0,
                        0,
                        131066
                    )
                    // endGroup(true) closes the node opened by startNode, so both must stay
                    // paired.
                    p1.endGroup(true)
                } else {
                    p1.skipGroup()
                }
            }
            else -> {
                // In this branch p0 is the inner content lambda, invoked below with the composer
                // and flags.
                val function = p0 as Function2<Any?, Any?, Any?>
                val p1 = proxy as Composer
                var flags = p2 as Int
                // When the bits under mask 6 are unset, they are derived from whether the composer
                // reports the lambda changed: 4 if it did, 2 if not. For example, flags 0 with an
                // unchanged lambda becomes 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (!p1.changed(function)) 2 else 4)
                }
                // The mask here is 0x13 against 18, e.g. flags 18 (2 plus 16) gives false and
                // flags 19 gives true.
                if (p1.shouldRender(flags and 1, (flags and 0x13) != 18)) {
                    // hint shown while the input is empty
                    if ((valueState.value as String).length == 0) {
                        // Both branches open a group with their own fixed key, the else one empty,
                        // so the slot structure stays consistent as the hint appears and
                        // disappears.
                        p1.startGroup(-13677519)
                        val hint = StringResources.getStringResource(p1, R.string.tag_input_hint)
                        val style = AppTypography.get().secondary
                        Label.render(
                            hint,
                            null,
                            (p1.consume(ColorLocals.colors) as AppColors).secondaryText,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            style,
                            p1,
                            0,
                            0,
                            131066
                        )
                        p1.endGroup(false)
                    } else {
                        p1.startGroup(-13442353)
                        p1.endGroup(false)
                    }
                    // Masking with 0xe forwards flag bits 1 to 3 to the inner content and drops
                    // bit 0.
                    function.invoke(p1, flags and 0xe)
                } else {
                    p1.skipGroup()
                }
            }
        }
        // Every opcode returns Unit.
        return Unit
    }
}
