/*
 * Combines several Compose lambdas into one Function3, with kind choosing the branch and captured
 * holding the one value that branch needs. On each call, p1 is a Modifier, ColorValue or
 * ContentScope, p2 is the active Composer and p3 is an Int of change bits. Kinds 0, 3, 6 to 10 and
 * the fallback wrap their work in one startGroup/endGroup pair and return the object they build.
 * They cache objects in the composer's slots through rememberedValue and updateRememberedValue, so
 * these reads must keep the same order on every call. Kinds 1, 2, 4 and 5 emit content and return
 * Unit, or skip to the group end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import android.app.RemoteAction
import android.graphics.drawable.Drawable

/**
 * Each branch casts captured to a different type, so a kind must be paired with a matching
 * captured value; a mismatch throws ClassCastException when invoke runs.
 */
class ComposeLambdaWrapper(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startGroup(-756081143)
                // The indication comes from a composition local. When one is present, no
                // interaction source is made and null is passed on; otherwise a source is kept in
                // this call site's slot.
                val indication = composer.consume(androidx.compose.foundation.d.a) as Indication?
                val interactionSource =
                    if (indication != null) {
                        // The two outcomes open groups with different keys, so the branch that
                        // stores a remembered source and the one that stores nothing keep separate
                        // slot layouts.
                        composer.startGroup(-1604682242)
                        composer.endGroup(false)
                        null
                    } else {
                        composer.startGroup(-1604549624)
                        // Composer.Empty marks a slot that has no stored value yet, so a new
                        // source is created only in that case.
                        val remembered = composer.rememberedValue()
                        val source =
                            (if (remembered === Composer.Empty) InteractionSourceFactory.create(composer) else remembered)
                                as InteractionSource
                        composer.endGroup(false)
                        source
                    }
                // captured is passed on as the Function0 in the last argument. The Boolean true is
                // passed as a constant, and the incoming modifier in p1 is not used.
                val result =
                    androidx.compose.foundation.c.a(
                        EmptyModifier.instance,
                        interactionSource,
                        indication,
                        true,
                        null,
                        captured as Function0<Unit>,
                    )
                composer.endGroup(false)
                result
            }
            1 -> {
                val color = (p1 as ColorValue).value
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the bits under mask 6 are zero, the caller has not reported whether the
                // color changed, so it is compared here: 4 marks changed and 2 unchanged.
                if (changed and 6 == 0) {
                    changed = changed or
                        if (composer.changedLong(color)) {
                            4
                        } else {
                            2
                        }
                }
                // The masked value equals 18 only when bit 4 is set and the color is known to be
                // unchanged. For example, changed 0x10 with the same color becomes 0x12, which
                // gives 18 and lets shouldExecute skip. Changed 0 becomes 2 and the icon is drawn.
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    // Shifting by 3 and masking with 0x70 moves this lambda's first-parameter bits
                    // into the callee's second-parameter position; for example, 4 becomes 0x20.
                    IconRenderer.render((captured as IconHolder).icon, color, composer, changed shl 3 and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val lazyGridScope = p1 as ContentScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Bit 8 chooses the comparison. With it clear, changed compares the scope by
                // equality; with it set, changedInstance compares it by identity.
                if (changed and 6 == 0) {
                    changed = changed or
                        if (
                            if (changed and 8 == 0) {
                                composer.changed(lazyGridScope)
                            } else {
                                composer.changedInstance(lazyGridScope)
                            }
                        ) {
                            4
                        } else {
                            2
                        }
                }
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    val text = captured as String
                    // The captured text is wrapped in TextContentLambda under a fixed key. The
                    // last argument passes on only the scope's bits (mask 0xE) plus the constant
                    // 0x30000000.
                    ContentItem.render(
                        lazyGridScope,
                        null,
                        0.0f,
                        null,
                        0L,
                        0L,
                        ComposableLambdas.remember(-999924215, TextContentLambda(text, 3), composer),
                        composer,
                        changed and 0xE or 0x30000000,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startGroup(-1541271084)
                // captured supplies a target width and offset. Both are animated with the
                // DefaultSpatial spec, so a change to the bounds animates both with the same spec.
                val bounds = captured as IndicatorBounds
                val width = bounds.width
                val token = MotionToken.DefaultSpatial
                val animatedWidth =
                    AnimateAsState.animate(
                        width,
                        MotionSpecs.resolve(token, composer),
                        null,
                        composer,
                        0,
                        12,
                    )
                val animatedOffset =
                    AnimateAsState.animate(
                        bounds.offset,
                        MotionSpecs.resolve(token, composer),
                        null,
                        composer,
                        0,
                        12,
                    )
                val filled =
                    androidx.compose.foundation.layout.c.q(
                        androidx.compose.foundation.layout.c.d(modifier, 1.0f),
                        AlignmentValues.indicatorAlignment,
                        2,
                    )
                // The offset block is keyed on the State object that animate returns, not on its
                // current value. It is rebuilt only when that object changes, or when the slot is
                // still empty.
                val offsetChanged = composer.changed(animatedOffset)
                var offsetBlock = composer.rememberedValue()
                if (offsetChanged || offsetBlock === Composer.Empty) {
                    offsetBlock = OffsetLambda(animatedOffset, 2)
                    composer.updateRememberedValue(offsetBlock)
                }
                // The animated width is read during this call, so every frame that changes it
                // recomposes this branch.
                val result =
                    androidx.compose.foundation.layout.c.n(
                        androidx.compose.foundation.layout.a.g(filled, offsetBlock as Function1<Any?, Any?>),
                        (animatedWidth.value as DpValue).value,
                    )
                composer.endGroup(false)
                result
            }
            4 -> {
                val state = (p1 as ColorValue).value
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Only bits 0 and 4 are tested (mask 0x11); the ColorValue in p1 is unboxed but
                // unused, so its change bits play no part. When the masked value is 16,
                // shouldExecute may skip.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    IconPainters.instance.renderDrawable(captured as Drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val state = (p1 as ColorValue).value
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // Works like kind 4, but draws the icon of the captured RemoteAction instead
                    // of a Drawable.
                    IconPainters.instance.renderIcon((captured as RemoteAction).icon, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val context = captured as GestureTarget
                composer.startGroup(1980580247)
                val localDensity = composer.consume(androidx.compose.ui.platform.LocalDensity) as Density
                // A single OffsetValue(0L) state is created on the first composition and then
                // kept. The start block and the drag block both receive this same holder, so they
                // share it.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = StateFactory.mutableStateOf(OffsetValue(0L))
                    composer.updateRememberedValue(remembered)
                }
                val current = remembered as MutableStateHolder
                // The start block is rebuilt when the captured target changes by identity, and the
                // drag block when LocalDensity changes by equality.
                val contextChanged = composer.changedInstance(context)
                var startBlock = composer.rememberedValue()
                if (contextChanged || startBlock === Composer.Empty) {
                    startBlock = CapturingLambda(24, context, current)
                    composer.updateRememberedValue(startBlock)
                }
                val onStart = startBlock as Function0<Unit>
                val densityChanged = composer.changed(localDensity)
                var dragBlock = composer.rememberedValue()
                if (densityChanged || dragBlock === Composer.Empty) {
                    dragBlock = DensityLambda(localDensity, current, 0)
                    composer.updateRememberedValue(dragBlock)
                }
                val onDrag = dragBlock as Function1<Any?, Any?>
                val defaultValue = GestureDefaults.defaultValue
                // The handler is created anew on every call. It is passed to pointerInput with the
                // fixed InputKeys.key.
                val handler = GestureHandlerLambda(onStart, onDrag, 2)
                val modifier2 = PointerInputs.pointerInput(modifier, InputKeys.key, handler)
                composer.endGroup(false)
                modifier2
            }
            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startGroup(1582736677)
                val localDensity = composer.consume(androidx.compose.ui.platform.LocalDensity) as Density
                val localFontFamilyResolver = composer.consume(androidx.compose.ui.platform.LocalFontFamilyResolver) as FontFamilyResolver
                val localLayoutDirection = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection) as LayoutDirection
                val style = captured as TextStyle
                // Defaults are resolved again only when the style or the ordinal of the layout
                // direction changes.
                val styleChanged = composer.changed(style) or composer.changed(localLayoutDirection.ordinal)
                var rememberedStyle = composer.rememberedValue()
                if (styleChanged || rememberedStyle === Composer.Empty) {
                    rememberedStyle = TextStyles.resolveDefaults(style, localLayoutDirection)
                    composer.updateRememberedValue(rememberedStyle)
                }
                val resolvedStyle = rememberedStyle as TextStyle
                val resolverChanged = composer.changed(localFontFamilyResolver) or composer.changed(resolvedStyle)
                var rememberedTypeface = composer.rememberedValue()
                if (resolverChanged || rememberedTypeface === Composer.Empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    // When the span leaves weight, style or synthesis unset, these fall back to
                    // FontWeight.defaultWeight, 0 and 65535 before the resolver is asked for a
                    // typeface.
                    val fontWeight = spanStyle.fontWeight ?: FontWeight.defaultWeight
                    val fontStyle = spanStyle.fontStyle?.value ?: 0
                    val fontSynthesis = spanStyle.fontSynthesis?.value ?: 65535
                    rememberedTypeface =
                        (localFontFamilyResolver as FontFamilyResolverImpl)
                            .resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer.updateRememberedValue(rememberedTypeface)
                }
                // The typeface's current value is one of the cache inputs below. If the resolver's
                // State later holds a different value, the next composition re-measures.
                val typefaceState = rememberedTypeface as ValueState
                var rememberedCache = composer.rememberedValue()
                // The cache is built once with a first measurement and is then mutated in place,
                // never replaced.
                if (rememberedCache === Composer.Empty) {
                    val initialTypeface = typefaceState.value
                    val created = TextLayoutCache()
                    rememberedCache = created
                    created.layoutDirection = localLayoutDirection
                    created.density = localDensity
                    created.fontResolver = localFontFamilyResolver
                    created.style = style
                    created.resolvedFont = initialTypeface
                    created.measured = TextMeasure.measure(style, localDensity, localFontFamilyResolver)
                    composer.updateRememberedValue(rememberedCache)
                }
                val cache = rememberedCache as TextLayoutCache
                val value = typefaceState.value
                // Re-measure whenever any input of the cached measurement changed.
                if (localLayoutDirection !== cache.layoutDirection || localDensity != cache.density ||
                    localFontFamilyResolver != cache.fontResolver || resolvedStyle != cache.style ||
                    value != cache.resolvedFont
                ) {
                    cache.layoutDirection = localLayoutDirection
                    cache.density = localDensity
                    cache.fontResolver = localFontFamilyResolver
                    cache.style = resolvedStyle
                    cache.resolvedFont = value
                    cache.measured = TextMeasure.measure(resolvedStyle, localDensity, localFontFamilyResolver)
                }
                // Because the cache is mutated in place, changedInstance stays false after the
                // first call, and the same LayoutLambda keeps reading the updated fields.
                val cacheChanged = composer.changedInstance(cache)
                var measureBlock = composer.rememberedValue()
                if (cacheChanged || measureBlock === Composer.Empty) {
                    measureBlock = LayoutLambda(cache, 7)
                    composer.updateRememberedValue(measureBlock)
                }
                val modifier2 =
                    androidx.compose.ui.layout.a.b(
                        EmptyModifier.instance,
                        measureBlock as Function3<Any?, Any?, Any?, Any?>,
                    )
                composer.endGroup(false)
                modifier2
            }
            8 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startGroup(-1498516085)
                val spatialSpec = MotionSpecs.resolve(MotionToken.FastSpatial, composer)
                val effectsSpec = MotionSpecs.resolve(MotionToken.FastEffects, composer)
                val transition = captured as StateTransition
                // Scale and alpha both come from the transition's current and target Booleans.
                // True maps to 1.0; false maps to 0.8 for scale and to 0.0 for alpha. Going from
                // false to true, for example, animates scale from 0.8 to 1.0 with FastSpatial and
                // alpha from 0.0 to 1.0 with FastEffects.
                val currentState = transition.currentState()
                val targetState = transition.targetValueState
                val current = currentState as Boolean
                composer.startGroup(-1553362193)
                val startScale = if (current) 1.0f else 0.8f
                composer.endGroup(false)
                val target = targetState.value as Boolean
                composer.startGroup(-1553362193)
                val targetScale = if (target) 1.0f else 0.8f
                composer.endGroup(false)
                transition.segment()
                composer.startGroup(386845748)
                composer.endGroup(false)
                val converter = VectorConverters.floatConverter
                val scaleAnimation =
                    TransitionAnimations.createAnimation(
                        transition,
                        startScale,
                        targetScale,
                        spatialSpec,
                        converter,
                        composer,
                        196608,
                    )
                val currentVisible = transition.currentState() as Boolean
                composer.startGroup(2073045083)
                val startAlpha = if (currentVisible) 1.0f else 0.0f
                composer.endGroup(false)
                val targetVisible = targetState.value as Boolean
                composer.startGroup(2073045083)
                val targetAlpha = if (targetVisible) 1.0f else 0.0f
                composer.endGroup(false)
                transition.segment()
                composer.startGroup(-281714272)
                composer.endGroup(false)
                val alphaAnimation =
                    TransitionAnimations.createAnimation(
                        transition,
                        startAlpha,
                        targetAlpha,
                        effectsSpec,
                        converter,
                        composer,
                        196608,
                    )
                // The animated values are read here, so each frame recomposes. The scale value is
                // passed twice, followed by alpha.
                val modifiedModifier =
                    androidx.compose.ui.graphics.a.b(
                        modifier,
                        (scaleAnimation.animatedValue.value as Number).toFloat(),
                        (scaleAnimation.animatedValue.value as Number).toFloat(),
                        (alphaAnimation.animatedValue.value as Number).toFloat(),
                        0.0f,
                        null,
                        131064,
                    )
                composer.endGroup(false)
                modifiedModifier
            }
            9 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startGroup(788931215)
                // captured is the key: a new InteractionElement is built when it changes by
                // equality, and otherwise the stored one is returned. The incoming modifier is not
                // used.
                val state = captured as InteractionState
                val changed = composer.changed(state)
                var element = composer.rememberedValue()
                if (changed || element === Composer.Empty) {
                    element = InteractionElement(state)
                    composer.updateRememberedValue(element)
                }
                val result = element as InteractionElement
                composer.endGroup(false)
                result
            }
            10 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startGroup(-1608161351)
                // Same pattern as kind 9: a LayerBlockElement is rebuilt only when the captured
                // block changes by equality.
                val block = captured as Function1<Any?, Any?>
                val changed = composer.changed(block)
                var element = composer.rememberedValue()
                if (changed || element === Composer.Empty) {
                    element = LayerBlockElement(block)
                    composer.updateRememberedValue(element)
                }
                val result = element as LayerBlockElement
                composer.endGroup(false)
                result
            }
            else -> {
                // Any kind outside 0 to 10 lands here. It remembers a LayoutPolicyElement keyed on
                // the captured policy.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startGroup(-1415685722)
                val measurePolicy = captured as LayoutPolicy
                val changed = composer.changed(measurePolicy)
                var element = composer.rememberedValue()
                if (changed || element === Composer.Empty) {
                    element = LayoutPolicyElement(measurePolicy)
                    composer.updateRememberedValue(element)
                }
                val result = element as LayoutPolicyElement
                composer.endGroup(false)
                result
            }
        }
}
