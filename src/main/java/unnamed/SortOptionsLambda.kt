/*
 * invoke casts four untyped fields and a callback according to caseIndex. Case 0 gives arb.b an
 * l15 and a cached ListContentLambda. Case 1 shows sortOptions, then either the custom-order link
 * or the direction option. Any other index shows an offer-duration field with a dropdown menu.
 * Field names describe only case 1; the other cases keep unrelated types in them, and innerPadding
 * is read only in the last case. Event lambdas are cached in composer slots and rebuilt when a
 * captured value compares as changed or the slot holds Composer.Empty.
 */
package unnamed

import androidx.compose.runtime.Composer

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir

/**
 * Composable body shared by several screens; [caseIndex] selects which body is rendered.
 */
class SortOptionsLambda : (Any, Any, Any) -> Unit {
    /**
     * 0 and 1 choose their own bodies; any other value chooses the last one.
     */
    @JvmField val caseIndex: Int
    /**
     * Meaning depends on caseIndex. In case 1 these are the sort field, custom-order action,
     * direction and direction callback. In case 0 they are an l15, two ListItemsState and an
     * ItemSelection. Otherwise they are an OfferSubscriptionDiscountUiState, two g76 and a List. A
     * wrong type fails with a cast exception when invoke runs, not at construction.
     */
    @JvmField val sortBy: Any?
    @JvmField val onCustomOrder: Any?
    @JvmField val sortDir: Any?
    @JvmField val onDirChanged: Any?
    @JvmField val onSortChanged: Function1<*, *>

    /**
     * Sets caseIndex to 1. Its parameter order differs from the general constructor, which takes
     * onSortChanged last.
     */
    constructor(
        sortBy: SortBy,
        onSortChanged: Function1<*, *>,
        onCustomOrder: Function0<*>,
        sortDir: SortDir,
        onDirChanged: Function1<*, *>,
    ) {
        this.caseIndex = 1
        this.sortBy = sortBy
        this.onSortChanged = onSortChanged
        this.onCustomOrder = onCustomOrder
        this.sortDir = sortDir
        this.onDirChanged = onDirChanged
    }

