/*
 * Holds the arguments of one of three animation calls and replays that call when invoked with a
 * composer. Each constructor stores its arguments in shared, untyped fields and sets variant.
 * invoke switches on variant and casts the fields back to the types that constructor stored. The
 * fields mean different things in each variant, so a constructor and its branch in invoke must be
 * changed together.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Re-invokes one of three animated composables with the same arguments on recomposition
class RestartGroupLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Takes the values 0, 1 or 2; variant 2 comes from the second constructor and variant 1 from
     * the third.
     */
    val variant: Int
    /**
     * target holds the modifier in variants 0 and 2 but the transition in variant 1; source, spec
     * and extra are reused across variants in the same way.
     */
    val target: Any?
    val extra: Any?
    val source: Any?
    val spec: Any?
    val content: ComposableLambda
    /**
     * invoke ORs in the lowest bit before passing this value through refreshChangedFlags; for
     * example, 6 becomes 7 and 7 stays 7.
     */
    val changed: Int

    constructor(
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: ComposableLambda,
        changed: Int,
    ) : super(2) {
        variant = 0
        target = modifier
        source = enter
        spec = exit
        extra = label
        this.content = content
        this.changed = changed
    }

    constructor(
        transition: Transition<Any?>,
        modifier: Modifier,
        animationSpec: FiniteAnimationSpec<Float>,
        contentKey: (Any?) -> Any?,
        content: ComposableLambda,
        changed: Int,
    ) : super(2) {
        variant = 2
        source = transition
        target = modifier
        spec = animationSpec
        extra = contentKey
        this.content = content
        this.changed = changed
    }

    constructor(
        transition: Transition<Any?>,
        visible: (Any?) -> Boolean,
        enter: EnterTransition,
        exit: ExitTransition,
        content: ComposableLambda,
        changed: Int,
    ) : super(2) {
        variant = 1
        target = transition
        extra = visible
        source = enter
        spec = exit
        this.content = content
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // The casts are unchecked, so each branch depends on its matching constructor having
        // stored exactly these types in these fields.
        when (variant) {
            0 -> androidx.compose.animation.a.b(
                target as Modifier,
                source as EnterTransition,
                spec as ExitTransition,
                extra as String,
                content,
                composer,
                refreshChangedFlags(changed or 1),
            )
            1 -> androidx.compose.animation.a.d(
                target as Transition<Any?>,
                extra as (Any?) -> Boolean,
                source as EnterTransition,
                spec as ExitTransition,
                content,
                composer,
                refreshChangedFlags(changed or 1),
            )
            else -> transitionCrossfade(
                source as Transition<Any?>,
                target as Modifier,
                spec as FiniteAnimationSpec<Float>,
                extra as (Any?) -> Any?,
                content,
                composer,
                refreshChangedFlags(changed or 1),
            )
        }
    }
}
