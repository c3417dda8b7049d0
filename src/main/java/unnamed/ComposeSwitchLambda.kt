/*
 * Runs one of thirteen code paths from a single invoke, chosen by the caseIndex fixed at
 * construction, so one class can stand in for many three-argument lambdas that all capture the
 * same onClick. The composable paths all follow one flow: cast p2 and p3, ask the composer whether
 * to run, and then either emit UI or skip to the group end. Each click handler they emit is a
 * small wrapper (AudioMenuAction, HeaderAction, ListToolbarAction, GroupMenuAction or
 * StoreMenuAction) built from an integer and onClick. The wrapper is cached in the composer's
 * remembered slots and rebuilt only when onClick changes. Case 4 forwards its arguments to
 * CancellableContinuationImpl.a, and case 5 turns a pointer change's position into a DurationValue
 * that it hands to onClick. The file-level suppressions and opt-in let the code reach declarations
 * that are internal or marked InternalComposeApi.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

import com.valvodor.loyalfanscreator.R
import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.coroutines.CoroutineContext

/**
 * Several lambda bodies share this one Function3. caseIndex picks the body, and with it what p1,
 * p2 and p3 must hold. Every case except 4 and 5 is composable content, with p2 a Composer and
 * p3 an Int of change flags. Any index above 11 or below 0 falls into the last branch.
 */
