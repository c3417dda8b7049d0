/*
 * Holds the result of measuring a run of list children together with scroll bookkeeping. Size,
 * attributes, interaction callback and recycle are all forwarded to the wrapped delegate result.
 * withOffset tries to absorb a scroll delta without measuring again. When every check passes, it
 * shifts each child, start item and end item in place and returns a copy with an updated fraction,
 * itemCount and animation flag; otherwise it returns null. The short constructor fills the
 * placement fields with null, zero, false and empty lists, and because firstPlaceable is then
 * null, withOffset on such an instance returns null.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class LazyListMeasuredItem implements LayoutResult
{
    /**
     * Both paddings serve in withOffset as limits that the first and last child positions are
     * measured against.
     */
    public final int afterContentPadding;
    public final List children;
    public final int beforeContentPadding;
    public final LayoutResult delegate;
    public final VariantHelper direction;
    public final List endItems;
    public final int endOffset;
    public final LinearLayoutMeasure firstPlaceable;
    /**
     * Fractional remainder: withOffset subtracts n divided by the offset sum and rejects a result
     * at or beyond plus or minus 0.5.
     */
    public final float fraction;
    public final boolean hasAnimations;
    public final int index;
    public final Orientation layoutInfo;
    public final LinearLayoutMeasure lastPlaceable;
    /**
     * Budget consumed by withOffset: each accepted call lowers it by n, and it must stay between 0
     * and the offset sum.
     */
    public final int itemCount;
    public final boolean reverseLayout;
    public final CoroutineScope scope;
    public final int spacing;
    public final List startItems;
    public final int startOffset;

    public LazyListMeasuredItem(final List list, final int n, final int n2, final int n3, final Orientation orientation, final int n4, final int afterContentPadding, final int n5, final VariantHelper direction, final LayoutResult delegate, final CoroutineScope coroutineScope) {
        this(list, n, n2, n3, orientation, n4, afterContentPadding, n5, null, null, 0.0f, 0, false, direction, delegate, false, CollectionsKt.emptyList(), CollectionsKt.emptyList(), coroutineScope);
    }

    public LazyListMeasuredItem(final List children, final int startOffset, final int endOffset, final int index, final Orientation layoutInfo, final int beforeContentPadding, final int afterContentPadding, final int spacing, final LinearLayoutMeasure firstPlaceable, final LinearLayoutMeasure lastPlaceable, final float fraction, final int itemCount, final boolean hasAnimations, final VariantHelper direction, final LayoutResult delegate, final boolean reverseLayout, final List startItems, final List endItems, final CoroutineScope scope) {
        this.children = children;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.index = index;
        this.layoutInfo = layoutInfo;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.spacing = spacing;
        this.firstPlaceable = firstPlaceable;
        this.lastPlaceable = lastPlaceable;
        this.fraction = fraction;
        this.itemCount = itemCount;
        this.hasAnimations = hasAnimations;
        this.direction = direction;
        this.delegate = delegate;
        this.reverseLayout = reverseLayout;
        this.startItems = startItems;
        this.endItems = endItems;
        this.scope = scope;
    }

    @Override
    public final void recycle() {
        this.delegate.recycle();
    }

    @Override
    public final Map getAttributes() {
        return this.delegate.getAttributes();
    }

    @Override
    public final Function1 getInteractionCallback() {
        return this.delegate.getInteractionCallback();
    }

    public final LazyListMeasuredItem withOffset(final int n) {
        // The sum of the two offsets bounds the new itemCount and scales the fraction step.
        final int height = this.startOffset + this.endOffset;
        if (!this.reverseLayout && !this.children.isEmpty() && this.firstPlaceable != null) {
            final int itemCount = this.itemCount - n;
            // Example: offsets 40 and 60 give 100; itemCount 30 with n = 10 leaves 20, which is in
            // range. The step is 10 / 100 = 0.1, so a fraction of 0.2 becomes 0.1 and passes the
            // next check.
            if (itemCount >= 0 && itemCount < height) {
                float n2;
                if (height == 0) {
                    n2 = 0.0f;
                }
                else {
                    n2 = n / (float)height;
                }
                final float n3 = this.fraction - n2;
                // The new fraction must lie strictly between -0.5 and 0.5, and lastPlaceable must
                // also be present.
                if (this.lastPlaceable != null && !(n3 >= 0.5f) && !(n3 <= -0.5f)) {
                    final List children = this.children;
                    final LinearLayoutMeasure linearLayoutMeasure = (LinearLayoutMeasure)CollectionsKt.firstOrNull((List)children);
                    final LinearLayoutMeasure linearLayoutMeasure2 = (LinearLayoutMeasure)CollectionsKt.last((List)children);
                    // For n < 0, both edges must keep more room than -n. For n >= 0, both padding
                    // gaps must exceed n. Example: padding 50 with first position 20 leaves 30,
                    // and padding 80 with last position 60 leaves 20; both exceed 10, so n = 10 is
                    // accepted.
                    final boolean b = n < 0 && Math.min(linearLayoutMeasure.position + height - this.beforeContentPadding, linearLayoutMeasure2.position + height - this.afterContentPadding) > -n;
                    final boolean b2 = n >= 0 && Math.min(this.beforeContentPadding - linearLayoutMeasure.position, this.afterContentPadding - linearLayoutMeasure2.position) > n;
                    if (b || b2) {
                        // Shifting starts only after every check has passed, so a null result
                        // leaves all positions untouched. The objects are mutated in place, and
                        // the copy shares the same lists with this instance.
                        for (int size = children.size(), i = 0; i < size; ++i) {
                            ((LinearLayoutMeasure)children.get(i)).shift(n);
                        }
                        final List startItems = this.startItems;
                        for (int size2 = startItems.size(), j = 0; j < size2; ++j) {
                            ((LinearLayoutMeasure)startItems.get(j)).shift(n);
                        }
                        final List endItems = this.endItems;
                        for (int size3 = endItems.size(), k = 0; k < size3; ++k) {
                            ((LinearLayoutMeasure)endItems.get(k)).shift(n);
                        }
                        // hasAnimations turns true on any positive shift and stays true once set.
                        return new LazyListMeasuredItem(this.children, this.startOffset, this.endOffset, this.index, this.layoutInfo, this.beforeContentPadding, this.afterContentPadding, this.spacing, this.firstPlaceable, this.lastPlaceable, n3, itemCount, this.hasAnimations || n > 0, this.direction, this.delegate, this.reverseLayout, this.startItems, this.endItems, this.scope);
                    }
                }
            }
        }
        // null means no shift was applied.
        return null;
    }

    public final long getSizeKey() {
        final LayoutResult delegate = this.delegate;
        // Width goes into the high 32 bits and height into the low 32; masking height stops a
        // negative value from filling the width bits. Width 3 and height 5 give
        // 0x0000000300000005.
        return (long)delegate.getWidth() << 32 | delegate.getHeight() & 0xFFFFFFFFL;
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }
}
