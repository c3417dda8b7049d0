/*
 * Holds two unrelated helpers: a composable that animates a scrollable list of items and runs a
 * suspend block keyed on i, and a converter that packs key/value pairs into an Android Bundle. The
 * converter picks the typed put method from each value's runtime class. The composable keeps its
 * scroll state, its action object and both transition lambdas across recompositions through the
 * composer's remembered slots, and it registers itself for restart with the same arguments. The
 * converter walks the pairs in order and stops at the first value it cannot store.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import java.io.Serializable;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class BundleUtils {
    public static final int NO_FLAGS = 0;

    public static final void ItemsAnimatedContent(Modifier modifier, List items, int i, Function1 content, Composer composer, int i2) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1251025940);
        // Each tracked argument adds one bit pair to dirty: a changed check sets the higher bit
        // and an unchanged one the lower. For example, items gives 32 when changed and 16
        // otherwise. modifier adds no bit of its own here.
        int dirty = i2 | (composerImpl.changedInstance(items) ? 32 : 16) | (composerImpl.changed(i) ? 256 : 128) | (composerImpl.changedInstance(content) ? 16384 : 8192);
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            ListScrollState rememberLazyListState = LazyListDefaults.rememberLazyListState(composerImpl);
            Integer valueOf = i;
            // The action object is rebuilt when items or the list state change by identity, or
            // when the bits for i mark it changed, so the keyed block below never receives a stale
            // list or state.
            boolean changed = composerImpl.changedInstance(items) | composerImpl.changed(rememberLazyListState) | ((dirty & 0x380) == 256);
            // Remembered slots are read back in call order, so the three rememberedValue calls in
            // this body must keep their order or each would receive another's cached object.
            Object rememberedValue = composerImpl.rememberedValue();
            Object obj = ComposerCompanion.Empty;
            if (changed || rememberedValue == obj) {
                rememberedValue = new GroupFanActions(items, rememberLazyListState, i, null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            RememberHelpers.rememberKeyedSuspend1(composerImpl, valueOf, (Function2) rememberedValue);
            Object rememberedValue2 = composerImpl.rememberedValue();
            // Both transition lambdas are created only while their slot is still Empty and are
            // then reused, so recomposition does not hand the transition helpers new function
            // instances.
            if (rememberedValue2 == obj) {
                rememberedValue2 = new MultiCaseFunction(9);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            EnterPlaceholder enterTransition = TransitionHelpers.enterTransition((Function1) rememberedValue2);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == obj) {
                rememberedValue3 = new MultiCaseFunction(9);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            androidx.compose.animation.a.b(null, enterTransition, TransitionHelpers.exitTransition((Function1) rememberedValue3), null,
                    ComposableLambdaKt.rememberComposableLambda(1686424260, true, new AnimatedItemsContent(modifier, rememberLazyListState, items, i, content), composerImpl, 54), composerImpl, 200070);
        } else {
            // When nothing tracked changed, the previous output of this group is kept and the body
            // is not run.
            composerImpl.skipToGroupEnd();
        }
        Subscription endRestartGroup = composerImpl.endRestartGroup();
        // The restart block stores the original arguments, including the unmodified i2, so a later
        // restart of just this scope calls back with the same inputs.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ItemsAnimatedContentBlock(modifier, items, i, content, i2, 1);
        }
    }

    /**
     * Returns a Bundle sized to the number of pairs. Each key must be a String or the cast throws
     * ClassCastException, and a repeated key keeps its last pair's value because later puts
     * overwrite earlier ones.
     */
    public static final Bundle pairsToBundle(Pair... pairArr) {
        Bundle bundle = new Bundle(pairArr.length);
        for (Pair pair : pairArr) {
            String str = (String) pair.getFirst();
            Object b = pair.getSecond();
            // A null value is stored as a null String entry, so the key exists but reads back
            // null.
            if (b == null) {
                bundle.putString(str, (String) null);
            } else if (b instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) b).booleanValue());
            } else if (b instanceof Byte) {
                bundle.putByte(str, ((Number) b).byteValue());
            } else if (b instanceof Character) {
                bundle.putChar(str, ((Character) b).charValue());
            } else if (b instanceof Double) {
                bundle.putDouble(str, ((Number) b).doubleValue());
            } else if (b instanceof Float) {
                bundle.putFloat(str, ((Number) b).floatValue());
            } else if (b instanceof Integer) {
                bundle.putInt(str, ((Number) b).intValue());
            } else if (b instanceof Long) {
                bundle.putLong(str, ((Number) b).longValue());
            } else if (b instanceof Short) {
                bundle.putShort(str, ((Number) b).shortValue());
            } else if (b instanceof Bundle) {
                bundle.putBundle(str, (Bundle) b);
            } else if (b instanceof CharSequence) {
                bundle.putCharSequence(str, (CharSequence) b);
            } else if (b instanceof Parcelable) {
                bundle.putParcelable(str, (Parcelable) b);
            } else if (b instanceof boolean[]) {
                bundle.putBooleanArray(str, (boolean[]) b);
            } else if (b instanceof byte[]) {
                bundle.putByteArray(str, (byte[]) b);
            } else if (b instanceof char[]) {
                bundle.putCharArray(str, (char[]) b);
            } else if (b instanceof double[]) {
                bundle.putDoubleArray(str, (double[]) b);
            } else if (b instanceof float[]) {
                bundle.putFloatArray(str, (float[]) b);
            } else if (b instanceof int[]) {
                bundle.putIntArray(str, (int[]) b);
            } else if (b instanceof long[]) {
                bundle.putLongArray(str, (long[]) b);
            } else if (b instanceof short[]) {
                bundle.putShortArray(str, (short[]) b);
            } else if (b instanceof Object[]) {
                // Object arrays are dispatched on their declared component type, not their
                // contents. A String[] matches the String test before the CharSequence one and
                // goes to putStringArray, while an Object[] holding only strings fails every test
                // and is rejected. A type that is both Parcelable and Serializable takes the
                // Parcelable branch.
                Class<?> componentType = b.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(str, (Parcelable[]) b);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(str, (String[]) b);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(str, (CharSequence[]) b);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    // Arrays of any other Serializable component type are stored whole as one
                    // Serializable value.
                    bundle.putSerializable(str, (Serializable) b);
                } else {
                    // The message parts and the key go to ErrorHelpers.illegalArgument. The method
                    // then returns null, so entries already put are dropped along with the bundle.
                    ErrorHelpers.illegalArgument("Illegal value array type ", componentType.getCanonicalName(), " for key \"", str, 34);
                    return null;
                }
            } else if (b instanceof Serializable) {
                // Any remaining Serializable value is stored here, ahead of the IBinder, Size and
                // SizeF tests, so an object that is both Serializable and one of those types ends
                // in this branch.
                bundle.putSerializable(str, (Serializable) b);
            } else if (b instanceof IBinder) {
                bundle.putBinder(str, (IBinder) b);
            } else if (b instanceof Size) {
                bundle.putSize(str, (Size) b);
            } else if (b instanceof SizeF) {
                bundle.putSizeF(str, (SizeF) b);
            } else {
                ErrorHelpers.illegalArgument("Illegal value type ", b.getClass().getCanonicalName(), " for key \"", str, 34);
                return null;
            }
        }
        return bundle;
    }
}
