/*
 * Maps a tip amount to the title, icon and sound resources shown for it. Amounts are scaled by ten
 * to an Int so that preset tiers hit the exact branches in getTipsIcon and getTipsTitle. Any other
 * amount falls to the custom functions, which pick the highest tier not above it. Anything below
 * 75 gets the lowest tier.
 */
@file:JvmName("DisplayableTipsKt")

package com.valvodor.loyalfanscreator.model.view.live

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.valvodor.loyalfanscreator.R

fun Float.toDisplayableTips(memberId: String, isAnonymous: Boolean): DisplayableTips {
    // toInt truncates toward zero, so 7.5 gives 75, 7.59 also gives 75 and 0.4 gives 4.
    val tipsValue = (this * 10).toInt()
    // The raw Float, not the scaled value, is stored, and didKiss keeps its default of false.
    return DisplayableTips(
            getTipsTitle(tipsValue),
            getTipsIcon(tipsValue),
            this,
            memberId,
            isAnonymous
    )
}

@DrawableRes
fun getTipsIcon(tipsValue: Int): Int {
    return when (tipsValue) {
        50 -> R.drawable.ic_tips_wink
        75 -> R.drawable.ic_tips_cash
        100 -> R.drawable.ic_tips_thumb_up
        150 -> R.drawable.ic_tips_surprise
        200 -> R.drawable.ic_tips_flower
        300 -> R.drawable.ic_tips_balloons
        500 -> R.drawable.ic_tips_cake
        750 -> R.drawable.ic_tips_heart
        1000 -> R.drawable.ic_tips_gold
        2000 -> R.drawable.ic_tips_heart_key
        3000 -> R.drawable.ic_tips_star
        5000 -> R.drawable.ic_tips_cup
        10000 -> R.drawable.ic_tips_crown
        else -> getCustomTipsIcon(tipsValue)
    }
}

@DrawableRes
fun getCustomTipsIcon(tipsValue: Int): Int {
    // Checks run from highest to lowest, so the first match is the largest tier at or below the
    // value. For example, 1999 skips 2000 and lands on gold, and zero or negatives get wink.
    return when {
        tipsValue >= 10000 -> R.drawable.ic_tips_crown
        tipsValue >= 5000 -> R.drawable.ic_tips_cup
        tipsValue >= 3000 -> R.drawable.ic_tips_star
        tipsValue >= 2000 -> R.drawable.ic_tips_heart_key
        tipsValue >= 1000 -> R.drawable.ic_tips_gold
        tipsValue >= 750 -> R.drawable.ic_tips_heart
        tipsValue >= 500 -> R.drawable.ic_tips_cake
        tipsValue >= 300 -> R.drawable.ic_tips_balloons
        tipsValue >= 200 -> R.drawable.ic_tips_flower
        tipsValue >= 150 -> R.drawable.ic_tips_surprise
        tipsValue >= 100 -> R.drawable.ic_tips_thumb_up
        tipsValue >= 75 -> R.drawable.ic_tips_cash
        else -> R.drawable.ic_tips_wink
    }
}

@StringRes
fun getTipsTitle(tipsValue: Int): Int {
    return when (tipsValue) {
        50 -> R.string.go_live_tips_wink
        75 -> R.string.go_live_tips_cash
        100 -> R.string.go_live_tips_thumb_up
        150 -> R.string.go_live_tips_surprise
        200 -> R.string.go_live_tips_flowers
        300 -> R.string.go_live_tips_balloons
        500 -> R.string.go_live_tips_cake
        750 -> R.string.go_live_tips_heart
        1000 -> R.string.go_live_tips_gold_bar
        2000 -> R.string.go_live_tips_heart_key
        3000 -> R.string.go_live_tips_super_star
        5000 -> R.string.go_live_tips_cup
        10000 -> R.string.go_live_tips_crown
        else -> getCustomTipsTitle(tipsValue)
    }
}

@StringRes
fun getCustomTipsTitle(tipsValue: Int): Int {
    // This uses the same thresholds in the same order as getCustomTipsIcon, so the title and icon
    // for one value name the same tier.
    return when {
        tipsValue >= 10000 -> R.string.go_live_tips_crown
        tipsValue >= 5000 -> R.string.go_live_tips_cup
        tipsValue >= 3000 -> R.string.go_live_tips_super_star
        tipsValue >= 2000 -> R.string.go_live_tips_heart_key
        tipsValue >= 1000 -> R.string.go_live_tips_gold_bar
        tipsValue >= 750 -> R.string.go_live_tips_heart
        tipsValue >= 500 -> R.string.go_live_tips_cake
        tipsValue >= 300 -> R.string.go_live_tips_balloons
        tipsValue >= 200 -> R.string.go_live_tips_flowers
        tipsValue >= 150 -> R.string.go_live_tips_surprise
        tipsValue >= 100 -> R.string.go_live_tips_thumb_up
        tipsValue >= 75 -> R.string.go_live_tips_cash
        else -> R.string.go_live_tips_wink
    }
}

@RawRes
fun getTipsSound(tipsValue: Int): Int {
    // The sound uses strict greater-than with its own cut points rather than the tier tables. So
    // 750 plays tip2, 751 plays tip3 and 100 plays tip.
    return when {
        tipsValue > 750 -> R.raw.tip3
        tipsValue > 100 -> R.raw.tip2
        else -> R.raw.tip
    }
}