    /**
     * composerArg must be a de1 and changedArg an Int in every case. innerPadding must be the
     * material3 scope only in the last case.
     */
    override fun invoke(
        innerPadding: Any,
        composerArg: Any,
        changedArg: Any,
    ) {
        val backgroundShape = oeb.a
        val empty = Composer.Empty
        when (caseIndex) {
            0 -> {
                val sortBy = this.sortBy as l15
                val onCustomOrder = this.onCustomOrder as ListItemsState
                val sortDir = this.sortDir as ListItemsState
                val onDirChanged = this.onDirChanged as ItemSelection
                val composer = composerArg as de1
                val changed = changedArg as Int
                // Tests only bit 0 and bit 4 (0x11 against 16). Unlike the last case, no field for
                // innerPadding is filled in.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.a.b(
                            androidx.compose.foundation.layout.c.c,
                            (composer.j(a71.a) as w61).e,
                            backgroundShape,
                        ),
                        8.0f,
                        0.0f,
                        2,
                    )
                    val arrangement = ht(8.0f, true, ct(0))
                    val contentPadding = androidx.compose.foundation.layout.a.a(1)
                    // The content lambda is rebuilt when any of the four captured values compares
                    // as changed or the slot holds Composer.Empty; otherwise the value from O() is
                    // reused.
                    val itemsChanged =
                        composer.h(onCustomOrder) or composer.h(sortDir) or composer.f(onDirChanged)
                    val onSortChanged = this.onSortChanged
                    val anyChanged = itemsChanged or composer.f(onSortChanged)
                    var content = composer.O()
                    if (anyChanged || content === empty) {
                        content = ListContentLambda(onCustomOrder, sortDir, onDirChanged, onSortChanged, 6, false)
                        composer.k0(content)
                    }
                    arb.b(
                        modifier,
                        sortBy,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        false,
                        null,
                        content as Function1<*, *>,
                        composer,
                        24960,
                        488,
                    )
                } else {
                    composer.U()
                }
            }

            1 -> {
                val sortBy = this.sortBy as SortBy
                val onCustomOrder = this.onCustomOrder as Function0<*>
                val sortDir = this.sortDir as SortDir
                val onDirChanged = this.onDirChanged as Function1<*, *>
                val composer = composerArg as de1
                val changed = changedArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val companion = s26.e
                    val modifier = androidx.compose.foundation.layout.a.o(companion, 12.0f, 16.0f, 12.0f, 0.0f, 8)
                    val measurePolicy = r71.a(kt.c, wub.i0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = r1c.d(composer, modifier)
                    val constructor = sd1.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.n0()
                    }
                    qzb.b(composer, measurePolicy, sd1.f)
                    qzb.b(composer, localMap, sd1.e)
                    val setKeyHash = sd1.g
                    if (composer.S || composer.O() != keyHash) {
                        nu0.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    qzb.b(composer, materialized, sd1.d)
                    // CallbackLambda over onSortChanged is rebuilt only when that callback
                    // compares as changed or the slot holds Composer.Empty.
                    val sortChanged = composer.f(onSortChanged)
                    var onSortSelected = composer.O()
                    if (sortChanged || onSortSelected === empty) {
                        onSortSelected = CallbackLambda(21, onSortChanged)
                        composer.k0(onSortSelected)
                    }
                    SortComposables.sortOptions(sortBy, onSortSelected as Function1<*, *>, composer, 0)
                    val colorScheme = a71.a
                    rsa.a(null, 1.0f, (composer.j(colorScheme) as w61).q, composer, 48, 1)
                    tob.a(composer, androidx.compose.foundation.layout.c.e(companion, 16.0f))
                    // Only SortBy.CUSTOM shows the modify_custom_order_text link, whose click runs
                    // onCustomOrder through ClickLambda. Every other SortBy shows the direction
                    // option instead. Each branch uses its own a0 key.
                    if (sortBy == SortBy.CUSTOM) {
                        composer.a0(274868566)
                        val textModifier = androidx.compose.foundation.layout.a.m(
                            androidx.compose.foundation.layout.c.d(companion, 1.0f),
                            0.0f,
                            4.0f,
                            1,
                        )
                        val customChanged = composer.f(onCustomOrder)
                        var onClick = composer.O()
                        if (customChanged || onClick === empty) {
                            onClick = ClickLambda(onCustomOrder, 1)
                            composer.k0(onClick)
                        }
                        val clickable = ClickableModifiers.clickableBox(textModifier, onClick as Function0<*>, composer)
                        yh9.b(
                            brb.d(composer, R.string.modify_custom_order_text),
                            clickable,
                            (composer.j(colorScheme) as w61).j,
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
                            AppTypography.typography().c,
                            composer,
                            0,
                            0,
                            131064,
                        )
                        composer.p(false)
                    } else {
                        composer.a0(275337348)
                        // The direction callback is cached the same way, keyed on onDirChanged.
                        val dirChanged = composer.f(onDirChanged)
                        var onDirSelected = composer.O()
                        if (dirChanged || onDirSelected === empty) {
                            onDirSelected = CallbackLambda(22, onDirChanged)
                            composer.k0(onDirSelected)
                        }
                        SortComposables.directionOption(null, sortDir, onDirSelected as Function1<*, *>, composer, 0, 1)
                        composer.p(false)
                    }
                    tob.a(composer, androidx.compose.foundation.layout.c.e(companion, 16.0f))
                    composer.p(true)
                } else {
                    composer.U()
                }
            }

            else -> {
                val sortBy = this.sortBy as OfferSubscriptionDiscountUiState
                val onCustomOrder = this.onCustomOrder as g76
                val sortDir = this.sortDir as g76
                val onDirChanged = this.onDirChanged as List<*>
                val scope = innerPadding as androidx.compose.material3.a
                val composer = composerArg as de1
                var changed = changedArg as Int
                // Only this case fills the first field, from innerPadding. Bit 3 of changed
                // chooses f or h for the check, giving 4 or 2. The body test then also covers bit
                // 1 (0x13 against 18).
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.f(scope) else composer.h(scope)) 4 else 2)
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    // null gives an empty text, 0 the no-expiration text and 1 the one-day text.
                    // Any other value, negatives included, gives the many-days text with the
                    // duration as its argument; for example, 30 formats discount_offer_many_days
                    // with 30.
                    val duration = sortBy.duration
                    val text: String
                    if (duration == null) {
                        composer.a0(938802836)
                        composer.p(false)
                        text = ""
                    } else if (duration == 0) {
                        text = cv0.j(composer, 1692854075, R.string.discount_offer_no_expiration, composer, false)
                    } else if (duration != 1) {
                        composer.a0(1692857997)
                        text = brb.c(R.string.discount_offer_many_days, arrayOf<Any?>(sortBy.duration), composer)
                        composer.p(false)
                    } else {
                        text = cv0.j(composer, 1692856475, R.string.discount_offer_one_day, composer, false)
                    }
                    val colorScheme = a71.a
                    val unfocusedColor = (composer.j(colorScheme) as w61).q
                    val focusedColor = (composer.j(colorScheme) as w61).q
                    val colors = a73.b(
                        (composer.j(colorScheme) as w61).j,
                        (composer.j(colorScheme) as w61).j,
                        unfocusedColor,
                        focusedColor,
                        (composer.j(colorScheme) as w61).k,
                        (composer.j(colorScheme) as w61).k,
                        composer,
                    )
                    // The field's modifier starts from scope.c(), where scope is the cast
                    // innerPadding.
                    val fieldModifier = androidx.compose.foundation.layout.c.d(scope.c(), 1.0f)
                    val fieldShape = mn8.a.b
                    val textStyle = AppTypography.typography().c
                    // ValueChangeLambda and DismissLambda are created only when O() returns
                    // Composer.Empty; no compared value triggers a new one, so DismissLambda keeps
                    // the sortDir from that run.
                    var onValueChange = composer.O()
                    if (onValueChange === empty) {
                        onValueChange = ValueChangeLambda(18)
                        composer.k0(onValueChange)
                    }
                    val trailingIcon = i1c.d(733013875, TrailingIconLambda(onCustomOrder, 5), composer)
                    i5c.b(
                        text,
                        onValueChange as Function1<*, *>,
                        fieldModifier,
                        false,
                        true,
                        textStyle,
                        cya.b,
                        trailingIcon,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        fieldShape,
                        colors,
                        composer,
                        806903856,
                        0,
                        2096520,
                    )
                    // sortDir here is a g76 whose value, read as a Boolean, is scope.a's first
                    // argument.
                    val expanded = sortDir.value as Boolean
                    var onDismiss = composer.O()
                    if (onDismiss === empty) {
                        onDismiss = DismissLambda(sortDir, 20)
                        composer.k0(onDismiss)
                    }
                    val menuBackground = (composer.j(colorScheme) as w61).d
                    // The menu modifier applies menuBackground with backgroundShape and passes 0
                    // and 300 to c.g. The items come from MenuItemsLambda over the List,
                    // onSortChanged and the g76. The last flag moves the scope's field up one slot
                    // with (changed shl 3) and 0x70, combined with 6.
                    scope.a(
                        expanded,
                        onDismiss as Function0<*>,
                        androidx.compose.foundation.layout.c.g(
                            androidx.compose.material3.a.b(
                                scope,
                                androidx.compose.foundation.a.b(s26.e, menuBackground, backgroundShape),
                            ),
                            0.0f,
                            300.0f,
                            1,
                        ),
                        null,
                        false,
                        null,
                        0L,
                        0.0f,
                        i1c.d(-486959220, MenuItemsLambda(onDirChanged, onSortChanged, sortDir, 1), composer),
                        composer,
                        48,
                        6 or ((changed shl 3) and 0x70),
                    )
                } else {
                    composer.U()
                }
            }
        }
    }

    /**
     * Accepts any caseIndex and untyped values; nothing checks their types until invoke casts
     * them.
     */
    constructor(
        caseIndex: Int,
        sortBy: Any?,
        onCustomOrder: Any?,
        sortDir: Any?,
        onDirChanged: Any?,
        onSortChanged: Function1<*, *>,
    ) {
        this.caseIndex = caseIndex
        this.sortBy = sortBy
        this.onCustomOrder = onCustomOrder
        this.sortDir = sortDir
        this.onDirChanged = onDirChanged
        this.onSortChanged = onSortChanged
    }
}
