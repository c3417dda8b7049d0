/*
 * A range given by start and length over a reference URI string, where a length of -1 is handled
 * as open-ended. It can merge with an adjacent range and compares by value.
 */
package unnamed;

public final class RangedUri {

    public final long start;
    public final long length;
    public final String referenceUri;
    public int hashCodeCache;

    public RangedUri(long start, String uriString, long length) {
        // A null URI is stored as an empty string, so equals and hashCode never see null.
        uriString = (uriString == null) ? "" : uriString;
        this.referenceUri = uriString;
        this.start = start;
        this.length = length;
    }

    /**
     * Both URIs are resolved against str and must match. This range merges when it ends where the
     * other starts, or else when the other ends where this one starts. Start 0 length 100 with
     * start 100 length 50 gives start 0 length 150, and an open-ended second part makes the result
     * open-ended.
     */
    public final RangedUri attemptMerge(RangedUri rangedUri, String str) {
        String normalize = UriResolver.resolve(str, referenceUri);
        if (rangedUri == null) {
            return null;
        }
        long len1 = rangedUri.length;
        String normalizedUri = UriResolver.resolve(str, rangedUri.referenceUri);
        if (!normalize.equals(normalizedUri)) {
            return null;
        }
        if (length != -1) {
            long len2 = this.length;
            if (start + len2 == rangedUri.start) {
                long mergedLength = (len1 != -1) ? len2 + len1 : -1;
                return new RangedUri(start, normalize, mergedLength);
            }
        }
        if (len1 != -1) {
            long start1 = rangedUri.start;
            if (start1 + len1 == start) {
                long mergedLength = (length != -1) ? len1 + length : -1;
                return new RangedUri(start1, normalize, mergedLength);
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RangedUri.class != obj.getClass()) {
            return false;
        }
        RangedUri rangedUri = (RangedUri) obj;
        return start == rangedUri.start && length == rangedUri.length && referenceUri.equals(rangedUri.referenceUri);
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a hash that really is 0 is recomputed on each call.
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = ((((527 + ((int) this.start)) * 31) + ((int) this.length)) * 31) + this.referenceUri.hashCode();
        }
        return this.hashCodeCache;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RangedUri(referenceUri=").append(this.referenceUri).append(", start=")
                .append(this.start).append(", length=");
        return StringConcat.appendTail(this.length, ")", builder);
    }
}
