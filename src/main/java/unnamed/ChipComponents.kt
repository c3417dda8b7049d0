/*
 * Chips are built in three layers. textChip turns an optional text slot into content and calls
 * chip. chip fills in defaults for the modifier, the enabled flag and both colors, then passes its
 * wrapped content to chipColorTransition. chipColorTransition chooses the initial and target
 * colors from the transition state and animates between them, using a spec that depends on the
 * segment. It then hands the animated value, wrapped by qk1.a, and the content to m5a.a.
 * chipTextLayout is separate: it places an optional text slot under a "text" tag using
 * horizontalPadding. Each function packs per-argument flags into a dirty bitmask before running
 * its body, and stores a restart object on the scope at the end.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * Selectable chip composables whose content color animates between the selected and unselected colors.
 */
object ChipComponents {

    @JvmField
    val defaultIconSize: Float = ui7.c

    /**
     * Horizontal padding around the chip text.
     */
    @JvmField
    val horizontalPadding: Float = 16.0f

    @JvmField
    val verticalPadding: Float = 14.0f

    @JvmField
    val spacing: Float = 6.0f

    @JvmField
    val textSize: Long = qvb.c(20)

    /**
     * changed holds one three-bit field per argument above bit 0: selected 0x6, onClick 0x30,
     * modifier 0x180, enabled 0xc00, selectedColor 0x6000, unselectedColor 0x30000 and content
     * 0xc00000. defaults holds one bit per position: 4 modifier, 8 enabled, 0x10 selectedColor and
     * 0x20 unselectedColor. A set bit there makes chip substitute its own value for that argument.
     */
    @JvmStatic
    fun chip(
        selected: Boolean,
        onClick: Function0<*>,
        modifier: v26,
        enabled: Boolean,
        selectedColor: Long,
        unselectedColor: Long,
        content: oc1,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as de1
        composerImpl.c0(-1573136853)
        var dirty: Int
        // A field the caller left at zero is filled here with 4 when the composer check on the
        // value returns true, and with 2 otherwise. The same pattern repeats for every argument at
        // 32/16, 256/128 and so on.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.g(selected)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        var actualModifier: v26
        // A defaulted modifier is marked with both field bits (0x180), so it is not compared. Its
        // default is applied only later, in the branch that resolves defaults.
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
            actualModifier = modifier
        } else if ((changed and 0x180) == 0) {
            actualModifier = modifier
            dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
        } else {
            actualModifier = modifier
        }
        val enabledDefault = defaults and 8
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.g(enabled)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // A defaulted color skips the comparison and takes the lower value (8192 here, 65536
            // for unselectedColor).
            dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.e(selectedColor)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x20) == 0 && composerImpl.e(unselectedColor)) 131072 else 65536)
        }
        if ((defaults and 0x40) != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.f(null)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.h(content)) 8388608 else 4194304)
        }
        var isEnabled = enabled
        var currentSelectedColor = selectedColor
        var currentUnselectedColor = unselectedColor
        // The second argument to R is true unless bit 0 is clear and every field has its low bit
        // set. The mask 0x492493 keeps bit 0 plus bits 1, 4, 7, up to 22, and 4793490 is 0x492492.
        // Example: a selected field of 4 clears bit 1, so the masked value differs and the test is
        // true.
        if (composerImpl.R(dirty and 1, (0x492493 and dirty) != 4793490)) {
            composerImpl.W()
            // When bit 0 of changed is set and A() is false, the passed values are kept. Only the
            // field bits of defaulted colors are cleared.
            if ((changed and 1) != 0 && !composerImpl.A()) {
                composerImpl.U()
                if ((defaults and 0x10) != 0) {
                    // Clearing a defaulted color's field leaves 0 in the shifted copy sent to
                    // chipColorTransition, so that function runs its own check on the substituted
                    // color.
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaults and 0x20) != 0) {
                    dirty = dirty and 0x70000.inv()
                }
            } else {
                // Defaults: s26.e for the modifier, true for enabled, the value read through qk1.a
                // for selectedColor, and selectedColor again for unselectedColor. With defaults
                // 0x30, selected and unselected therefore use the same color.
                if (modifierDefault != 0) {
                    actualModifier = s26.e
                }
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                if ((defaults and 0x10) != 0) {
                    currentSelectedColor = (composerImpl.j(qk1.a) as q61).a
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaults and 0x20) != 0) {
                    dirty = dirty and 0x70000.inv()
                    currentUnselectedColor = currentSelectedColor
                }
            }
            composerImpl.q()
            // n28.a gets the resolved selected color, not the raw argument.
            val indication = n28.a(0.0f, 2, currentSelectedColor, true)
            // qa9 captures the modifier, selection, enabled flag, click handler and original
            // content. The wrapped result is what chipColorTransition receives as content.
            val wrappedContent = i1c.d(
                1128552423,
                qa9(actualModifier, selected, indication, isEnabled, onClick, content),
                composerImpl,
            )
            // chipColorTransition's fields are 0xe, 0x70, 0x380 and 0xc00. Shifting right by 12
            // moves selectedColor from bits 13-15 to 1-3 and unselectedColor from 16-18 to 4-6.
            // Shifting left by 6 moves selected from 1-3 to 7-9, and content is sent as 0xc00.
            // Example: a selectedColor field of 0x4000 becomes 0x4.
            val shifted = dirty shr 12
            chipColorTransition(
                currentSelectedColor,
                currentUnselectedColor,
                selected,
                wrappedContent,
                composerImpl,
                (shifted and 0x70) or ((shifted and 0xe) or 0xc00) or ((dirty shl 6) and 0x380),
            )
        } else {
            composerImpl.U()
        }
        // The restart object keeps the resolved modifier, enabled flag and colors, but the
        // original changed and defaults.
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = t5(
                selected,
                onClick,
                actualModifier,
                isEnabled,
                currentSelectedColor,
                currentUnselectedColor,
                content,
                changed,
                defaults,
            )
        }
    }

    /**
     * Only selected, onClick and the two colors are compared. 0x30d80 and 0x6000000 preset other
     * fields to both bits. The colors sit in the 0x180000 and 0xc00000 fields, one position higher
     * than in chip.
     */
    @JvmStatic
    fun textChip(
        selected: Boolean,
        onClick: Function0<*>,
        modifier: v26,
        enabled: Boolean,
        text: Function2<Any?, Any?, Any?>?,
        selectedColor: Long,
        unselectedColor: Long,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as de1
        composerImpl.c0(1015017965)
        val dirty = changed or (if (composerImpl.g(selected)) 4 else 2) or (if (composerImpl.h(onClick)) 32 else 16) or
            0x30d80 or (if (composerImpl.e(selectedColor)) 1048576 else 524288) or
            (if (composerImpl.e(unselectedColor)) 8388608 else 4194304) or 0x6000000
        var isEnabled = enabled
        val actualModifier: v26
        // Same test as in chip over more fields: 0x2492493 against 38347922, which is 0x2492492.
        if (composerImpl.R(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            composerImpl.W()
            if ((changed and 1) != 0 && !composerImpl.A()) {
                composerImpl.U()
                actualModifier = modifier
            } else {
                actualModifier = s26.e
                isEnabled = true
            }
            composerImpl.q()
            val textContent: oc1?
            if (text == null) {
                composerImpl.a0(1830899669)
                composerImpl.p(false)
                textContent = null
            } else {
                composerImpl.a0(1830899670)
                textContent = i1c.d(-1745256900, x68(3, text), composerImpl)
                composerImpl.p(false)
            }
            val placedModifier = androidx.compose.ui.layout.a.b(actualModifier, c4(2))
            // d07 receives textContent even when it is null, so chip still gets a wrapper.
            val wrappedContent = i1c.d(-906085472, d07(1, textContent), composerImpl)
            // Shifting right by 6 moves the colors from 0x180000 and 0xc00000 to chip's 0x6000 and
            // 0x30000. selected and onClick keep their fields, and enabled, content and the
            // 0x180000 field go as both bits. The modifier field stays 0, so chip compares
            // placedModifier itself. defaults 0 means chip substitutes nothing.
            val shifted = dirty shr 6
            chip(
                selected,
                onClick,
                placedModifier,
                isEnabled,
                selectedColor,
                unselectedColor,
                wrappedContent,
                composerImpl,
                (shifted and 0x70000) or
                    ((dirty and 0xe) or 0xc00000 or (dirty and 0x70) or 0xc00 or (0xe000 and shifted)) or
                    0x180000,
                0,
            )
        } else {
            composerImpl.U()
            actualModifier = modifier
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = pa9(selected, onClick, actualModifier, isEnabled, text, selectedColor, unselectedColor, changed)
        }
    }

    /**
     * Uses a remembered u55 built from text. When text is non-null, it invokes text inside a
     * second e0 to p(true) block; that block's modifier carries the "text" tag and
     * horizontalPadding, and its policy comes from nl0.d with wub.W. Only text's field (0xe) and a
     * field checked against null (0x70) are tracked.
     */
    @JvmStatic
    fun chipTextLayout(text: Function2<Any?, Any?, Any?>?, composer: Composer, changed: Int) {
        val alignment = wub.W
        val composerImpl = composer as de1
        composerImpl.c0(-1349901398)
        val dirty = (if (composerImpl.h(text)) 4 else 2) or changed or (if (composerImpl.h(null)) 32 else 16)
        if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
            val textDirty = dirty and 0xe
            // The policy is rebuilt only when a field equals exactly 4 or 32, or when the slot
            // holds Composer.Empty. A caller-preset field of 2 or 6 keeps the stored one.
            val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if (textDirty == 4) 1 else 0)
            var remembered = composerImpl.O()
            if (invalid != 0 || remembered === Composer.Empty) {
                remembered = u55(text, 1)
                composerImpl.k0(remembered)
            }
            val measurePolicy = remembered as yl5
            val keyHash = q1c.a(composerImpl)
            val localMap = composerImpl.l()
            val companion = s26.e
            val materialized = r1c.d(composerImpl, companion)
            val constructor = sd1.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.n0()
            }
            val setMeasurePolicy = sd1.f
            qzb.b(composerImpl, measurePolicy, setMeasurePolicy)
            val setLocals = sd1.e
            qzb.b(composerImpl, localMap, setLocals)
            val setKeyHash = sd1.g
            // The key hash is written when S is true or when O() differs from it. The inner block
            // repeats the same guard.
            if (composerImpl.S || composerImpl.O() != keyHash) {
                nu0.w(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = sd1.d
            qzb.b(composerImpl, materialized, setModifier)
            if (text != null) {
                composerImpl.a0(870361332)
                val textModifier = androidx.compose.foundation.layout.a.m(
                    androidx.compose.ui.layout.a.c(companion, "text"),
                    horizontalPadding,
                    0.0f,
                    2,
                )
                val boxPolicy = nl0.d(alignment, false)
                val boxKeyHash = q1c.a(composerImpl)
                val boxLocals = composerImpl.l()
                val boxModifier = r1c.d(composerImpl, textModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.n0()
                }
                qzb.b(composerImpl, boxPolicy, setMeasurePolicy)
                qzb.b(composerImpl, boxLocals, setLocals)
                if (composerImpl.S || composerImpl.O() != boxKeyHash) {
                    nu0.w(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                qzb.b(composerImpl, boxModifier, setModifier)
                // text receives only its own field, textDirty, as its changed value.
                text.invoke(composerImpl, textDirty)
                composerImpl.p(true)
                composerImpl.p(false)
            } else {
                composerImpl.a0(870466081)
                composerImpl.p(false)
            }
            composerImpl.a0(870557345)
            composerImpl.p(false)
            composerImpl.p(true)
        } else {
            composerImpl.U()
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = e95(changed, text)
        }
    }

    /**
     * Fields in changed: selectedColor 0x6, unselectedColor 0x30, selected 0x180, content 0xc00.
     * The transition from os9.e supplies a target state (d) and a current state (c()), and each
     * picks between the two input colors.
     */
    @JvmStatic
    fun chipColorTransition(
        selectedColor: Long,
        unselectedColor: Long,
        selected: Boolean,
        content: oc1,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as de1
        composerImpl.c0(-833145221)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.e(selectedColor)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.e(unselectedColor)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(selected)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.h(content)) 2048 else 1024)
        }
        // Same test as in chip over four fields: 0x493 against 1170, which is 0x492.
        if (composerImpl.R(dirty and 1, (dirty and 0x493) != 1170)) {
            val shifted = dirty shr 6
            // Shifting by 6 moves selected's field from 0x180 into the lowest field for os9.e.
            val transition = os9.e(selected, null, composerImpl, shifted and 0xe, 2)
            val targetState = transition.d
            val targetSelected = targetState.value as Boolean
            composerImpl.a0(-1069234984)
            val spaceColor = if (targetSelected) selectedColor else unselectedColor
            composerImpl.p(false)
            // The converter depends only on the color space of the target color. It is rebuilt
            // when f on that space returns true or when the slot holds Composer.Empty, so
            // switching between colors of one space keeps it.
            val colorSpace = q61.f(spaceColor)
            val spaceChanged = composerImpl.f(colorSpace)
            var remembered = composerImpl.O()
            if (spaceChanged || remembered === Composer.Empty) {
                remembered = i71.a.invoke(colorSpace) as cv9
                composerImpl.k0(remembered)
            }
            val converter = remembered as cv9
            val currentSelected = transition.c() as Boolean
            composerImpl.a0(-1069234984)
            val initialColor: Long
            // When current and target states agree, initialValue and targetValue are the same
            // color. For example, both are selectedColor while selection stays true.
            if (currentSelected) {
                initialColor = selectedColor
            } else {
                initialColor = unselectedColor
            }
            composerImpl.p(false)
            val initialValue = q61(initialColor)
            val targetSelectedAgain = targetState.value as Boolean
            composerImpl.a0(-1069234984)
            val targetColor = if (targetSelectedAgain) selectedColor else unselectedColor
            composerImpl.p(false)
            val targetValue = q61(targetColor)
            val segment = transition.f()
            composerImpl.a0(1058649156)
            val animationSpec: my8
            // Selecting uses the default motion, deselecting the fast one.
            if (segment.a(false, true)) {
                composerImpl.a0(272207019)
                animationSpec = m5a.g(g46.DefaultEffects, composerImpl)
                composerImpl.p(false)
            } else {
                composerImpl.a0(272326989)
                animationSpec = m5a.g(g46.FastEffects, composerImpl)
                composerImpl.p(false)
            }
            composerImpl.p(false)
            val animation = os9.c(transition, initialValue, targetValue, animationSpec, converter, composerImpl, 0)
            val localContentColor = qk1.a
            val color = (animation.b0.value as q61).a
            // (shifted and 0x70) moves content's field from 0xc00 to 0x30, and 8 is added to it.
            m5a.a(localContentColor.a(q61(color)), content, composerImpl, (shifted and 0x70) or 8)
        } else {
            composerImpl.U()
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = oa9(selectedColor, unselectedColor, selected, content, changed)
        }
    }
}
