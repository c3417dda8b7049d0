/*
 * Measure scope for lazy items that forwards every density and layout call to the wrapped
 * measureScope and adds getItemsForIndex. That method returns the measurables for an item index.
 * It builds the content once, from the key and content type that slotKeys gives, and caches the
 * list per index in slotCache.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubcomposeItemsProvider implements am5 {
    public final ComposableLambdaCache itemProvider;
    public final c59 measureScope;
    public final f66 slotCache;
    public final SlotKeyProvider slotKeys;

    public SubcomposeItemsProvider(ComposableLambdaCache itemProvider, c59 measureScope) {
        this.itemProvider = itemProvider;
        this.measureScope = measureScope;
        // The key provider is invoked once here, so keys and content types come from that single
        // result for the life of this object.
        this.slotKeys = (SlotKeyProvider) itemProvider.keyProvider.invoke();
        SlotCacheFactory.create();
        this.slotCache = SlotCacheFactory.create();
    }

    /**
     * Every override except getItemsForIndex passes its arguments unchanged to measureScope and
     * returns its result.
     */
    @Override
    public final float A(long l) {
        return this.measureScope.A(l);
    }

    @Override
    public final float C0(long l) {
        return this.measureScope.C0(l);
    }

    @Override
    public final long L(float f) {
        return this.measureScope.L(f);
    }

    @Override
    public final float P(int i) {
        return this.measureScope.P(i);
    }

    @Override
    public final float T(float f) {
        return this.measureScope.T(f);
    }

    @Override
    public final float Y() {
        return this.measureScope.Y();
    }

    @Override
    public final float a() {
        return this.measureScope.a();
    }

    @Override
    public final boolean a0() {
        return this.measureScope.a0();
    }

    public final List getItemsForIndex(int index) {
        f66 cache = this.slotCache;
        // A non-null cached list is returned as is, so a given index is built at most once per
        // provider, even if its key would change later. A null result is not treated as cached and
        // is computed again.
        List cached = (List) cache.b(index);
        if (cached != null) {
            return cached;
        }
        SlotKeyProvider keys = this.slotKeys;
        Object key = keys.getKey(index);
        Object contentType = keys.getContentType(index);
        // The content lambda is looked up from itemProvider by index, key and content type, then
        // passed with the key to measureScope.
        Function2 content = this.itemProvider.getOrCreateLambda(index, key, contentType);
        List measurables = this.measureScope.o(key, content);
        cache.h(index, measurables);
        return measurables;
    }

    @Override
    public final float g0(float f) {
        return this.measureScope.g0(f);
    }

    @Override
    public final mw4 getLayoutDirection() {
        return this.measureScope.getLayoutDirection();
    }

    @Override
    public final int n0(long j) {
        return this.measureScope.n0(j);
    }

    @Override
    public final zl5 q0(int i, int i2, Map map, Function1 function1, Function1 function12) {
        return this.measureScope.q0(i, i2, map, function1, function12);
    }

    @Override
    public final long s(float f) {
        return this.measureScope.s(f);
    }

    @Override
    public final long t(long j) {
        return this.measureScope.t(j);
    }

    @Override
    public final int u0(float f) {
        return this.measureScope.u0(f);
    }

    @Override
    public final zl5 x(int i, int i2, Map map, Function1 function1) {
        return this.measureScope.x(i, i2, map, function1);
    }

    @Override
    public final long z0(long j) {
        return this.measureScope.z0(j);
    }
}
