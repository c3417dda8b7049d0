/*
 * Dispatches one of thirty fixed behaviors, picked by the integer kind given at construction,
 * behind a single three-argument function so that one class can stand in for many layout and
 * composable lambdas. Kinds 0 to 2 treat the arguments as a measuring scope, a child measurable
 * and packed constraints, measure the child once and return a layout result. Every other kind
 * treats them as a scope, a Composer and an Int of flags. It then either emits content through the
 * Composer or skips to the end of the current group, and returns Unit. Kinds 19 to 21 open a node
 * with the Composer and close it with endNode in the same call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

import com.valvodor.loyalfanscreator.R

// Each kind selects one of the shared layout or composable lambdas.
class ComposeLambdaSwitch(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The kind fixes both how the three arguments are cast and what is returned. A caller that
     * passes arguments of the wrong shape for its kind fails with ClassCastException at the first
     * cast, before any measuring or emitting happens.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These three values are read on every call, before the branch, even by kinds that never
        // use them. rectangleShape is passed only by kinds 10 and 12, and centerArrangement only
        // by kinds 19 and 20.
        val rectangleShape = UiShapes.rectangle
        val centerArrangement = Arrangements.center
        // Every modifier built below starts from this empty modifier, so none of the emitted
        // content inherits a modifier from the caller.
        val modifier = EmptyUiModifier.instance
        return when (kind) {
            0 -> {
                val scope = p1 as MeasuringScope
                val measurable = p2 as ChildMeasurable
                val constraints = p3 as PackedConstraints
                // The 10 dp inset is converted once to pixels and doubled, so the child is
                // measured and sized with room for an inset on both sides.
                val inset = scope.dpToPx(10.0f)
                val constraintsValue = constraints.value
                val extra = inset * 2
                // Kind 0 passes extra as the first offset argument and 0 as the second; kind 1
                // swaps them. The child is measured exactly once, since a layout may not measure
                // the same measurable twice.
                val placeable = measurable.measure(ConstraintsOps.offset(constraintsValue, extra, 0))
                val height = placeable.height
                // The reported width drops the doubled inset, while the height is the child's own.
                // With an inset of 30 px, a 300 by 80 px child gives a 240 by 80 px layout, and
                // OffsetPlaceBlock receives the inset and 1 to place the child.
                MeasuringScope.layoutOf(scope, placeable.width - extra, height, OffsetPlaceBlock(inset, 1, placeable))
            }
            1 -> {
                val scope = p1 as MeasuringScope
                val measurable = p2 as ChildMeasurable
                val constraints = p3 as PackedConstraints
                val inset = scope.dpToPx(10.0f)
                val constraintsValue = constraints.value
                val extra = inset * 2
                // Same steps as kind 0, with the offset moved to the second argument, so the
                // doubled inset now applies to the vertical measurement.
                val placeable = measurable.measure(ConstraintsOps.offset(constraintsValue, 0, extra))
                // Height loses the doubled inset and width is kept. With an inset of 30 px, a 200
                // by 100 px child gives a 200 by 40 px layout.
                val height = placeable.height - extra
                // Only the second OffsetPlaceBlock argument differs from kind 0: it is 0 here and
                // 1 there.
                MeasuringScope.layoutOf(scope, placeable.width, height, OffsetPlaceBlock(inset, 0, placeable))
            }
            2 -> {
                val scope = p1 as MeasuringScope
                // Kind 2 measures the child with the incoming constraints unchanged and reports
                // exactly the child's size.
                val placeable = (p2 as ChildMeasurable).measure((p3 as PackedConstraints).value)
                // Unlike kinds 0 and 1, this uses layoutWithRules and passes a RulesBlock built
                // from 29 alongside the block that places the child.
                MeasuringScope.layoutWithRules(scope, placeable.width, placeable.height, RulesBlock(29), PlaceBlock(placeable, 1))
            }
            3 -> {
                // The scope is cast only to check its type; none of the text kinds use it
                // afterwards.
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // This skip check is shared by most composable kinds. The first argument is false
                // only when the flags masked by 0x11 equal exactly 16, and bit 0 is passed
                // separately. Flags 16 give false, while 0, 1 or 17 give true. When shouldExecute
                // returns false, the branch skips the group instead of emitting.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The string resource is resolved through the Composer, and the color is the
                    // onSurface entry of the ThemeColors read from ThemeLocals.colors. The style
                    // is the current body typography, and the remaining arguments are fixed
                    // values.
                    TextComposable.text(StringResources.get(composer, R.string.discard_audio_post_message), null,
                        (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppTypography.current().body, composer, 0, 0, 131066)
                } else {
                    // Moves the Composer past the content this group recorded on an earlier run,
                    // so that content stays in place without being emitted again.
                    composer.skipToGroupEnd()
                }
                // Every composable kind returns Unit, whether it emitted or skipped.
                Unit
            }
            4 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kind 4 shows the same string as kind 25 with identical styling, so either
                    // kind yields the same text.
                    TextComposable.text(StringResources.get(composer, R.string.discard_post_message), null,
                        (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppTypography.current().body, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kinds 3 to 6, 8, 9, 17, 18, 22 to 26, 28 and the else branch differ only in
                    // which string resource they show.
                    TextComposable.text(StringResources.get(composer, R.string.discount_summary_delete_description), null,
                        (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppTypography.current().body, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kind 6 shows the same string as kind 24.
                    TextComposable.text(StringResources.get(composer, R.string.network_error_text), null,
                        (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppTypography.current().body, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                // Kind 7 requires a ListItemScope rather than a VerticalScope; which scope type is
                // expected differs by kind and is checked only by the cast.
                p1 as ListItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kind 7 emits a single spacer whose modifier is built from the empty modifier
                    // and 6.0f; kinds 15 and 16 make the same call with 16.0f.
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 6.0f))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kinds 8 and 9 hold the resolved string and style in locals before the call;
                    // the emitted text matches the inline form used by the other text kinds.
                    val message = StringResources.get(composer, R.string.audio_details_delete_message)
                    val style = AppTypography.current().body
                    TextComposable.text(message, null, (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val message = StringResources.get(composer, R.string.audio_details_post_now_message)
                    val style = AppTypography.current().body
                    TextComposable.text(message, null, (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                // Kinds 10 to 12 expect an ActionRowScope.
                p1 as ActionRowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kind 10 builds a modifier from the empty modifier and 24.0f, then applies
                    // the rounded corner shape twice, once through withShape and once through
                    // clip.
                    val boxModifier = androidx.compose.foundation.layout.c.j(modifier, 24.0f)
                    val shape = CornerShapes.rounded
                    // The clipped modifier is passed with the tertiary theme color and the
                    // rectangle shape read at the top; kind 12 repeats this with the secondary
                    // color.
                    BoxComposable.box(androidx.compose.foundation.a.b(ClipModifiers.clip(ShapeModifiers.withShape(boxModifier, shape), shape),
                        (composer.consume(ThemeLocals.colors) as ThemeColors).tertiary, rectangleShape), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val scope = p1 as ActionRowScope
                val composer = p2 as Composer
                var flags = p3 as Int
                // Kind 11 fills in its own change bits when the caller left bits 1 and 2 clear. It
                // checks the scope with changed, or with changedInstance when bit 3 is set. It
                // then ORs in 4 if the scope changed or 2 if it did not, so flags 0 with an
                // unchanged scope become 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                }
                // Because kind 11 tracks its scope, its skip mask is 0x13 and skipping needs
                // exactly 18. Flags 18 can skip, but the 2 computed above masks to 2, not 18, so
                // the control is emitted.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val controls = ControlKit.instance
                    val controlModifier = androidx.compose.foundation.layout.c.e(modifier, 4.0f)
                    val colorsKey = ThemeLocals.colors
                    // The scope is forwarded to ControlKit.control, and the caller's bits masked
                    // by 0xe are merged into the fixed flag value, so the scope's change bits
                    // reach the control. The colors pass the primary and outline theme entries.
                    controls.control(scope, controlModifier, false,
                        ControlKit.colors(0L, (composer.consume(colorsKey) as ThemeColors).primary,
                            (composer.consume(colorsKey) as ThemeColors).outline, composer, 1013),
                        null, null, 0.0f, 0.0f, composer, 0x6186038 or (flags and 0xe), 164)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                p1 as ActionRowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val boxModifier = androidx.compose.foundation.layout.c.j(modifier, 24.0f)
                    val shape = CornerShapes.rounded
                    // Kind 12 matches kind 10, except that the box takes the secondary theme
                    // color.
                    BoxComposable.box(androidx.compose.foundation.a.b(ClipModifiers.clip(ShapeModifiers.withShape(boxModifier, shape), shape),
                        (composer.consume(ThemeLocals.colors) as ThemeColors).secondary, rectangleShape), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                p1 as ListItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kind 13 calls the placeholder with only the Composer and 6; kind 27 makes
                    // the identical call.
                    PlaceholderComposable.placeholder(composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                // Kind 14 is the only kind that expects a HorizontalScope.
                p1 as HorizontalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val label = StringResources.get(composer, R.string.bundle_details_share)
                    // Kind 14 uses the label typography, copied with FontWeightSpec.strong,
                    // instead of the body typography.
                    val style = AppTextStyle.copyWith(AppTypography.current().label, 0L, 0L, FontWeightSpec.strong, null, 0L, 0,
                        0L, null, null, 16777211)
                    TextComposable.text(label, null, (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                p1 as ListItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kinds 15 and 16 emit identical spacers.
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 16.0f))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                p1 as ListItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 16.0f))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val message = StringResources.get(composer, R.string.bundle_details_delete_message)
                    val style = AppTypography.current().body
                    TextComposable.text(message, null, (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val message = StringResources.get(composer, R.string.bundle_details_post_now_message)
                    val style = AppTypography.current().body
                    TextComposable.text(message, null, (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                p1 as ListItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kind 19 builds its row modifier from the empty modifier with 1.0f and then
                    // 16.0f and 20.0f; kind 20 builds its column modifier the same way.
                    val rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.d(modifier, 1.0f),
                        16.0f, 20.0f)
                    // The policy, key hash, locals and materialized modifier are all gathered
                    // before the node starts, so the setters below only apply values that are
                    // already computed.
                    val policy = RowLayout.measurePolicy(centerArrangement, Alignments.rowAlignment, composer, 54)
                    // The compound key hash identifies this position in the composition and is
                    // stored on the node through setKeyHash.
                    val keyHash = composer.compoundKey.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.factory
                    // emit the row node, then apply its policy, locals, key hash and modifier
                    composer.startReusableNode()
                    // A new node is created with the factory only on first insertion; on
                    // recomposition the existing node is reused and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // NodeUpdater.set applies the policy, locals and modifier through their
                    // setters, in the same order in which they were read.
                    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs. A remembered 42 against a current hash of 42 skips the update,
                    // while a remembered 41 triggers it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // Everything emitted between the node setup and endNode becomes a child of
                    // this row, in order: an icon with a modifier built from 20.0f, a spacer, then
                    // the description text.
                    val painter = PainterResources.load(R.drawable.ic_comments_disabled, composer, 0)
                    val colorsKey = ThemeLocals.colors
                    // The icon tint comes from the icon theme entry. The text below uses
                    // onSurfaceVariant rather than the onSurface used by the dialog texts.
                    val tint = (composer.consume(colorsKey) as ThemeColors).icon
                    IconComposable.icon(painter, null, androidx.compose.foundation.layout.c.j(modifier, 20.0f), tint, composer, 432, 0)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.n(modifier, 10.0f))
                    val description = StringResources.get(composer, R.string.post_disable_comments_description)
                    val style = AppTypography.current().body
                    TextComposable.text(description, null, (composer.consume(colorsKey) as ThemeColors).onSurfaceVariant, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                    // Closes the node opened by startReusableNode; each node-emitting kind reaches
                    // this call on its execute path, so the node never stays open.
                    composer.endNode(true)
                } else {
                    // When this kind is skipped, no node is started, so no endNode is needed.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                p1 as ListItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val columnModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.d(modifier, 1.0f),
                        16.0f, 20.0f)
                    // Kind 20 emits a column instead of a row, with the same arrangement and an
                    // alignment from Alignments.columnAlignment, then repeats the node setup of
                    // kind 19.
                    val policy = ColumnLayout.measurePolicy(centerArrangement, Alignments.columnAlignment, composer, 54)
                    val keyHash = composer.compoundKey.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = NodeSetters.factory
                    // emit the column node, then apply its policy, locals, key hash and modifier
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // The children of the column are emitted in order: an icon with a modifier
                    // built from 50.0f, a spacer, a title, a second spacer, then a hint.
                    val iconModifier = androidx.compose.foundation.layout.c.j(modifier, 50.0f)
                    val painter = PainterResources.load(R.drawable.ic_chat_settings_outline_small, composer, 0)
                    val colorsKey = ThemeLocals.colors
                    IconComposable.icon(painter, null, iconModifier, (composer.consume(colorsKey) as ThemeColors).icon, composer, 432, 0)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 16.0f))
                    val title = StringResources.get(composer, R.string.no_comments_yet)
                    // The title uses the heading variant of the title typography and the hint uses
                    // the caption variant of the body typography, both in onSurface.
                    val titleStyle = AppTypography.heading(AppTypography.current().title)
                    TextComposable.text(title, null, (composer.consume(colorsKey) as ThemeColors).onSurface, 0L, 0L, null, null,
                        0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 10.0f))
                    val hint = StringResources.get(composer, R.string.be_the_first_comment)
                    val hintStyle = AppTypography.caption(AppTypography.current().body)
                    TextComposable.text(hint, null, (composer.consume(colorsKey) as ThemeColors).onSurface, 0L, 0L, null, null,
                        0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 131066)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                p1 as ListItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kind 21 builds its box modifier from the empty modifier with 1.0f and then
                    // 16.0f, and uses a box policy from boxAlignment with false as its second
                    // argument.
                    val boxModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.d(modifier, 1.0f),
                        16.0f)
                    val policy = BoxComposable.measurePolicy(Alignments.boxAlignment, false)
                    val keyHash = composer.compoundKey.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.factory
                    // emit the box node, then apply its policy, locals, key hash and modifier
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // The only child is a progress indicator in the primary theme color, with its
                    // own modifier built from 8.0f.
                    ProgressComposable.indicator(androidx.compose.foundation.layout.a.k(modifier, 8.0f),
                        (composer.consume(ThemeLocals.colors) as ThemeColors).primary, 0.0f, 0L, 0, 0.0f, composer, 6, 60)
                    // Closes the box node, so the indicator above is its single child.
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val message = StringResources.get(composer, R.string.delete_comment_message_text)
                    val style = AppTypography.current().body
                    TextComposable.text(message, null, (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextComposable.text(StringResources.get(composer, R.string.edit_expiration_date_message), null,
                        (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppTypography.current().body, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kind 24 repeats kind 6.
                    TextComposable.text(StringResources.get(composer, R.string.network_error_text), null,
                        (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppTypography.current().body, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kind 25 repeats kind 4.
                    TextComposable.text(StringResources.get(composer, R.string.discard_post_message), null,
                        (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppTypography.current().body, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextComposable.text(StringResources.get(composer, R.string.option_remove_user_text), null,
                        (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppTypography.current().body, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                p1 as ListItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kind 27 repeats kind 13.
                    PlaceholderComposable.placeholder(composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val message = StringResources.get(composer, R.string.bundle_discard_message)
                    val style = AppTypography.current().body
                    TextComposable.text(message, null, (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // This branch handles kind 29 and every other value outside 0 to 28, so an unknown
                // kind still casts p1 to VerticalScope and p2 to Composer.
                p1 as VerticalScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The else branch shows the discount offer edit confirmation in the same style
                    // as the other text kinds.
                    val message = StringResources.get(composer, R.string.discount_offer_edit_confirmation_text)
                    val style = AppTypography.current().body
                    TextComposable.text(message, null, (composer.consume(ThemeLocals.colors) as ThemeColors).onSurface, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
