/*
 * HTTP request value holding the url, method, headers, optional body and a tag map, plus a cache
 * policy parsed lazily from the headers. newBuilder copies these fields into a RequestBuilder so
 * that a changed request can be built from this one. toString renders a readable summary that
 * leaves out empty headers and tags.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Request {
    @NotNull
    public final WebUrl url;
    @NotNull
    public final String method;
    @NotNull
    public final HeaderSet headers;
    @Nullable
    public final RequestBody body;
    @NotNull
    public final Map tags;
    /**
     * Memo for getCacheControl; null until that method first parses the headers.
     */
    @Nullable
    public CachePolicy cacheControl;

    public Request(@NotNull WebUrl url, @NotNull String method, @NotNull HeaderSet headers,
                   @Nullable RequestBody body, @NotNull Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    @NotNull
    public final RequestBuilder newBuilder() {
          RequestBuilder builder = new RequestBuilder(0);
          builder.tags = new LinkedHashMap();
          builder.url = this.url;
          builder.method = this.method;
          builder.body = this.body;
          // Both branches create a fresh LinkedHashMap, so edits to the builder's tags never write
          // through to this request, and insertion order is kept.
          builder.tags = this.tags.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(this.tags);
          builder.headers = this.headers.newBuilder();
          return builder;
    }

    @NotNull
    public final CachePolicy getCacheControl() {
       // Lazy memo without locking: concurrent first calls may each parse, but every result comes
       // from the same headers.
       CachePolicy cacheControl = this.cacheControl;
       if (cacheControl == null) {
          CachePolicy companion = CachePolicy.Companion;
          cacheControl = CachePolicyParser.parse(this.headers);
          this.cacheControl = cacheControl;
       }

       return cacheControl;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("Request{method=");
        builder.append(this.method);
        builder.append(", url=");
        builder.append(this.url);
        HeaderSet headers = this.headers;
        // With no headers the section is omitted, giving for example Request{method=GET, url=...}.
        if (headers.size() != 0) {
            builder.append(", headers=[");
            int index = 0;
            Iterator iterator = headers.iterator();

            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // The index goes negative only after Integer.MAX_VALUE headers, and the helper
                // then throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                Pair pair = (Pair)next;
                String name = (String)pair.component1();
                String value = (String)pair.component2();
                // The separator precedes every header except the first; two headers render as
                // [A:1, B:2].
                if (index > 0) {
                    builder.append(", ");
                }

                builder.append(name);
                builder.append(':');
                builder.append(value);
                index = nextIndex;
            }
            builder.append(']');
        }

        Map tags = this.tags;
        // Tags are appended only when present, using the map's own toString.
        if (!tags.isEmpty()) {
            builder.append(", tags=");
            builder.append(tags);
        }

        builder.append('}');
        return builder.toString();
    }
}
