/*
 * Packs many unrelated two-argument lambdas into one Function2, and the branch fixed at
 * construction picks which body runs on each invoke. Branches 0 to 2 and branches 10, 21 and 24
 * drive composable content through a composer. The other branches forward to coroutine context
 * helpers, log stream events, query intrinsic sizes, or turn state into saveable lists and maps.
 * Arguments arrive untyped and each branch casts them to the types it expects, so a mismatched
 * argument throws a ClassCastException. Any branch value outside 0 to 28 falls through to the
 * final case, which reads a TextDecorationValue from p2.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed


import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.brinorel.streamlabs.mobileapi.LogSeverity
import com.brinorel.streamlabs.mobileapi.StreamQualityChangeReason
import com.brinorel.streamlabs.mobileapi.StreamQualityLevel
import com.valvodor.loyalfanscreator.R
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.reactive.PublishKt

class LambdaDispatcher(val branch: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so both constructors select behaviour by branch alone.
     */
    constructor(unused: Int, branch: Int) : this(branch)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            0 -> {
                val composer = p1 as DefaultComposer
                val changed = p2 as Int
                // The first argument to shouldExecute is false only when the low two bits of
                // changed equal 2, e.g. changed = 6 gives 6 and 3 = 2. The low bit is passed as
                // the second argument. When shouldExecute returns false, skipToGroupEnd runs
                // instead of the body.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    ScaffoldHelper.render(false, RefreshComposables.content, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }

                Unit
            }
            1 -> {
                val composer = p1 as DefaultComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val modifier = androidx.compose.foundation.layout.c.j(Modifier, 16.0F)
                    IconComposable.render(
                        AutofillHintsUtils.loadPainter(composer, R.drawable.ic_more_vertical),
                        null,
                        modifier,
                        (composer.consume(LocalContentColor.local) as ColorPalette).iconColor,
                        composer, 432, 0
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }

                Unit
            }
            2 -> {
                val composer = p1 as DefaultComposer
                val changed = p2 as Int
                // Branch 2 has no content to emit and only calls skipToGroupEnd when shouldExecute
                // returns false.
                if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }

                Unit
            }
            3 -> ConcurrentWeakMap.a(p1, p2)
            4 -> ConcurrentWeakMap.b(p1, p2)
            5 -> CoroutineContext.DefaultImpls.a(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            6 -> CoroutineContextKt.c(p1 as Boolean, p2 as CoroutineContext.Element)
            7 -> CoroutineContextKt.b(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            8 -> {
                val value = p2 as RestorableValue
                // The offset goes through MathUtils.clamp with bounds -0.5F and 0.5F and is placed
                // between primary and secondary in the returned list.
                listOf(value.primary(), MathUtils.clamp(value.offset(), -0.5F, 0.5F), value.secondary())
            }
            9 -> {
                // Lengths are compared in reverse, so used as a comparator longer strings come
                // first: p1 = "abc", p2 = "de" gives 2 compareTo 3 = -1, which puts "abc" before
                // "de".
                val first = p1 as String
                (p2 as String).length.compareTo(first.length)
            }
            10 -> {
                // p2 is ignored here, and the changed flags are rebuilt from the constant 7
                // through updateChangedFlags.
                FanUiComponents.render(p1 as Composer, ChangeFlagsUtil.updateChangedFlags(7))
                Unit
            }
            11 -> {
                Logger3.instance.log("NGS log: " + (p1 as LogSeverity) + " :: " + (p2 as String))
                Unit
            }
            12 -> {
                Logger3.instance.log("NGS Quality: " + (p1 as StreamQualityLevel) + " " + (p2 as StreamQualityChangeReason))
                Unit
            }
            // Both arguments are ignored, and each call returns a new PackedValue built from
            // packValue(1).
            13 -> PackedValue(AudioPlayerUtilsKt.packValue(1))
            14 -> listOf(
                (p2 as AudioStoreItem).scrollPosition.index.current(),
                p2.scrollPosition.offset.current()
            )
            15 -> listOf(
                (p2 as DataSource).index(),
                p2.offset()
            )
            // An empty save result is turned into null.
            16 -> (p2 as FilterState).save().takeIf { it.isNotEmpty() }
            // Branches 17 to 20 each ask p1 for one intrinsic dimension, with p2 as the size along
            // the other axis.
            17 -> (p1 as Measurable).maxIntrinsicWidth(p2 as Int)
            18 -> (p1 as Measurable).minIntrinsicWidth(p2 as Int)
            19 -> (p1 as Measurable).maxIntrinsicHeight(p2 as Int)
            20 -> (p1 as Measurable).minIntrinsicHeight(p2 as Int)
            21 -> {
                PostPreviewKt.postPreview(p1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                Unit
            }
            22 -> PublishKt.b(p1 as Throwable, p2 as CoroutineContext)
            23 -> (p2 as ComposeState).state.read() as Float?
            24 -> {
                ComposeUtils2.content(p1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                Unit
            }
            25 -> SafeCollector.a(p1 as Int, p2 as CoroutineContext.Element)
            26 -> {
                val source = p2 as ReactionSource
                val result = source.restored
                val providers = source.providers
                val keys = providers.keys
                val values = providers.values
                val metadata = providers.metadata
                // walks the occupied slots of the provider map, eight control bytes per metadata word
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A word whose masked test equals -9187201950435737472L is skipped without
                        // reading any of its bytes.
                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 at lastIndex. For i
                            // = lastIndex, (0).inv() is -1, and -1 ushr 31 is 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte under 128 selects the slot, and shifting right by 8
                                // after each pass moves the next byte into place.
                                if (slot and 0xffL < 128L) {
                                    // The slot index is the word index times eight plus the byte
                                    // position, e.g. i = 2, j = 3 gives 19.
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val saved = (values[index] as SaveableEntry).save()
                                    // An entry that saves to an empty value is removed from the
                                    // restored map rather than stored empty.
                                    if (saved.isEmpty()) {
                                        result.remove(key)
                                    } else {
                                        result.put(key, saved)
                                    }
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 only occurs at lastIndex, so this ends the walk
                            // after that word.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Returns null instead of an empty map.
                result.takeIf { it.isNotEmpty() }
            }
            // Returns p2 unchanged and ignores p1.
            27 -> p2
            28 -> {
                val scope = p1 as SaveScope
                val item = p2 as TextValue3
                // The saved form is a two-element list: the text content, then its spans saved
                // through SpanHelper with the given scope.
                arrayListOf(
                    item.content,
                    SpanHelper.save(item.spans, SpanHelper.saver, scope)
                )
            }

            else -> (p2 as TextDecorationValue).value
        }
    }
}
