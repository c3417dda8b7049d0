/*
 * Bridges composable content to the hosting Android view. renderContent checks its two arguments
 * for change and forwards them to renderWithLocalView. That function remembers a snapshot value
 * holder and a reader lambda over it, builds an ActionModeHolder tied to the current LocalView
 * through rememberWrappedView, and provides that holder via ContentLocals.holderLocal around the
 * caller's content. Remembered slots are read by position, so each function must read them in the
 * same order on every composition. The other helpers pack two floats into one long and keep
 * AnimatedFloatState and LazyLoadState instances across recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ComposeHelpers2 {
    public static final void renderContent(final Modifier modifier2, final ComposableLambda composableContent, Composer composer, final int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(2064964257);
        // When the caller left the modifier's bits (6) unset, the composer compares the modifier
        // and records 4 for changed or 2 for unchanged; the content lambda gets 32 or 16 in the 48
        // bits the same way.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(modifier2) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(composableContent) ? 32 : 16;
        }
        // Work is skipped only when both arguments are known unchanged: with i = 0, the same
        // modifier and content give 2 | 16 = 18, and 18 & 19 is 18, so it skips; a changed
        // modifier gives 20, which runs.
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            int i3 = i2;
            // The shift moves the content bits from the 48 slot to the 384 slot, the modifier bits
            // stay in 14, and 48 marks the fixed middle argument; i3 = 20 becomes 128 | 4 | 48 =
            // 180.
            renderWithLocalView(modifier2, composableContent, composerImpl, ((i3 << 3) & 896) | (i3 & 14) | 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        Subscription subscription = composerImpl.endRestartGroup();
        if (subscription != null) {
            // The restart block receives the original i, not i2, so a restart recomputes the
            // change bits from scratch.
            subscription.block = new RestartContentLambda(modifier2, composableContent, i, 0);
        }
    }

    public static final void renderWithLocalView(Modifier modifier2, ComposableLambda composableContent, Composer composer, int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(771959668);
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(modifier2) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(null) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(composableContent) ? 256 : 128;
        }
        // With flags from renderContent, unchanged inputs arrive as 178, and 178 & 147 = 146, so
        // the work is skipped; 180 gives 144, so it runs.
        if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = Composer.Companion.getEmpty();
            if (remembered == emptyMarker) {
                StatePolicy policy = StatePolicy.standard;
                SnapshotValueHolder holder = new SnapshotValueHolder(null, policy);
                composerImpl.updateRememberedValue(holder);
                remembered = holder;
            }
            ValueHolder valueHolder = (ValueHolder) remembered;
            // This read must stay after the holder's read: swapping them would hand each cast the
            // other slot's object.
            Object reader = composerImpl.rememberedValue();
            if (reader == emptyMarker) {
                reader = new StateReadLambda(valueHolder, 0);
                composerImpl.updateRememberedValue(reader);
            }
            ActionModeHolder actionModeHolder = rememberWrappedView((Function0) reader, composerImpl, 0);
            LocalProviders.provide(ContentLocals.holderLocal.provides(actionModeHolder),
                    ComposableLambdas.remember(-291176396, new ProvidedContentLambda(modifier2, valueHolder, composableContent, 0), composerImpl),
                    composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        Subscription subscription = composerImpl.endRestartGroup();
        if (subscription != null) {
            subscription.block = new RestartContentLambda(modifier2, composableContent, i, 1);
        }
    }

    // First value in the high 32 bits, second in the low 32 bits
    public static final long packFloats(float f, float f2) {
        // The mask keeps a negative second value's sign bits out of the high half; packFloats(1f,
        // 2f) gives 0x3F80000040000000.
        return (Float.floatToRawIntBits(f2) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32);
    }

    public static final AnimatedFloatState rememberSizedState(final LazyLoadState lazyLoadState, float f, float f2, final TimedSampleFactory timedSampleFactory, Composer composer, int i, int i2) {
        Float f3 = f;
        Float f4 = f2;
        int i3 = (i & 1022) | 32768 | (458752 & (i << 3));
        final Composer composerImpl = (Composer) composer;
        Object remembered = composerImpl.rememberedValue();
        EmptyMarker emptyMarker = Composer.Companion.getEmpty();
        if (remembered == emptyMarker) {
            remembered = new AnimatedFloatState(lazyLoadState, f3, f4, timedSampleFactory);
            composerImpl.updateRememberedValue(remembered);
        }
        // The state is built only on the first composition; later values of f, f2 or the factory
        // reach it only through the updater below.
        final AnimatedFloatState animatedFloatState = (AnimatedFloatState) remembered;
        // With bit 64 clear, 32 in the 48 bits means changed, 16 or 48 means unchanged without
        // comparing, and 0 lets changedInstance decide; a new factory instance also counts as a
        // change.
        boolean keysChanged = (((i3 & 112) ^ 48) > 32 && composerImpl.changedInstance(f3) || (i3 & 48) == 32) | composerImpl.changedInstance(timedSampleFactory);
        Object updater = composerImpl.rememberedValue();
        if (keysChanged || updater == emptyMarker) {
            MultiCaseFunction0 function = new MultiCaseFunction0(f3, animatedFloatState, f4, timedSampleFactory, 1);
            composerImpl.updateRememberedValue(function);
            updater = function;
        }
        RememberHelpers.scheduleOnFrame((Function0) updater, composerImpl);
        boolean stateChanged = composerImpl.changedInstance(lazyLoadState);
        Object link = composerImpl.rememberedValue();
        // The link lambda is rebuilt only for a different LazyLoadState instance, and is
        // registered keyed on the animated state.
        if (stateChanged || link == emptyMarker) {
            link = new LinkStateLambda(2, lazyLoadState, animatedFloatState);
            composerImpl.updateRememberedValue(link);
        }
        RememberHelpers.rememberKeyedLambda1(animatedFloatState, (Function1) link, composerImpl);
        return animatedFloatState;
    }

    // Divides both packed float halves by two
    public static final long halvePackedSize(long j) {
        // Uses the same layout as packFloats, so halving packFloats(10f, 6f) gives packFloats(5f,
        // 3f).
        float halfWidth = Float.intBitsToFloat((int) (j >> 32)) / 2.0f;
        float halfHeight = Float.intBitsToFloat((int) (j & 4294967295L)) / 2.0f;
        return (Float.floatToRawIntBits(halfHeight) & 4294967295L) | ((long) Float.floatToRawIntBits(halfWidth) << 32);
    }

    public static final ActionModeHolder rememberWrappedView(final Function0 function0, Composer composer, int i) {
        CompositionLocalKey localView = AndroidCompositionLocals_androidKt.getLocalView();
        Composer composerImpl = (Composer) composer;
        View view = (View) composerImpl.consume(localView);
        boolean viewChanged = composerImpl.changed(view);
        Object remembered = composerImpl.rememberedValue();
        EmptyMarker emptyMarker = Composer.Companion.getEmpty();
        // A new view replaces the holder; until then, the function0 captured when the holder was
        // created is kept.
        if (viewChanged || remembered == emptyMarker) {
            remembered = new ActionModeHolder(view, null, function0);
            composerImpl.updateRememberedValue(remembered);
        }
        final ActionModeHolder actionModeHolder = (ActionModeHolder) remembered;
        boolean holderChanged = composerImpl.changedInstance(actionModeHolder);
        Object effect = composerImpl.rememberedValue();
        // The effect follows the holder instance, so a replaced holder registers its own effect.
        if (holderChanged || effect == emptyMarker) {
            effect = new HolderDisposeLambda(actionModeHolder, 3);
            composerImpl.updateRememberedValue(effect);
        }
        RememberHelpers.rememberKeyedLambda1(actionModeHolder, (Function1) effect, composerImpl);
        return actionModeHolder;
    }

    public static final LazyLoadState rememberLazyLoadState(Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        Object remembered = composerImpl.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new LazyLoadState();
            composerImpl.updateRememberedValue(remembered);
        }
        LazyLoadState lazyLoadState = (LazyLoadState) remembered;
        // Content runs on every composition, while the state itself is created only once.
        lazyLoadState.Content(composerImpl, 0);
        return lazyLoadState;
    }
}
