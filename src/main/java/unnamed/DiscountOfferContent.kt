/*
 * Composable content that shows a text field describing a subscription discount offer, plus a
 * dropdown menu of options under it. The text depends on `offerType`: below 100 it comes from the
 * offer's recurring flag, otherwise from its period in days, bucketed into day, month or year
 * strings. The menu's open state lives in the `isLoading` holder, which a remembered dismiss
 * lambda toggles. The menu body is built from `items`, `options` and `onSelect`. Every branch
 * opens and closes replace groups, so the composer sees a consistent group structure whichever
 * text is picked.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.valvodor.loyalfanscreator.R

class DiscountOfferContent(
    @JvmField val offerType: Int,
    @JvmField val offer: OfferSubscriptionDiscountUiState,
    @JvmField val onPrimaryAction: StateHolder<Any?>,
    @JvmField val isLoading: StateHolder<Any?>,
    @JvmField val items: List<*>,
    @JvmField val options: List<*>,
    @JvmField val onSelect: Function1<*, *>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * `any` is the menu scope, `composer` the active Composer and `i` the change flags; the result
     * is always Unit.
     */
    override fun invoke(any: Any?, composer: Any?, i: Any?): Any? {
        val scope = any as androidx.compose.material3.a
        val uiComposer = composer as Composer
        var i2 = i as Int
        // If neither bit of 6 is set, the scope's change status is worked out here.
        // changedInstance is used when bit 8 is set, changed otherwise, and the flags get 4 if it
        // changed or 2 if not.
        if ((i2 and 6) == 0) {
            val changed = if ((i2 and 8) == 0) {
                (uiComposer as Composer).changed(scope)
            } else {
                (uiComposer as Composer).changedInstance(scope)
            }
            i2 = i2 or if (changed) 4 else 2
        }
        val composerImpl = uiComposer as Composer

        // When shouldExecute returns false, the whole body is skipped via skipToGroupEnd.
        if (composerImpl.shouldExecute((i2 and 0x13) != 18, i2 and 1)) {
            // Stays empty when the relevant offer field is null.
            var text = ""
            if (offerType < 100) {
                composerImpl.startReplaceGroup(-1695565444)
                val recurrent = offer.recurrent
                // A null flag still opens and closes an empty group, so the group layout matches
                // the other branches and the field shows empty text.
                if (recurrent == null) {
                    composerImpl.startReplaceGroup(-1695511289)
                    composerImpl.endReplaceGroup(false)
                } else {
                    val groupKey: Int
                    val stringId: Int
                    if (recurrent == false) {
                        groupKey = 1607876552
                        stringId = R.string.discount_offer_no_recurring
                    } else {
                        if (recurrent != true) {
                            throw BundleUtils.groupMismatch(composerImpl, 1607872326, false)
                        }
                        groupKey = 1607879368
                        stringId = R.string.discount_offer_recurring
                    }
                    text = StringUtils.stringInGroup(composerImpl, groupKey, stringId, composerImpl, false)
                }
                composerImpl.endReplaceGroup(false)
            } else {
                composerImpl.startReplaceGroup(-1695249027)
                // Worked buckets: 1 gives the one-day string; 7 gives "many days" with 7; 0 or
                // negative values also fall into "many days"; 45 gives one month; 90 gives 3
                // months; 365 gives one year.
                val periodInDays = offer.periodInDays
                if (periodInDays == null) {
                    composerImpl.startReplaceGroup(-1695133337)
                    composerImpl.endReplaceGroup(false)
                } else if (periodInDays == 1) {
                    text = StringUtils.stringInGroup(
                        composerImpl,
                        1607888968,
                        R.string.discount_offer_one_day,
                        composerImpl,
                        false
                    )
                } else if (periodInDays < 30) {
                    composerImpl.startReplaceGroup(1607891252)
                    text = StringResources.format(
                        R.string.discount_offer_many_days,
                        arrayOf<Any>(periodInDays),
                        composerImpl
                    )
                    composerImpl.endReplaceGroup(false)
                } else if (periodInDays / 30 == 1) {
                    text = StringUtils.stringInGroup(
                        composerImpl,
                        1607898952,
                        R.string.discount_offer_1_month,
                        composerImpl,
                        false
                    )
                } else if (periodInDays / 30 < 12) {
                    composerImpl.startReplaceGroup(1607901402)
                    text = StringResources.format(
                        R.string.discount_offer_many_month,
                        arrayOf<Any>(periodInDays / 30),
                        composerImpl
                    )
                    composerImpl.endReplaceGroup(false)
                } else {
                    text = StringUtils.stringInGroup(
                        composerImpl,
                        1607908680,
                        R.string.discount_offer_1_year,
                        composerImpl,
                        false
                    )
                }
                composerImpl.endReplaceGroup(false)
            }

            // Every field color is read from the same AppColors composition local: surface,
            // onSurface and outline, each passed twice.
            val fieldDefaults = FieldDefaults.instance
            val colorsLocal = ColorSchemeLocal.current
            val textColor = (composerImpl.consume(colorsLocal) as AppColors).onSurface
            val textColor2 = (composerImpl.consume(colorsLocal) as AppColors).onSurface
            val colors = FieldDefaults.colors(
                (composerImpl.consume(colorsLocal) as AppColors).surface,
                (composerImpl.consume(colorsLocal) as AppColors).surface,
                textColor,
                textColor2,
                (composerImpl.consume(colorsLocal) as AppColors).outline,
                (composerImpl.consume(colorsLocal) as AppColors).outline,
                composerImpl
            )
            val modifier = androidx.compose.foundation.layout.c.d(scope.c(), 1.0F)
            val shape = ReportColors.instance.shape
            val textStyle = TextStyleSource.current().bodyStyle
            // Created only when the slot still holds Composer.Empty, so later recompositions reuse
            // the same lambda instance.
            var onValueChange = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (onValueChange === empty) {
                onValueChange = ValueChangeLambda(17)
                composerImpl.updateRememberedValue(onValueChange)
            }
            // The label lambda gets `offerType`, and the trailing lambda gets the
            // `onPrimaryAction` holder.
            TextFieldKit.textField(
                text,
                onValueChange as Function1<*, *>,
                modifier,
                false,
                true,
                textStyle,
                ComposableLambdaFactory.composableLambda(
                    1431396413,
                    OfferLabelLambda(offerType, 2, 0.toByte()),
                    composerImpl
                ),
                ComposableLambdaFactory.composableLambda(
                    -53424128,
                    TrailingIconLambda(onPrimaryAction, 4),
                    composerImpl
                ),
                null,
                null,
                null,
                null,
                0,
                0,
                shape,
                colors,
                composerImpl,
                806903856,
                0,
                2096520
            )

            val expandedState = isLoading
            // The holder must contain a Boolean, or the cast throws.
            val expanded = expandedState.value as Boolean
            // Remembered without a key, so the lambda keeps the holder captured on the first
            // composition.
            var onDismissRequest = composerImpl.rememberedValue()
            if (onDismissRequest === empty) {
                onDismissRequest = StateToggleLambda(expandedState, 19)
                composerImpl.updateRememberedValue(onDismissRequest)
            }
            val dismissRequest = onDismissRequest as Function0<*>
            val menuBackground = (composerImpl.consume(colorsLocal) as AppColors).background
            val menuShape = DefaultShapes.rectangle
            // The menu is anchored through `scope`, drawn on the background color with a rectangle
            // shape, and its flags merge 6 with the scope change bits shifted left by 3.
            scope.a(
                expanded,
                dismissRequest,
                androidx.compose.foundation.layout.c.g(
                    androidx.compose.material3.a.b(
                        scope,
                        androidx.compose.foundation.a.b(Modifier, menuBackground, menuShape)
                    ),
                    0.0F,
                    300.0F,
                    1
                ),
                null,
                false,
                null,
                0L,
                0.0F,
                ComposableLambdaFactory.composableLambda(
                    -1838577127,
                    DiscountOptionsMenuLambda(offerType, items, options, onSelect, expandedState),
                    composerImpl
                ),
                composerImpl,
                48,
                6 or ((i2 shl 3) and 0x70)
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
