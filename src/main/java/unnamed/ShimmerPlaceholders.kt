/*
 * Builds shimmering loading placeholders, a vertical lazy grid layout and a lenient string
 * formatter. The two preview composables size boxes and pass them through shimmerBackground. That
 * modifier runs an endless linear 1600 ms animation of a translation from -400 to 1200 and draws a
 * three-color gradient shifted by it behind the content. verticalLazyLayout works out which
 * arguments changed, then keeps an item provider, a q15 state, a coroutine scope and a measure
 * policy in the composition, rebuilding each only when its inputs are flagged. It then registers a
 * restart lambda holding every argument. lenientFormat fills %s placeholders in order and appends
 * leftover arguments in brackets.
 */
package unnamed

import androidx.compose.runtime.Composer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A single full-width card placeholder; clip comes before shimmerBackground, so the gradient is
 * drawn inside the 8 dp rounded corners.
 */
@Composable
fun previewShimmer() {
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .height(205.dp)
            .clip(RoundedCornerShape(8.dp))
            .shimmerBackground(),
    )
}

/**
 * Mimics a list row: a 150 dp square with a column of bars beside it, both 150 dp tall, so the
 * bottom bar lines up with the square's bottom edge.
 */
@Composable
fun previewListItems() {
    Row(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier =
            Modifier
                .size(150.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerBackground(),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the column all the row width left after the 150 dp square and the 12 dp
        // spacer.
        Column(
            modifier =
            Modifier
                .weight(1f)
                .height(150.dp),
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            // The widths 0.8, 0.4 and 0.6 make the bars uneven; highlightWidth 100f starts each
            // bar's gradient 100 px up and left of the translation point.
            Box(
                modifier =
                Modifier
                    .fillMaxWidth(0.8f)
                    .height(16.dp)
                    .shimmerBackground(100f),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Box(
                modifier =
                Modifier
                    .fillMaxWidth(0.4f)
                    .height(12.dp)
                    .shimmerBackground(100f),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Box(
                modifier =
                Modifier
                    .fillMaxWidth(0.6f)
                    .height(12.dp)
                    .shimmerBackground(100f),
            )
            // This weighted spacer takes the leftover height, pushing the 80 by 30 dp bar to the
            // bottom: 150 minus 4+16+4+12+4+12+30+4 leaves 64 dp here.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier =
                Modifier
                    .width(80.dp)
                    .height(30.dp)
                    .shimmerBackground(100f),
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

// Vertical, non-reversed lazy grid layout; takes the composer and change flags explicitly.
fun verticalLazyLayout(
    modifier: Modifier,
    state: yy4,
    slots: y54,
    contentPadding: q17,
    flingBehavior: ff3,
    userScrollEnabled: Boolean,
    overscrollEffect: e17,
    verticalArrangement: jt,
    horizontalArrangement: ft,
    content: Function1<*, *>,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as de1
    composerImpl.c0(708740370)
    // Each argument owns a bit group in dirty. When the caller's changed bits for that group are
    // zero, one of two values chosen by the composer's answer for that argument is ORed in;
    // otherwise the caller's bits are kept. For example, modifier uses mask 6 and adds 4 or 2.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // For slots, bit 0x200 of changed selects whether h or f is asked.
        dirty = dirty or
            (if (if ((changed and 0x200) == 0) composerImpl.f(slots) else composerImpl.h(slots)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(contentPadding)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // The groups at 0x6000 and 0x30000 are filled from the constants false and true, not from
        // parameters.
        dirty = dirty or (if (composerImpl.g(false)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.g(true)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.f(flingBehavior)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.g(userScrollEnabled)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.f(overscrollEffect)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.f(verticalArrangement)) 536870912 else 268435456)
    }
    // dirty1 repeats the pattern for the two arguments that do not fit in dirty:
    // horizontalArrangement at mask 6 and content at mask 0x30.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.f(horizontalArrangement)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.h(content)) 32 else 16)
    }
    // The body runs only when R returns true for the low bit of dirty together with whether the
    // masked flags differ from the given constants; otherwise the else branch calls U.
    if (composerImpl.R(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
        composerImpl.W()
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.U()
        }
        composerImpl.q()
        // Shifting by 3 moves the state group from 0x70 down to 0xe, so it can sit beside
        // content's bits from dirty1 in providerFlags.
        val stateBits = dirty shr 3
        val stateFlags = stateBits and 0xe
        val providerFlags = stateFlags or (dirty1 and 0x70)
        val latestContent = gob.f(content, composerImpl)
        // Only the state group's bits are tested here, so the provider is rebuilt when state is
        // flagged or nothing is cached yet (Composer.Empty); otherwise the cached value is reused.
        val providerInvalid =
            (((providerFlags and 0xe) xor 6) > 4 && composerImpl.f(state)) || (providerFlags and 6) == 4
        var providerCached = composerImpl.O()
        val empty = Composer.Empty
        if (providerInvalid || providerCached === empty) {
            val policy = u51.v0
            val intervalContent = gob.b(policy, tl(latestContent, 11))
            val itemProvider = gob.b(policy, w3(28, intervalContent, state))
            providerCached = gy4(0, 0, tz8::class.java, itemProvider, "value", "getValue()Ljava/lang/Object;")
            composerImpl.k0(providerCached)
        }
        val itemProviderLambda = providerCached as au4
        // The group taken from dirty shifted right by 9 lands at 0x70 beside the state group; if
        // either one is flagged, a new q15 is built from state.
        val semanticFlags = stateFlags or ((dirty shr 9) and 0x70)
        val semanticInvalid =
            ((((semanticFlags and 0xe) xor 6) > 4 && composerImpl.f(state)) || (semanticFlags and 6) == 4) or
                ((((semanticFlags and 0x70) xor 0x30) > 32 && composerImpl.g(false)) || (semanticFlags and 0x30) == 32)
        var semanticCached = composerImpl.O()
        if (semanticInvalid || semanticCached === empty) {
            semanticCached = q15(state)
            composerImpl.k0(semanticCached)
        }
        val semanticState = semanticCached as q15
        var scopeCached = composerImpl.O()
        // The scope has no inputs, so it is created once and reused for as long as this slot holds
        // it.
        if (scopeCached === empty) {
            scopeCached = kx2.g(EmptyCoroutineContext, composerImpl)
            composerImpl.k0(scopeCached)
        }
        val coroutineScope = scopeCached as CoroutineScope
        val graphicsContext = composerImpl.j(af1.g) as g54
        // stickyItemsPlacement is t09.s only when the Boolean read through j(af1.v) is false, and
        // null otherwise.
        val stickyItemsPlacement: s09? = if (!(composerImpl.j(af1.v) as Boolean)) t09.s else null
        // Repacks the bits so each measure-policy input has its own group: dirty bits 0x7fff0 stay
        // in place, dirty1's 0xe moves up 18 to 0x380000, and dirty's 0x70000000 moves down 6 to
        // 0x1c00000. For example, verticalArrangement's 536870912 becomes 8388608, the value
        // tested for it below.
        val policyFlags = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
        val stateChanged =
            (((policyFlags and 0x70) xor 0x30) > 32 && composerImpl.f(state)) || (policyFlags and 0x30) == 32
        val inputsChanged =
            ((((policyFlags and 0x380) xor 0x180) > 256 && composerImpl.f(slots)) || (policyFlags and 0x180) == 256) or
                stateChanged or
                ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composerImpl.f(contentPadding)) ||
                    (policyFlags and 0xc00) == 2048) or
                ((((policyFlags and 0xe000) xor 0x6000) > 16384 && composerImpl.g(false)) ||
                    (policyFlags and 0x6000) == 16384) or
                ((((policyFlags and 0x70000) xor 0x30000) > 131072 && composerImpl.g(true)) ||
                    (policyFlags and 0x30000) == 131072) or
                ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composerImpl.f(horizontalArrangement)) ||
                    (policyFlags and 0x180000) == 1048576)
        // Using or rather than || evaluates every check, so each f and g call runs on every pass.
        // The f call on graphicsContext is not gated by any flag group.
        val policyInvalid =
            ((((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.f(verticalArrangement)) ||
                (policyFlags and 0xc00000) == 8388608) or
                inputsChanged or
                composerImpl.f(graphicsContext)
        var policyCached = composerImpl.O()
        if (policyInvalid || policyCached === empty) {
            policyCached = ly4(
                state,
                contentPadding,
                itemProviderLambda,
                slots,
                verticalArrangement,
                horizontalArrangement,
                coroutineScope,
                graphicsContext,
                stickyItemsPlacement,
            )
            composerImpl.k0(policyCached)
        }
        val measurePolicy = policyCached as b05
        val orientation = qz6.Vertical
        val beyondBoundsModifier: Modifier
        // Only this branch builds a yx4-based modifier from state; both branches call a0 with
        // their own key and then p(false).
        if (userScrollEnabled) {
            composerImpl.a0(27343139)
            val beyondBoundsInvalid = ((stateFlags xor 6) > 4 && composerImpl.f(state)) || (stateBits and 6) == 4
            var beyondBoundsCached = composerImpl.O()
            if (beyondBoundsInvalid || beyondBoundsCached === empty) {
                beyondBoundsCached = yx4(state)
                composerImpl.k0(beyondBoundsCached)
            }
            beyondBoundsModifier =
                androidx.compose.foundation.lazy.layout.a.a(beyondBoundsCached as yx4, state.n, orientation)
            composerImpl.p(false)
        } else {
            composerImpl.a0(27639344)
            composerImpl.p(false)
            beyondBoundsModifier = Modifier
        }
        // The modifier chain runs in this order: the caller's modifier, state.k and state.l, the
        // lazy layout a.b wrapper, the beyond-bounds modifier and state.m.k, then foundation a.f
        // with the fling behavior and overscroll effect.
        bsb.a(
            itemProviderLambda,
            androidx.compose.foundation.a.f(
                androidx.compose.foundation.lazy.layout.a.b(
                    modifier.then(state.k).then(state.l),
                    itemProviderLambda,
                    semanticState,
                    orientation,
                    userScrollEnabled,
                ).then(beyondBoundsModifier).then(state.m.k),
                state,
                orientation,
                userScrollEnabled,
                flingBehavior,
                state.f,
                false,
                overscrollEffect,
                null,
            ),
            state.o,
            measurePolicy,
            composerImpl,
            0,
        )
    } else {
        composerImpl.U()
    }
    // Whether or not the body ran, when a restart scope exists it gets an iy4 holding every
    // argument and the original changed flags.
    val restartScope = composerImpl.t()
    if (restartScope != null) {
        restartScope.d = iy4(
            modifier,
            state,
            slots,
            contentPadding,
            flingBehavior,
            userScrollEnabled,
            overscrollEffect,
            verticalArrangement,
            horizontalArrangement,
            content,
            changed,
            changed1,
        )
    }
}

// Draws an animated diagonal gradient over the content.
@Composable
fun Modifier.shimmerBackground(
    highlightWidth: Float = 0f,
): Modifier {
    // Background sits between two primary stops, so a single background-colored band crosses the
    // primary area.
    val colors = listOf(
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.background,
        MaterialTheme.colorScheme.primary,
    )
    // The translation moves linearly from -400 to 1200 over 1600 ms, 1 px per ms, then starts
    // again.
    val animatedTranslation = rememberInfiniteTransition().animateFloat(
        initialValue = -400f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1600, easing = LinearEasing)),
    )
    // The animated value is read inside the draw block, so each new frame needs only a redraw.
    return drawWithContent {
        val translation = animatedTranslation.value
        // Start and end move together along the diagonal. With translation 0, highlightWidth 100
        // and a 300 by 16 px box, the gradient runs from (-100, -100) to (300, 16).
        drawRect(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(translation - highlightWidth, translation - highlightWidth),
                end = Offset(translation + size.width, translation + size.height),
            ),
            size = Size(size.width, size.height)
        )
        // Drawing the content after the rect puts the gradient behind it.
        drawContent()
    }
}

/**
 * An Exception thrown by an argument's toString does not escape: it is logged, and that argument
 * is rendered as a marker naming its class and the exception class. Null becomes "null".
 */
fun lenientFormat(template: String, vararg args: Any?): String {
    // the arguments are replaced in place by their string forms
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // identityHashCode builds the marker without calling the argument's own toString
                // or hashCode again.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    // Stops when either the arguments or the placeholders run out. Each %s takes the next
    // argument, and the scan resumes two characters later. With "a %s b %s" and one argument 1,
    // the result is "a 1 b %s".
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i++])
        templateStart = placeholderStart + 2
    }
    // The tail after the last filled placeholder is copied unchanged, including any unused %s.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}
