/*
 * Picks a reader for an image source by checking whether its first bytes match either of two
 * format signatures. On a match it returns a DetectedFormatReader for the same owner, and
 * otherwise null. All instances compare equal and share one hash code, since the factory holds no
 * state.
 */
package unnamed;

public final class ReaderFactory implements ReaderProvider {
    @Override
    public final SourceReader createReader(CacheKey cacheKey, ImageRequestOptions imageRequestOptions) {
        BufferedSource bufferedSource;
        bufferedSource = cacheKey.owner.source();
        // Both signatures are compared at offset 0; the secondary one is checked first.
        if (bufferedSource.rangeEquals(0L, FormatSignatures.secondary) || bufferedSource.rangeEquals(0L, FormatSignatures.primary)) {
            return new DetectedFormatReader(cacheKey.owner, imageRequestOptions);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ReaderFactory;
    }

    @Override
    public final int hashCode() {
        return ReaderFactory.class.hashCode();
    }
}
