package unnamed;

import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.Nullable;

/**
 * A mapping step of the app's RxJava chains (map, flatMap): apply turns each item into the next.
 */
public interface Consumer2 extends Function<Object, Object> {
    // Declared again as nullable (RxJava's says non-null), so the Kotlin implementations' apply(Any?)
    // override it.
    @Override
    @Nullable
    Object apply(@Nullable Object value);
}
