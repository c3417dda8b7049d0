/*
 * Works as a two-argument function whose body is chosen by the integer kind fixed at construction,
 * with target and flag as the captured values that body uses. invoke casts p1, p2 and target to
 * the types that body expects and runs one of five bodies: rendering colors content, calling a
 * coroutine-context helper, building toggle colors and rendering a timeline binder, drawing a
 * circle on a canvas, or rendering a scaffold. Passing the wrong argument types for the stored
 * kind throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed


import androidx.compose.runtime.Composer

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt

class ActionLambda2 : Function2<Any?, Any?, Any?> {

    val kind: Int
    val target: Any?
    val flag: Boolean

    /**
     * The changed argument is ignored; this constructor always yields kind 0.
     */
    constructor(colors: ContentColors, flag: Boolean, changed: Int) {

        kind = 0
        this.target = colors
        this.flag = flag
    }

    /**
     * The only constructor that takes kind directly, so kinds 1 and 3 can be created only through
     * it.
     */
    constructor(target: Any?, flag: Boolean, kind: Int) {

        this.kind = kind
        this.target = target
        this.flag = flag
    }

    /**
     * The changed argument is ignored; kind 4 reaches the else branch of invoke, as does any kind
     * above 3.
     */
    constructor(flag: Boolean, content: ContentSlot, changed: Int) {

        kind = 4
        this.flag = flag
        this.target = content
    }

    constructor(flag: Boolean, source: EventEmitter2) {

        kind = 2
        this.flag = flag
        this.target = source
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {

        // kind picks the lambda body this instance runs
        when (kind) {

            0 -> {

                val colors = target as ContentColors

                val composer = p1 as Composer
                ColorsContent.render(colors, flag, composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }


            1 -> {

                // This is the only branch that returns the helper's result instead of Unit.
                return CoroutineContextKt.a(
                    target as Ref.ObjectRef<*>, flag, p1 as CoroutineContext, p2 as CoroutineContext.Element
                )
            }

            2 -> {

                val source = target as EventEmitter2

                val changed = p2 as Int
                val composer = p1 as RecordingComposer

                // Only the low two bits of changed decide the first argument: changed 2 gives (2
                // and 3) = 2, so false and 0, while changed 3 gives true and 1.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {

                    val binder = TimelineBinder.INSTANCE
                    val style = ButtonStyles.defaults.style
                    val baseColors = TimelineBinder.colors(composer, 6)
                    // The scheme is read again for every color slot, and each result is kept in
                    // its own local.
                    val accent1 = ReportTheme.scheme(composer).accent
                    val accent2 = ReportTheme.scheme(composer).accent
                    val muted1 = ReportTheme.scheme(composer).muted
                    val muted2 = ReportTheme.scheme(composer).muted
                    val background1 = ReportTheme.scheme(composer).background
                    val outline1 = ReportTheme.scheme(composer).outline
                    val outline2 = ReportTheme.scheme(composer).outline
                    val background2 = ReportTheme.scheme(composer).background
                    val clear = ColorValues.CLEAR
                    val background3 = ReportTheme.scheme(composer).background
                    val background4 = ReportTheme.scheme(composer).background
                    val colors = ToggleColors.copyWith(
                        baseColors, accent1, accent2, ReportTheme.scheme(composer).outline,
                        ReportTheme.scheme(composer).background, clear, clear, clear, background3, background4, null,
                        muted1, muted2, background1, outline1, outline2, background2, -92298176
                    )
                    // The source emitter is passed on, and flag goes in as the second argument
                    // after a constant true.
                    binder.render(
                        true, flag, source, null, colors, style, 0f, 0f, composer, 100663686, 200
                    )
                } else {

                    composer.skipGroup()
                }
                return Unit
            }

            3 -> {

                val painter = target as ContentPainter

                val scope = p1 as CanvasScope
                val size = p2 as DurationValue
                val color = painter.color(flag, true)
                val radius = IndicatorStyle.radius
                val center = size.value
                // The radius is converted to pixels and halved, so 8dp at density 2 gives 16px,
                // then 8px.
                CanvasScope.drawCircle(scope, color, scope.toPx(radius) / 2.0f, center, null, 120)
                return Unit
            }

            else -> {

                val content = target as ContentSlot

                val composer = p1 as Composer
                // The flags passed are 48 or 1, which is 49.
                ScaffoldHelper.render(flag, content, composer, ChangeFlagsUtil.updateChangedFlags(48 or 1))
                return Unit
            }
        }
    }
}
