/*
 * Hands text work to an Executor taken from a composition local. runInExecutor reads that
 * executor, and when isParallelSupported allows the text length, it remembers an ExecutorRunnable
 * built from the text, style, layout direction, density, placeholders and components, then submits
 * it. With no executor, or on an unsupported device or length, it only records an empty group.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.Composer;

import android.os.Build;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class ExecutorEffects {

    /**
     * When this local provides null, runInExecutor records only an empty group.
     */
    public static final ProvidableCompositionLocal executorLocal = CompositionLocalKt.staticCompositionLocalOf(new LazyInitializer2(2));

    /**
     * Lazily caches whether the device has at least four processors; it is null until
     * isParallelSupported first needs it.
     */
    public static Boolean parallelCache;

    public static final void runInExecutor(final TextValue3 attributedString,
        final TextStyle4 textStyle,
        final ComposeLambda placeholders,
        final List components,
        final Composer composer,
        final int mask) {
        final Composer composerImpl = (Composer) composer;
        final Executor value = (Executor) composerImpl.consume(executorLocal);
        if (value != null) {
            final String text = attributedString.text;
            if (isParallelSupported(text.length())) {
                composerImpl.startGroup(-518708178);
                final LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(GestureKey.layoutDirectionLocal);
                final MeasureScope2 measureScope2 = (MeasureScope2) composerImpl.consume(GestureKey.densityLocal);
                // Bits 4 to 6 of mask describe textStyle: 0 gives 48 after the XOR, so the
                // composer is asked whether textStyle changed; 0x20 gives 16, and (mask & 0x30) ==
                // 32 counts it as changed without asking; 0x30 makes neither test true, so it
                // counts as unchanged. Bits 1 to 3 are handled the same way for attributedString,
                // using 0x6 and 4.
                final int textStyleBits = mask & 0x70 ^ 0x30;

                try {
                    // Uses | instead of || so that every comparison runs on each pass and stores
                    // its current value, even after an earlier one has already reported a change.
                    final boolean changed = (textStyleBits > 32 && composerImpl.changed(textStyle) || (mask & 0x30) == 32)
                                    | composerImpl.changed(layoutDirection.ordinal())
                                    | composerImpl.changedInstance(components)
                                    | ((mask & 0xE ^ 0x6) > 4 && composerImpl.changed(attributedString) || (mask & 0x6) == 4)
                                    | composerImpl.changed(measureScope2)
                                    | composerImpl.changedInstance(placeholders);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The runnable is rebuilt only on first composition or when an input changed,
                    // but the remembered one is submitted on every pass through this branch.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ExecutorRunnable(textStyle, layoutDirection, components, attributedString, measureScope2, placeholders, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    value.execute((Runnable) rememberedValue);
                }

                catch (RejectedExecutionException ex) { }
                // Reached even when the executor rejects the task, because the
                // RejectedExecutionException is swallowed, so the group opened above is still
                // closed.
                composerImpl.endGroup(false);
                return;
            }
        }
        // A separate group key keeps this no-executor path distinct from the executor path in the
        // composition.
        composerImpl.startGroup(-517807721);
        composerImpl.endGroup(false);
    }

    public static final boolean isParallelSupported(final int i) {
        // Example: a 500-character text on API 30 with 8 processors passes; 7 or 1000 characters,
        // or API 27, fail before the processor count is read.
        if (Build.VERSION.SDK_INT >= 28 && i >= 8 && i < 1000) {
            if (parallelCache == null) {
                parallelCache = Runtime.getRuntime().availableProcessors() >= 4;
            }
            if (parallelCache) {
                return true;
            }
        }
        return false;
    }

}
