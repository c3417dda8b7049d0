/*
 * Two functions that draw an upload status row: one shows an indicator fed by a remembered percent
 * provider plus the percent as text, the other an indicator with a localized processing message.
 * Each casts composer to de1, so another Composer implementation throws ClassCastException. Both
 * open a restart group, fold the caller's changed bits into a dirty mask, choose between drawing
 * and composerImpl.U(), and close the group by attaching an object that holds their arguments.
 */
package unnamed

import androidx.compose.runtime.Composer

import com.valvodor.loyalfanscreator.R

/**
 * Subclasses only supply update(); the companion functions use no instance state.
 */
abstract class UploadProgressIndicators {

    abstract fun update()

    companion object {

        fun showProgressPercent(
            percent: Int,
            changed: Int,
            defaults: Int,
            composer: Composer,
            modifier: v26?
        ) {
            // Start restart group
            val composerImpl = composer as de1
            composerImpl.c0(-1883232216)

            // Dirty flags for the parameters
            var dirty = if (changed and 6 == 0) {
                (if (composerImpl.d(percent)) 4 else 2) or changed
            } else {
                // If changed already has percent bits the caller's flags are kept; otherwise
                // d(percent) marks 4 or 2, so changed 0 gives dirty 4 or 2.
                changed
            }
            // Bit 2 of defaults means modifier was omitted; it then gets both bits 0x30, and it is
            // replaced by emptyModifier only inside the drawing branch.
            val modifierDefault = defaults and 2
            var resolvedModifier = modifier
            // Default handling
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            // Skip check
            if (composerImpl.R(dirty and 1, dirty and 0x13 != 18)) {
                // Reached only when composerImpl.R returns true; its second argument is false only
                // when dirty and 0x13 is 18, e.g. dirty 0x32 gives 0x12, while 0x34 gives 0x10.
                val emptyModifier = s26.e
                // Swapping here comes before layoutModifier is built, so that value and the stored
                // recompose object both see emptyModifier.
                if (modifierDefault != 0) {
                    resolvedModifier = emptyModifier
                }
                // Layout setup
                val alignment = wub.j0
                val measurePolicy = r71.a(kt.c, alignment, composerImpl, 48)
                val groupHash = composerImpl.T.hashCode()
                val scopeInfo = composerImpl.l()
                val layoutModifier = r1c.d(composerImpl, resolvedModifier)

                // Layout node
                val nodeFactory = sd1.b
                composerImpl.e0()
                // S chooses k(nodeFactory) or n0() and also forces the group-hash step below even
                // when O() already equals groupHash.
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                qzb.b(composerImpl, measurePolicy, sd1.f)
                qzb.b(composerImpl, scopeInfo, sd1.e)
                val setGroupHash = sd1.g
                if (composerImpl.S || composerImpl.O() != groupHash) {
                    ComposeNodeReconcile.w(groupHash, composerImpl, groupHash, setGroupHash)
                }
                qzb.b(composerImpl, layoutModifier, sd1.d)

                // Progress provider, remembered per percent value
                val percentChanged = dirty and 0xe == 4
                var progress = composerImpl.O()
                // The provider is rebuilt when percent changes or the remembered slot still holds
                // Composer.Empty; otherwise the stored one is reused.
                if (percentChanged || progress === Composer.Empty) {
                    progress = ProgressPercentProvider(percent)
                    composerImpl.k0(progress)
                }
                // The cast requires the slot to hold a () -> Float, such as a
                // ProgressPercentProvider; any other stored value throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val progressProvider = progress as () -> Float

                // Indicator and spacer start from emptyModifier with 24 and 4, so the caller's
                // modifier reaches only layoutModifier.
                val indicatorModifier = androidx.compose.foundation.layout.c.j(emptyModifier, 24.0f)
                val colorSchemeLocal = a71.a
                // The indicator receives the provider rather than percent itself, and gets colors
                // a and j from the w61 read through a71.a; j is reused for the text.
                rk7.b(
                    progressProvider,
                    indicatorModifier,
                    (composerImpl.j(colorSchemeLocal) as w61).a,
                    0.0f,
                    (composerImpl.j(colorSchemeLocal) as w61).j,
                    0,
                    0.0f,
                    composerImpl,
                    48
                )
                // Spacer
                SpacerComponent.a(
                    composerImpl,
                    androidx.compose.foundation.layout.c.j(emptyModifier, 4.0f)
                )
                // Text display
                val percentText = "$percent%"
                // Text is the raw integer plus a percent sign, so 42 shows as 42%; nothing clamps
                // it, so 130 shows as 130%.
                val textStyle = WorkUtils.withItalicTextStyle(WorkUtils.createDefaultTextStyles().b)
                yh9.b(
                    percentText,
                    null,
                    (composerImpl.j(colorSchemeLocal) as w61).j,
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
                    textStyle,
                    composerImpl,
                    0,
                    0,
                    131066
                )
                composerImpl.p(true)
            } else {
                composerImpl.U()
            }
            // End restart group
            val endRestartGroup = composerImpl.t()
            // A returned scope holds percent, changed, defaults and resolvedModifier; when drawing
            // was skipped, resolvedModifier still holds the incoming modifier.
            if (endRestartGroup != null) {
                endRestartGroup.d = ProgressPercentRecompose(percent, changed, defaults, resolvedModifier)
            }
        }

        const val DEFAULT_VALUE = 0

        // Takes a required modifier tracked by bits 6 of changed; with changed 0 and f(modifier)
        // false, dirty is 2, so dirty and 3 != 2 is false.
        fun showProcessingMessage(modifier: v26, composer: Composer, changed: Int) {
            // Start restart group
            val composerImpl = composer as de1
            composerImpl.c0(1666999354)

            // Dirty flags for the parameters
            val dirty = if (changed and 6 == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }

            // Skip check
            if (composerImpl.R(dirty and 1, dirty and 3 != 2)) {
                // Layout setup
                val alignment = wub.j0
                val measurePolicy = r71.a(kt.c, alignment, composerImpl, 48)
                val groupHash = composerImpl.T.hashCode()
                val scopeInfo = composerImpl.l()
                val layoutModifier = r1c.d(composerImpl, modifier)

                // Layout node
                val nodeFactory = sd1.b
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                qzb.b(composerImpl, measurePolicy, sd1.f)
                qzb.b(composerImpl, scopeInfo, sd1.e)
                val setGroupHash = sd1.g
                if (composerImpl.S || composerImpl.O() != groupHash) {
                    ComposeNodeReconcile.w(groupHash, composerImpl, groupHash, setGroupHash)
                }
                qzb.b(composerImpl, layoutModifier, sd1.d)

                // Circular progress indicator
                val emptyModifier = s26.e
                // Nothing is remembered here; rk7.a gets no progress value, only the modifier
                // built with 24 and color a.
                val indicatorModifier = androidx.compose.foundation.layout.c.j(emptyModifier, 24.0f)
                val colorSchemeLocal = a71.a
                rk7.a(
                    indicatorModifier,
                    (composerImpl.j(colorSchemeLocal) as w61).a,
                    0.0f,
                    0L,
                    0,
                    0.0f,
                    composerImpl,
                    6,
                    60
                )
                // Spacer
                SpacerComponent.a(
                    composerImpl,
                    androidx.compose.foundation.layout.c.j(emptyModifier, 4.0f)
                )
                // Text display
                val message = AudioStoreComposables.getStringResource(composerImpl, R.string.video_being_processed)
                // The message comes from the video_being_processed string resource in italic style
                // a and uses color h of w61.r.
                val textStyle = WorkUtils.withItalicTextStyle(WorkUtils.createDefaultTextStyles().a)
                yh9.b(
                    message,
                    null,
                    (composerImpl.j(colorSchemeLocal) as w61).r.h,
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
                    textStyle,
                    composerImpl,
                    0,
                    0,
                    131066
                )
                composerImpl.p(true)
            } else {
                composerImpl.U()
            }
            // End restart group
            val endRestartGroup = composerImpl.t()
            if (endRestartGroup != null) {
                // This holder gets the original modifier and changed, plus the fixed values 4 and
                // 0.
                endRestartGroup.d = RecomposeLambda(modifier, changed, 4, 0.toByte())
            }
        }
    }
}
