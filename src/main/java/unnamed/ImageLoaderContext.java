/*
 * Context wrapper that bundles the collaborators an image loader works with: a byte pool, two
 * dispatch adapters, the component registry, an interceptor list, a request event handler and a
 * task dispatcher, all fixed at construction. The root object is held by a LazyRoot built from the
 * connectivity monitor and is read through getRoot.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class ImageLoaderContext extends ContextWrapper {

    /**
     * Shared default options with the cache strategy set, built once in the static initializer.
     */
    public static final ImageLoaderOptions defaultOptions;

    /**
     * The only non-final field. The constructor does not assign it, so it starts null.
     */
    public ActiveLoader loader;
    public final BytePool bytePool;
    public final DispatchAdapter hasher;
    public final DispatchAdapter fetcher;
    public final List interceptors;
    public final ComponentRegistry registry;
    public final RequestEventHandler requestHandler;
    public final TaskDispatcher taskDispatcher;
    public final int level;
    public final LazyRoot lazyRoot;

    static {
        ImageLoaderOptions options = new ImageLoaderOptions();
        options.cacheStrategy = CacheStrategy.INSTANCE;
        defaultOptions = options;
    }

    public ImageLoaderContext(Context context, BytePool bytePool, ConnectivityMonitor concurrency, DispatchAdapter hasher, DispatchAdapter fetcher, ComponentRegistry registry, List interceptors, RequestEventHandler requestHandler, TaskDispatcher main) {
        // Wrapping the application context instead of the one passed in ties this object to the
        // app's lifetime rather than to an Activity's.
        super(context.getApplicationContext());
        this.bytePool = bytePool;
        this.hasher = hasher;
        this.fetcher = fetcher;
        this.interceptors = interceptors;
        this.registry = registry;
        this.requestHandler = requestHandler;
        this.taskDispatcher = main;
        // Every instance gets level 4, because the constructor takes no level argument.
        this.level = 4;
        this.lazyRoot = new LazyRoot(concurrency);
    }

    public final Root getRoot() {
        return (Root) this.lazyRoot.get();
    }
}