internal class ComposeSwitchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val onClick: (Any?) -> Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Remembered values come back as Any?, and casting them to () -> Unit is unchecked because
     * function types are erased at runtime, so the suppression covers those casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once and compared by identity (===) in every composable branch, because
        // rememberedValue returns this sentinel when the slot holds nothing yet, as on first
        // composition.
        val empty = Composer.Empty
        // Every branch returns on its own. If the arguments have the wrong shape for the chosen
        // index, the first cast fails with ClassCastException; for example, case 5 expects p2 to
        // be a PointerInputChange, not a Composer.
        when (caseIndex) {
            0 -> {
                // p3 carries change bits. With p3 = 16, masking with 0x11 gives 16, so the first
                // shouldExecute argument is false and bit 0 is 0. With p3 = 17 or p3 = 0, the mask
                // gives 17 or 0, so that argument is true.
                val p3_typed = p3 as Int
                val composer = p2 as Composer
                // Runs the content only when inputs changed or the composer asks for it
                if (composer.shouldExecute((p3_typed and 0x11) != 16, p3_typed and 1)) {
                    val shape = roundedShape(8f, 8f, 0f, 0f, 12)
                    val audio_details_edit_post = getStringResource(composer, R.string.audio_details_edit_post)
                    val ic_pencil_edit_outline = getPainterResource(composer, R.drawable.ic_pencil_edit_outline)
                    // changed records onClick in the next slot and reports whether it differs from
                    // the last run. Together with the Empty check, this rebuilds the wrapper on
                    // first composition or after onClick changes, and otherwise reuses the same
                    // instance.
                    val invalid = composer.changed(onClick)
                    var `it_9` = composer.rememberedValue()
                    if (invalid || `it_9` === empty) {
                        `it_9` = AudioMenuAction(2, onClick)
                        composer.updateRememberedValue(`it_9`)
                    }
                    menuOption(ic_pencil_edit_outline, audio_details_edit_post, shape, null, `it_9` as () -> Unit, composer, 0, 8)
                    // The divider color is read from the AppColors provided through localAppColors
                    // at this point in the tree.
                    divider(null, 1f, (composer.consume(localAppColors) as AppColors).dividerColor, composer, 0x30, 1)
                    // Takes the corner values of the first option's shape with the first pair and
                    // last pair swapped, and a different final argument.
                    val shape_2 = roundedShape(0f, 0f, 8f, 8f, 3)
                    val audio_details_post_now = getStringResource(composer, R.string.audio_details_post_now)
                    val ic_menu_post_now_post = getPainterResource(composer, R.drawable.ic_menu_post_now_post)
                    // This second changed call occupies its own slot, so each wrapper has an
                    // independent invalidation check even though both watch the same onClick. The
                    // order of these calls must stay fixed across recompositions, or slots would
                    // be read out of step.
                    val invalid_1 = composer.changed(onClick)
                    var `it_10` = composer.rememberedValue()
                    if (invalid_1 || `it_10` === empty) {
                        `it_10` = AudioMenuAction(3, onClick)
                        composer.updateRememberedValue(`it_10`)
                    }
                    menuOption(ic_menu_post_now_post, audio_details_post_now, shape_2, null, `it_10` as () -> Unit, composer, 0, 8)
                } else {
                    // When skipping, the composer keeps this group's previous output, so the menu
                    // items and wrappers from the last run stay in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same layout as case 0, but the second option uses the tags text and icon, and the
            // wrappers are built from 0 and 1.
            1 -> {
                val p3_typed = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute((p3_typed and 0x11) != 16, p3_typed and 1)) {
                    val shape = roundedShape(8f, 8f, 0f, 0f, 12)
                    val audio_details_edit_post = getStringResource(composer, R.string.audio_details_edit_post)
                    val ic_pencil_edit_outline = getPainterResource(composer, R.drawable.ic_pencil_edit_outline)
                    val invalid = composer.changed(onClick)
                    var `it_4` = composer.rememberedValue()
                    if (invalid || `it_4` === empty) {
                        `it_4` = AudioMenuAction(0, onClick)
                        composer.updateRememberedValue(`it_4`)
                    }
                    menuOption(ic_pencil_edit_outline, audio_details_edit_post, shape, null, `it_4` as () -> Unit, composer, 0, 8)
                    divider(null, 1f, (composer.consume(localAppColors) as AppColors).dividerColor, composer, 0x30, 1)
                    val shape_1 = roundedShape(0f, 0f, 8f, 8f, 3)
                    val tags_and_release_forms_text = getStringResource(composer, R.string.tags_and_release_forms_text)
                    val ic_tag_legal = getPainterResource(composer, R.drawable.ic_tag_legal)
                    val invalid_1 = composer.changed(onClick)
                    var `it_5` = composer.rememberedValue()
                    if (invalid_1 || `it_5` === empty) {
                        `it_5` = AudioMenuAction(1, onClick)
                        composer.updateRememberedValue(`it_5`)
                    }
                    menuOption(ic_tag_legal, tags_and_release_forms_text, shape_1, null, `it_5` as () -> Unit, composer, 0, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val p3_typed = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute((p3_typed and 0x11) != 16, p3_typed and 1)) {
                    val invalid = composer.changed(onClick)
                    var `it_1` = composer.rememberedValue()
                    if (invalid || `it_1` === empty) {
                        `it_1` = HeaderAction(3, onClick)
                        composer.updateRememberedValue(`it_1`)
                    }
                    // headerActions receives both the remembered wrapper and the raw onClick.
                    headerActions(`it_1` as () -> Unit, onClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val p3_typed = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute((p3_typed and 0x11) != 16, p3_typed and 1)) {
                    val invalid = composer.changed(onClick)
                    var `it_6` = composer.rememberedValue()
                    if (invalid || `it_6` === empty) {
                        `it_6` = HeaderAction(16, onClick)
                        composer.updateRememberedValue(`it_6`)
                    }
                    val function = `it_6` as () -> Unit
                    // Background and content colors both come from AppColors through this local,
                    // unlike case 6, whose buttons pass 0L for both.
                    val colorsLocal = localAppColors
                    iconButton(
                        null, R.drawable.ic_more, null, function,
                        (composer.consume(colorsLocal) as AppColors).controlBackgroundColor,
                        (composer.consume(colorsLocal) as AppColors).controlContentColor,
                        40f, 18f, composer, 0xd80000, 5
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Not composable. p1 must be a Throwable and p3 a CoroutineContext, while p2
                // passes through untyped, and the call's result is returned instead of Unit.
                return CancellableContinuationImpl.a(onClick, p1 as Throwable, p2, p3 as CoroutineContext)
            }
            5 -> {
                // p1 and p3 are ignored here, and only the change's position is used.
                val new_change = p2 as PointerInputChange
                val position = new_change.position
                // onClick receives a DurationValue wrapping the position, and its return value is
                // dropped in favor of Unit.
                onClick(DurationValue(position))
                return Unit
            }
            6 -> {
                val p3_typed = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute((p3_typed and 0x11) != 16, p3_typed and 1)) {
                    val invalid = composer.changed(onClick)
                    var `it_7` = composer.rememberedValue()
                    if (invalid || `it_7` === empty) {
                        // Three buttons, each with its own remembered wrapper built from 8, 9 and
                        // 10, separated by two spacers.
                        `it_7` = ListToolbarAction(8, onClick)
                        composer.updateRememberedValue(`it_7`)
                    }
                    iconButton(
                        null, R.drawable.ic_plus_outline, null, `it_7` as () -> Unit, 0L, 0L,
                        40f, 16f, composer, 0xd80000, 0x35
                    )
                    // Both spacers are built from this same baseModifier with 4f.
                    val modifier = baseModifier
                    spacerComponent(composer, androidx.compose.foundation.layout.c.n(modifier, 4f))
                    val invalid_1 = composer.changed(onClick)
                    var `it_8` = composer.rememberedValue()
                    if (invalid_1 || `it_8` === empty) {
                        `it_8` = ListToolbarAction(9, onClick)
                        composer.updateRememberedValue(`it_8`)
                    }
                    iconButton(
                        null, R.drawable.ic_search, null, `it_8` as () -> Unit, 0L, 0L,
                        40f, 16f, composer, 0xd80000, 0x35
                    )
                    spacerComponent(composer, androidx.compose.foundation.layout.c.n(modifier, 4f))
                    val invalid_2 = composer.changed(onClick)
                    var `it_9` = composer.rememberedValue()
                    if (invalid_2 || `it_9` === empty) {
                        `it_9` = ListToolbarAction(10, onClick)
                        composer.updateRememberedValue(`it_9`)
                    }
                    iconButton(
                        null, R.drawable.ic_sort_down, null, `it_9` as () -> Unit, 0L, 0L,
                        40f, 16f, composer, 0xd80000, 0x35
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val p3_typed = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute((p3_typed and 0x11) != 16, p3_typed and 1)) {
                    // Both options in this menu use ic_delete_outline, fetched separately for each
                    // option, and their wrappers are built from 2 and 3.
                    val ic_delete_outline = getPainterResource(composer, R.drawable.ic_delete_outline)
                    val option_clear_group = getStringResource(composer, R.string.option_clear_group)
                    val shape = roundedShape(8f, 8f, 0f, 0f, 12)
                    val invalid = composer.changed(onClick)
                    var `it_2` = composer.rememberedValue()
                    if (invalid || `it_2` === empty) {
                        `it_2` = GroupMenuAction(2, onClick)
                        composer.updateRememberedValue(`it_2`)
                    }
                    menuOption(ic_delete_outline, option_clear_group, shape, null, `it_2` as () -> Unit, composer, 0, 8)
                    divider(null, 1f, (composer.consume(localAppColors) as AppColors).dividerColor, composer, 0x30, 1)
                    val ic_delete_outline_2 = getPainterResource(composer, R.drawable.ic_delete_outline)
                    val option_delete_group = getStringResource(composer, R.string.option_delete_group)
                    val shape_1 = roundedShape(0f, 0f, 8f, 8f, 3)
                    val invalid_1 = composer.changed(onClick)
                    var `it_3` = composer.rememberedValue()
                    if (invalid_1 || `it_3` === empty) {
                        `it_3` = GroupMenuAction(3, onClick)
                        composer.updateRememberedValue(`it_3`)
                    }
                    menuOption(ic_delete_outline_2, option_delete_group, shape_1, null, `it_3` as () -> Unit, composer, 0, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val p3_typed = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute((p3_typed and 0x11) != 16, p3_typed and 1)) {
                    // Same structure as case 7, with rename and delete options and wrappers built
                    // from 0 and 1.
                    val ic_pencil_edit_outline = getPainterResource(composer, R.drawable.ic_pencil_edit_outline)
                    val option_rename_group = getStringResource(composer, R.string.option_rename_group)
                    val shape = roundedShape(8f, 8f, 0f, 0f, 12)
                    val invalid = composer.changed(onClick)
                    var `it_2` = composer.rememberedValue()
                    if (invalid || `it_2` === empty) {
                        `it_2` = GroupMenuAction(0, onClick)
                        composer.updateRememberedValue(`it_2`)
                    }
                    menuOption(ic_pencil_edit_outline, option_rename_group, shape, null, `it_2` as () -> Unit, composer, 0, 8)
                    divider(null, 1f, (composer.consume(localAppColors) as AppColors).dividerColor, composer, 0x30, 1)
                    val ic_delete_outline = getPainterResource(composer, R.drawable.ic_delete_outline)
                    val option_delete_group = getStringResource(composer, R.string.option_delete_group)
                    val shape_1 = roundedShape(0f, 0f, 8f, 8f, 3)
                    val invalid_1 = composer.changed(onClick)
                    var `it_3` = composer.rememberedValue()
                    if (invalid_1 || `it_3` === empty) {
                        `it_3` = GroupMenuAction(1, onClick)
                        composer.updateRememberedValue(`it_3`)
                    }
                    menuOption(ic_delete_outline, option_delete_group, shape_1, null, `it_3` as () -> Unit, composer, 0, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val p3_typed = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute((p3_typed and 0x11) != 16, p3_typed and 1)) {
                    // Builds a row that holds an icon and text, with the whole row's modifier
                    // carrying the wrapper built from 17.
                    val modifier = baseModifier
                    val padded = androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.layout.c.p(
                            androidx.compose.foundation.layout.c.d(modifier, 1f)
                        ), 0f, 8f, 1
                    )
                    val invalid = composer.changed(onClick)
                    var `it_5` = composer.rememberedValue()
                    if (invalid || `it_5` === empty) {
                        `it_5` = GroupMenuAction(17, onClick)
                        composer.updateRememberedValue(`it_5`)
                    }
                    // The padded modifier and the remembered wrapper go into c.c, and its result
                    // is what materializeModifier applies to the row node.
                    val clickable = androidx.compose.foundation.c.c(padded, false, null, `it_5` as () -> Unit, 15)
                    val start = centerVertically
                    // The measure policy combines arrangementStart with centerVertically for the
                    // row's children.
                    val measurePolicy = rowMeasurePolicy(arrangementStart, start, composer, 48)
                    // An Int's hashCode is the value itself, so this equals compositeKeyHash.
                    val hashCode = composer.compositeKeyHash.hashCode()
                    // The current composition locals are captured before the node starts so they
                    // can be set on it afterwards.
                    val parentComposition = composer.currentCompositionLocalMap()
                    val materialize = materializeModifier(composer, clickable)
                    // Row layout node: create or reuse it, then apply policy, locals, key hash and modifier
                    val constructor = nodeConstructor
                    // inserting is true the first time this spot is composed, so a new node is
                    // built from nodeConstructor; on later runs the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    setNodeProperty(composer, measurePolicy, measurePolicySetter)
                    setNodeProperty(composer, parentComposition, localMapSetter)
                    val keyHashSetter = compositeKeyHashSetter
                    // The key hash is written only when inserting or when the stored remembered
                    // value differs from it, so an unchanged hash skips the update.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        updateCompositeKeyHash(hashCode, composer, hashCode, keyHashSetter)
                    }
                    setNodeProperty(composer, materialize, modifierSetter)
                    // Everything emitted from here until end(true) becomes a child of the row
                    // node.
                    val ic_fan_refferal_info = getPainterResource(composer, R.drawable.ic_fan_refferal_info)
                    val colorsLocal = localAppColors
                    // The icon gets an empty string as its description and is tinted with
                    // iconTintColor.
                    iconImage(ic_fan_refferal_info, "", null, (composer.consume(colorsLocal) as AppColors).iconTintColor, composer, 48, 4)
                    // The text takes a modifier from baseModifier with an 8f leading argument, the
                    // info string plus a highlight string, and the two colors textColor and
                    // highlightColor.
                    fanUiComponents(
                        androidx.compose.foundation.layout.a.o(modifier, 8f, 0f, 0f, 0f, 14),
                        getStringResource(composer, R.string.fans_referrals_info),
                        getStringResource(composer, R.string.fans_referrals_info_highlight),
                        (composer.consume(colorsLocal) as AppColors).textColor,
                        (composer.consume(colorsLocal) as AppColors).highlightColor,
                        appTypography().body, null, composer, 6, 0x40
                    )
                    // Closes the node opened by startReusableNode; without it the composer's
                    // groups would be unbalanced for everything emitted after this lambda.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val p3_typed = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute((p3_typed and 0x11) != 16, p3_typed and 1)) {
                    val invalid = composer.changed(onClick)
                    var `it_1` = composer.rememberedValue()
                    if (invalid || `it_1` === empty) {
                        `it_1` = StoreMenuAction(4, onClick)
                        composer.updateRememberedValue(`it_1`)
                    }
                    // bottomAction is given only the wrapper built from 4.
                    bottomAction(`it_1` as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val p3_typed = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute((p3_typed and 0x11) != 16, p3_typed and 1)) {
                    val video_store_add_discounts = getStringResource(composer, R.string.video_store_add_discounts)
                    val shape = roundedShape(8f, 8f, 0f, 0f, 12)
                    val invalid = composer.changed(onClick)
                    var `it_0` = composer.rememberedValue()
                    if (invalid || `it_0` === empty) {
                        `it_0` = StoreMenuAction(9, onClick)
                        composer.updateRememberedValue(`it_0`)
                    }
                    // Both options here pass null for the icon and 9 as the final argument, where
                    // the icon menus pass 8.
                    menuOption(null, video_store_add_discounts, shape, null, `it_0` as () -> Unit, composer, 0, 9)
                    divider(null, 1f, (composer.consume(localAppColors) as AppColors).dividerColor, composer, 0x30, 1)
                    val video_store_manage_discounts = getStringResource(composer, R.string.video_store_manage_discounts)
                    val shape_1 = roundedShape(0f, 0f, 8f, 8f, 3)
                    val invalid_1 = composer.changed(onClick)
                    var `it_1` = composer.rememberedValue()
                    if (invalid_1 || `it_1` === empty) {
                        `it_1` = StoreMenuAction(10, onClick)
                        composer.updateRememberedValue(`it_1`)
                    }
                    menuOption(null, video_store_manage_discounts, shape_1, null, `it_1` as () -> Unit, composer, 0, 9)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val p3_typed = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute((p3_typed and 0x11) != 16, p3_typed and 1)) {
                    val invalid = composer.changed(onClick)
                    var `it_1` = composer.rememberedValue()
                    if (invalid || `it_1` === empty) {
                        `it_1` = StoreMenuAction(15, onClick)
                        composer.updateRememberedValue(`it_1`)
                    }
                    // Like headerActions in case 2, storeActions takes both the wrapper built from
                    // 15 and the raw onClick.
                    storeActions(`it_1` as () -> Unit, onClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
