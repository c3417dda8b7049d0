/*
 * Three yes-or-no checks a caller can ask about a Disposable.
 */
package unnamed;

public interface DisposableFilter {
    public boolean shouldRetain(Disposable disposable);

    public boolean shouldSkip(Disposable disposable);

    public boolean shouldDispose(Disposable disposable);
}
