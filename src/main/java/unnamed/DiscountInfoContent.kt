/*
 * Renders the body of a composable discount form. It starts with a row that holds a 48-unit avatar
 * and the name above an "@"-prefixed handle, followed by up to three toggled sections, a
 * description text field and, when the discount state reports one, a summary box. The three toggle
 * holders set each section's expanded flag and are also passed into the section content lambdas,
 * while onSelect reaches every section and the description field. The summary text is assembled
 * from discountPercent, price, recurring, freeDays and validDays, and a missing optional value
 * simply drops its phrase.
 */
package unnamed

import androidx.compose.runtime.Composer

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * Holds every value the composable body reads. The three g76 toggles are read with getValue and
 * cast to Boolean, so each must hold a Boolean or invoke throws ClassCastException.
 */
class DiscountInfoContent(val discount: OfferSubscriptionDiscountUiState, val onSelect: Function1<*, *>, val inputValue: String?, val inputLabel: String?, val handle: String?, val freeTrialToggle: g76, val features: List<*>, val recurringToggle: g76, val dayOptions: List<*>, val offerToggle: g76, val monthOptions: List<*>, val yearOptions: List<*>) : Function3<u71, Composer, Int, Unit> {

    override fun invoke(scope: u71, composer: Composer, changed: Int) {
        // The body is skipped only when bit 4 of changed is set and bit 0 is clear. A changed of
        // 16 gives 16 and 0x11 = 16, so shouldRender is false, while 17 gives 17 and shouldRender
        // is true. Both values go to R, and when R returns false the whole body is replaced by the
        // U call at the end.
        val shouldRender = (changed and 0x11) != 16
        val forced = changed and 1
        val composerImpl = composer as de
        if (composerImpl.R(forced, shouldRender)) {
            // Row with the avatar and the name / handle texts
            val rowPolicy = x38.a(ht(4.0f, true, ct(0)), wub.f0, composerImpl, 6)
            // The row node follows a fixed order: e0 starts it, nodeFactory is passed to k when S
            // is true or n0 is called otherwise, then the measure policy, locals, key hash and
            // modifier are applied. The p(true) after the two text blocks closes this row.
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.l()
            val modifierRoot = s26.e
            val rowModifier = r1c.d(composerImpl, modifierRoot)
            val nodeFactory = sd1.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            val setMeasurePolicy = sd1.f
            qzb.b(composerImpl, rowPolicy, setMeasurePolicy)
            val setLocals = sd1.e
            qzb.b(composerImpl, rowLocals, setLocals)
            val setKeyHash = sd1.g
            // The key hash setter runs only while S is true or when the value O reads back differs
            // from rowKeyHash, so an unchanged hash is not written again.
            if (composerImpl.S || composerImpl.O() != rowKeyHash) {
                nu0.w(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = sd1.d
            qzb.b(composerImpl, rowModifier, setModifier)
            val avatarModifier = androidx.compose.foundation.layout.c.j(modifierRoot, 48.0f)
            val imageUrl = inputValue
            // A null or empty inputValue marks the image as missing, and the avatar then receives
            // "" as its URL rather than null.
            val isImageMissing = imageUrl == null || imageUrl.length == 0
            // This stays "" unless the fully free branch below picks a period, and that branch
            // also leaves it "" when freeDays is null.
            var freePeriod = ""
            val avatarUrl = imageUrl ?: ""
            val avatarStyle = syb.c(syb.e().d)
            val name = inputLabel
            UserAvatar.show(avatarModifier, avatarUrl, isImageMissing, name, avatarStyle, null, 0, false, composerImpl, 6, 224)
            TextBlocks.titleAndSubtitle(androidx.compose.foundation.layout.a.o(modifierRoot, 0.0f, 8.0f, 0.0f, 0.0f, 13), name, "@$handle",
                syb.c(syb.e().c), syb.e().b, 0L, 0L, null, ht(0.0f, true, ct(0)), 0, 0, composerImpl, 100663302, 0,
                1760)
            composerImpl.p(true)

            val freeTrialModifier = androidx.compose.foundation.layout.a.o(modifierRoot, 0.0f, 16.0f, 0.0f, 0.0f, 13)
            val freeTrialState = freeTrialToggle
            val freeTrialExpanded = freeTrialState.getValue() as Boolean
            // The toggle action is built only when O returns Composer.Empty and is then handed to
            // k0. On any other read the stored object is reused, so the same ToggleStateLambda
            // stays bound to freeTrialToggle.
            var freeTrialAction = composerImpl.O()
            val empty = Composer.Empty
            if (freeTrialAction === empty) {
                freeTrialAction = ToggleStateLambda(freeTrialState, 15)
                composerImpl.k0(freeTrialAction)
            }
            val state = discount
            val callback = onSelect
            ToggleSection.draw(freeTrialExpanded, freeTrialAction as Function1<*, *>, freeTrialModifier,
                i1c.d(-1889547871, SectionContentLambda(state, freeTrialState, features, callback, 1), composerImpl), composerImpl, 3504)

            val recurringModifier = androidx.compose.foundation.layout.a.o(modifierRoot, 0.0f, 16.0f, 0.0f, 0.0f, 13)
            val recurringState = recurringToggle
            val recurringExpanded = recurringState.getValue() as Boolean
            var recurringAction = composerImpl.O()
            if (recurringAction === empty) {
                recurringAction = ToggleStateLambda(recurringState, 16)
                composerImpl.k0(recurringAction)
            }
            // The recurring content receives both toggle holders, not only its own, together with
            // dayOptions and onSelect.
            ToggleSection.draw(recurringExpanded, recurringAction as Function1<*, *>, recurringModifier,
                i1c.d(1570474890, OptionsSectionLambda(2, state, freeTrialState, recurringState, dayOptions, callback), composerImpl), composerImpl, 3504)

            val discountPercent = state.discountPercent
            // The offer section exists only for a non-null discountPercent. Each branch opens a0
            // with its own key and ends with p(false), so both paths leave the same pairing, and
            // the percent handed on is converted with toInt.
            if (discountPercent == null) {
                composerImpl.a0(-951311662)
                composerImpl.p(false)
            } else {
                composerImpl.a0(-951311661)
                val percentValue = discountPercent.toInt()
                val offerModifier = androidx.compose.foundation.layout.a.o(modifierRoot, 0.0f, 16.0f, 0.0f, 0.0f, 13)
                val offerState = offerToggle
                val offerExpanded = offerState.getValue() as Boolean
                var offerAction = composerImpl.O()
                if (offerAction === empty) {
                    offerAction = ToggleStateLambda(offerState, 17)
                    composerImpl.k0(offerAction)
                }
                ToggleSection.draw(offerExpanded, offerAction as Function1<*, *>, offerModifier,
                    i1c.d(247482903, DiscountSectionContent(percentValue, state, freeTrialState, offerState, monthOptions, yearOptions, callback), composerImpl), composerImpl, 3504)
                composerImpl.p(false)
            }

            val description = state.description
            val fieldModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(modifierRoot,
                1.0f), 120.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13)
            val focusedBorder = bvb.b(composerImpl).q
            // The focused and unfocused borders both take the q color, so the outline does not
            // change with focus.
            val unfocusedBorder = bvb.b(composerImpl).q
            val fieldColors = a73.b(bvb.b(composerImpl).j, bvb.b(composerImpl).j, focusedBorder, unfocusedBorder, bvb.b(composerImpl).k, bvb.b(composerImpl).k, composerImpl)
            // Unlike the toggle actions, this value-change lambda is rebuilt whenever f(callback)
            // returns true, not only when the slot is empty. It is constructed around onSelect, so
            // a new callback gets a new lambda.
            val callbackChanged = composerImpl.f(callback)
            var valueChange = composerImpl.O()
            if (callbackChanged || valueChange === empty) {
                valueChange = CallbackLambda(23, callback)
                composerImpl.k0(valueChange)
            }
            val onValueChange = valueChange as Function1<*, *>
            val fieldDecoration = i1c.d(332423280, UiStateLambda(state, 3), composerImpl)
            i5c.b(description, onValueChange, fieldModifier, false, false, null, DiscountFieldLambdas.label, null, fieldDecoration, null, null, null, 4, 0, null, fieldColors, composerImpl, 1573248,
                100663680, 3927992)

            // The summary box and all of its text are produced only when hasDiscount returns true.
            // Otherwise a single empty a0/p(false) pair is emitted.
            if (state.hasDiscount()) {
                composerImpl.a0(-943570682)
                val subscriptionPhrase = brb.d(composerImpl,
                    com.valvodor.loyalfanscreator.R.string.discount_info_subscription_info_phrase) + " "
                val percent = state.discountPercent
                val shortText: String
                var infoText: String
                // A missing percent counts as 0 and takes the paid branch, as does any percent
                // other than 100, so only exactly 100 means fully free. For example, percent 20
                // and price 10.0 give (100 - 20) / 100 * 10.0 = 8.0, and a null percent leaves the
                // full price.
                if (percent == null || percent != 100) {
                    composerImpl.a0(-942373989)
                    val price = state.price
                    val discountedPrice = (100.0 - (percent ?: 0)) / 100.0 * price
                    val recurringText: String
                    // A null recurring is treated like false and gets the for-month and
                    // not-recurring texts.
                    if (state.recurring == true) {
                        composerImpl.a0(-942173078)
                        shortText = brb.c(com.valvodor.loyalfanscreator.R.string.discount_info_per_month_phrase,
                            arrayOf<Any?>(discountedPrice), composerImpl)
                        recurringText = brb.c(com.valvodor.loyalfanscreator.R.string.discount_info_per_month_recurring,
                            arrayOf<Any?>(discountedPrice, percent ?: 0), composerImpl)
                        composerImpl.p(false)
                    } else {
                        composerImpl.a0(-941848756)
                        shortText = brb.c(com.valvodor.loyalfanscreator.R.string.discount_info_for_month_phrase,
                            arrayOf<Any?>(discountedPrice), composerImpl)
                        recurringText = brb.c(com.valvodor.loyalfanscreator.R.string.discount_info_per_month_not_recurring,
                            arrayOf<Any?>(discountedPrice, percent ?: 0), composerImpl)
                        composerImpl.p(false)
                    }
                    // subscriptionPhrase already ends with a space, so the two phrases join with
                    // exactly one space.
                    infoText = subscriptionPhrase + recurringText
                    composerImpl.p(false)
                } else {
                    composerImpl.a0(-943409544)
                    val freeDays = state.freeDays
                    // With freeDays 1 the one-day text is used, and 2 to 29 insert the day count.
                    // Zero or negative values also take the count branch because they are below
                    // 30.
                    if (freeDays == null) {
                        composerImpl.a0(-943307897)
                        composerImpl.p(false)
                    } else if (freeDays.toInt() == 1) {
                        composerImpl.a0(-30426840)
                        freePeriod = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.discount_offer_one_day)
                        composerImpl.p(false)
                    } else if (freeDays.toInt() < 30) {
                        composerImpl.a0(-30424836)
                        freePeriod = brb.c(com.valvodor.loyalfanscreator.R.string.discount_offer_many_days,
                            arrayOf<Any?>(freeDays), composerImpl)
                        composerImpl.p(false)
                    } else {
                        // Periods of 30 days or more are shown in months, from 12 months on as a year
                        if (freeDays.toInt() / 30 == 1) {
                            composerImpl.a0(-30418136)
                            freePeriod = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.discount_offer_1_month)
                            composerImpl.p(false)
                        } else if (freeDays.toInt() / 30 < 12) {
                            composerImpl.a0(-30415966)
                            freePeriod = brb.c(com.valvodor.loyalfanscreator.R.string.discount_offer_many_month,
                                arrayOf<Any?>(freeDays.toInt() / 30), composerImpl)
                            composerImpl.p(false)
                        } else {
                            composerImpl.a0(-30409688)
                            freePeriod = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.discount_offer_1_year)
                            composerImpl.p(false)
                        }
                    }
                    val freeInfo = brb.c(com.valvodor.loyalfanscreator.R.string.discount_info_free_info,
                        arrayOf<Any?>(freePeriod), composerImpl)
                    // The full text prefixes the subscription phrase, while the short text is the
                    // free-info text alone, built from the same resource and period.
                    infoText = subscriptionPhrase + freeInfo
                    shortText = brb.c(com.valvodor.loyalfanscreator.R.string.discount_info_free_info, arrayOf<Any?>(freePeriod),
                        composerImpl)
                    composerImpl.p(false)
                }
                val validDays = state.validDays
                // The valid-for sentence is appended, after a space, only for a positive count.
                // For example, 7 puts the many-days text for 7 into the valid-for phrase, while a
                // null, zero or negative count leaves the info text unchanged.
                if (validDays == null) {
                    composerImpl.a0(-941481903)
                    composerImpl.p(false)
                } else {
                    composerImpl.a0(-941481902)
                    val days = validDays.toInt()
                    if (days > 0) {
                        composerImpl.a0(963595719)
                        val daysText: String
                        if (days == 1) {
                            composerImpl.a0(-1908575805)
                            daysText = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.discount_offer_one_day)
                            composerImpl.p(false)
                        } else {
                            composerImpl.a0(-1908574169)
                            daysText = brb.c(com.valvodor.loyalfanscreator.R.string.discount_offer_many_days,
                                arrayOf<Any?>(days), composerImpl)
                            composerImpl.p(false)
                        }
                        val validText = brb.c(com.valvodor.loyalfanscreator.R.string.discount_info_offer_valid_for,
                            arrayOf<Any?>(daysText), composerImpl)
                        infoText = infoText + " " + validText
                        composerImpl.p(false)
                    } else {
                        composerImpl.a0(964004144)
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                }
                // Rounded box holding the discount summary
                val boxModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.p(androidx.compose.foundation.layout.c.d(modifierRoot,
                    1.0f)), bvb.b(composerImpl).e, m38.a(6.0f))
                // The box reuses nodeFactory and the same four setters captured for the row, in
                // the same order.
                val boxPolicy = nl0.d(wub.W, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocals = composerImpl.l()
                val boxNodeModifier = r1c.d(composerImpl, boxModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                qzb.b(composerImpl, boxPolicy, setMeasurePolicy)
                qzb.b(composerImpl, boxLocals, setLocals)
                if (composerImpl.S || composerImpl.O() != boxKeyHash) {
                    nu0.w(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                qzb.b(composerImpl, boxNodeModifier, setModifier)
                // Both the full info text and the short text are handed to detailText.
                TextBlocks.detailText(androidx.compose.foundation.layout.a.k(modifierRoot, 16.0f), infoText, shortText, bvb.b(composerImpl).j, bvb.b(composerImpl).j, syb.e().c,
                    syb.c(syb.e().c), composerImpl, 6, 0)
                // p(true) closes the box node started by e0, and the following p(false) closes the
                // group opened when hasDiscount was true.
                composerImpl.p(true)
                composerImpl.p(false)
            } else {
                composerImpl.a0(-940306165)
                composerImpl.p(false)
            }
        } else {
            composerImpl.U()
        }
    }
}
