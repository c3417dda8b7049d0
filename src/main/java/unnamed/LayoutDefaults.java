/*
 * Holds shared defaults built once at class load, plus two helpers. One turns an item's measured
 * values into a non-negative offset. The other keeps a remembered holder in a Compose composition,
 * rebuilding its factory when the inputs flagged in changed differ.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class LayoutDefaults {
    public static final LazyListMeasuredItem DEFAULT_LAYOUT;
    public static final ConstantScaleFactor DEFAULT_SPEC;

    static {
        // The default item is empty and horizontal, with every numeric argument zero.
        List list = CollectionsKt.emptyList();
        Orientation orientation = Orientation.Horizontal;
        VariantHelper variantHelper = VariantHelper.TYPE_ZERO;
        StateMapAdapter stateMapAdapter = new StateMapAdapter(2);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        DEFAULT_LAYOUT = new LazyListMeasuredItem(list, 0, 0, 0, orientation, 0, 0, 0, variantHelper, stateMapAdapter, scope);
        DEFAULT_SPEC = new ConstantScaleFactor(0);
    }

    public static final long getItemOffset(LazyListMeasuredItem lazyListMeasuredItem, int position) {
        // Example: position 2, endOffset 10, startOffset 5, beforeContentPadding 4 and index 3
        // give 2*15 - 4 + 3 - 5 = 24. Every term is widened to long first, so the int product
        // cannot overflow.
        long offset = ((long) position) * ((long) (lazyListMeasuredItem.endOffset + lazyListMeasuredItem.startOffset)) + ((long) (-lazyListMeasuredItem.beforeContentPadding)) + ((long) lazyListMeasuredItem.index) - ((long) lazyListMeasuredItem.startOffset);
        // The packed size holds the width in the upper 32 bits and the height in the lower 32 bits
        int size = (int) (lazyListMeasuredItem.layoutInfo == Orientation.Horizontal ? lazyListMeasuredItem.getSizeKey() >> 32 : lazyListMeasuredItem.getSizeKey() & 4294967295L);
        long clamped = offset - (size - Alignment.c(0, 0, size));
        // Results below zero are returned as 0.
        return clamped < 0 ? 0 : clamped;
    }

    public static final RememberedValue rememberHolder(int initial, Function0 function0, Composer composer, int changed, int defaults) {
        // When bit 1 of defaults is set, initial is replaced by 0.
        if ((defaults & 1) != 0) {
            initial = 0;
        }
        Object[] inputs = new Object[0];
        ResourceProvider3 provider = RememberedValue.PROVIDER;
        boolean functionChanged = true;
        // Each argument owns a bit group in changed (14, 112, 896). A group value of 4, 32 or 256
        // forces a rebuild on its own; otherwise the composer is consulted with the argument when
        // the group's xor test passes.
        boolean invalid = (((changed & 14) ^ 6) > 4 && ((Composer) composer).d(initial)) || (changed & 6) == 4;
        if ((((changed & 112) ^ 48) > 32 && ((Composer) composer).c(0.0f)) || (changed & 48) == 32) {
            invalid = true;
        }
        if ((((changed & 896) ^ 384) <= 256 || !((Composer) composer).f(function0)) && (changed & 384) != 256) {
            functionChanged = false;
        }
        invalid |= functionChanged;
        Object cached = ((Composer) composer).O();
        // Recreate the factory when an input changed or nothing is remembered yet
        if (invalid || cached == Composer.Companion.getEmpty()) {
            cached = new CallbackFactory(initial, function0, 1);
            ((Composer) composer).k0(cached);
        }
        RememberedValue rememberedValue = (RememberedValue) RememberUtils.remember(inputs, provider, (Function0) cached, (Composer) composer, 0);
        // The current function0 is stored on every call, so a reused holder still sees the newest
        // callback.
        rememberedValue.callbackState.setValue(function0);
        return rememberedValue;
    }
}
