/*
 * Given a ContentScope, this Function1 registers one entry per element of the stored list by
 * calling ContentScope.items. Each call passes the list size, null, an IndexedListGetter over the
 * list, and a composable lambda that wraps a PreviewImageItemContent built from the list, start
 * index and callback. The mode field chooses between two branches that differ only in the numbers
 * passed to those two constructors. It returns Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BatchListLambda implements Function1 {
    public final int mode;
    public final List items;
    public final int startIndex;
    public final Function1 block;

    public BatchListLambda(List list, int startIndex, Function1 function1, int mode) {
        this.mode = mode;
        this.items = list;
        this.startIndex = startIndex;
        this.block = function1;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.mode;
        Function1 function1 = this.block;
        int index = this.startIndex;
        List list = this.items;
        ContentScope contentScope = (ContentScope) object;
        // Mode 0 takes the first branch; any other mode value, including negatives, goes to the
        // default branch.
        switch (n) {
            case 0: {
                // getClass throws NullPointerException on a null scope, so a null argument fails
                // before anything is registered.
                contentScope.getClass();
                // The size is read once at this point, so an empty list registers zero items.
                int size = list.size();
                IndexedListGetter indexedListGetter = new IndexedListGetter(list, 5);
                PreviewImageItemContent previewImageItemContent = new PreviewImageItemContent(list, index, function1, 0);
                contentScope.items(size, null, indexedListGetter, ComposableLambdaKt.composableLambdaInstance(2039820996, true, previewImageItemContent));
                return Unit.INSTANCE;
            }
            default: {
                contentScope.getClass();
                int size = list.size();
                IndexedListGetter indexedListGetter = new IndexedListGetter(list, 21);
                PreviewImageItemContent previewImageItemContent = new PreviewImageItemContent(list, index, function1, 1);
                contentScope.items(size, null, indexedListGetter, ComposableLambdaKt.composableLambdaInstance(2039820996, true, previewImageItemContent));
                return Unit.INSTANCE;
            }
        }
    }
}
