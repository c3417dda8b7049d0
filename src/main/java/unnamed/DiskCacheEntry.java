/*
 * Per-key bookkeeping for a disk cache. For each of the cache's valueCount values, it keeps a
 * clean file, a temporary file and a length. The constructor derives both file names from the key.
 * joinLengths renders the lengths as one space-separated string, and currentEditor and readable
 * hold the entry's edit and read state.
 */
package unnamed;

import java.io.File;

public final class DiskCacheEntry {
    public final File[] cleanFiles;
    public DiskCacheEditor currentEditor;
    public final DiskCache cache;
    public final String key;
    public final File[] dirtyFiles;
    public final long[] lengths;
    public boolean readable;

    public DiskCacheEntry(DiskCache diskLruCache, String string) {
        this.cache = diskLruCache;
        this.key = string;
        int valueCount = diskLruCache.valueCount;
        File directory = diskLruCache.directory;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        // Names follow the pattern key.i and key.i.tmp. For example, key "abc" with valueCount 2
        // gives abc.0, abc.0.tmp, abc.1 and abc.1.tmp. setLength(n) cuts the builder back to
        // "abc." on each pass so the indices don't pile up.
        StringBuilder stringBuilder = new StringBuilder(string);
        stringBuilder.append('.');
        int n = stringBuilder.length();
        for (int i = 0; i < valueCount; i++) {
            stringBuilder.append(i);
            this.cleanFiles[i] = new File(directory, stringBuilder.toString());
            stringBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(directory, stringBuilder.toString());
            stringBuilder.setLength(n);
        }
    }

    /**
     * Each length is preceded by a space, so lengths {5, 12} give " 5 12" and an empty array gives
     * "".
     */
    public final String joinLengths() {
        StringBuilder stringBuilder = new StringBuilder();
        for (long length : this.lengths) {
            stringBuilder.append(' ');
            stringBuilder.append(length);
        }
        return stringBuilder.toString();
    }
}
