/*
 * Wraps another Store, checking path arguments for null before passing each operation on to it.
 * Listings come back as a new sorted list, and found metadata is rebuilt when it has a symlink
 * target. Opening a file first creates its parent directories.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ForwardingStore extends Store {
    public final Store delegate;

    public ForwardingStore(Store store) {
        // getClass() throws NullPointerException on null, so the wrapper fails at once instead of
        // passing null on.
        store.getClass();
        this.delegate = store;
    }

    @Override
    public final void add(FilePath path) {
        path.getClass();
        this.delegate.add(path);
    }

    @Override
    public final void remove(FilePath filePath) {
        filePath.getClass();
        this.delegate.remove(filePath);
    }

    @Override
    public final List list(FilePath filePath) {
        Iterable children = this.delegate.list(filePath);
        ArrayList arrayList = new ArrayList();
        Iterator it = children.iterator();
        while (it.hasNext()) {
            FilePath child = (FilePath) it.next();
            // Each child is null-checked as it is copied, so a null entry from the delegate throws
            // here.
            child.getClass();
            arrayList.add(child);
        }
        // Sorting the copy gives callers an order that does not depend on the delegate's order.
        CollectionsUtil.sort(arrayList);
        return arrayList;
    }

    @Override
    public final FileMetadata find(FilePath filePath) {
        filePath.getClass();
        FileMetadata metadata = this.delegate.find(filePath);
        if (metadata == null) {
            return null;
        }
        FilePath target = (FilePath) metadata.symlinkTarget;
        // Without a symlink target the delegate's object is returned as is. Otherwise a new
        // FileMetadata is built from the same field values.
        if (target == null) {
            return metadata;
        }
        boolean isRegularFile = metadata.isRegularFile;
        boolean isDirectory = metadata.isDirectory;
        Long size = (Long) metadata.size;
        Long createdAt = (Long) metadata.createdAt;
        Long modifiedAt = (Long) metadata.modifiedAt;
        Long accessedAt = (Long) metadata.accessedAt;
        Map map = (Map) metadata.extras;
        // extras must be non-null here, or this throws NullPointerException.
        map.getClass();
        return new FileMetadata(isRegularFile, isDirectory, target, size, createdAt, modifiedAt, accessedAt, map);
    }

    @Override
    public final StoreFileHandle getMetadata(FilePath filePath) {
        return this.delegate.getMetadata(filePath);
    }

    @Override
    public final StoreFileHandle getLatest(FilePath filePath) {
        filePath.getClass();
        return this.delegate.getLatest(filePath);
    }

    @Override
    public final StoreSink open(FilePath filePath) {
        FilePath parent = filePath.getParent();
        // When the path has no parent, the file is opened without creating any directories.
        if (parent != null) {
            createDirectories(parent);
        }
        return this.delegate.open(filePath);
    }

    @Override
    public final Cursor3 getSnapshot(FilePath filePath) {
        filePath.getClass();
        return this.delegate.getSnapshot(filePath);
    }

    @Override
    public final StoreSink get(FilePath filePath) {
        filePath.getClass();
        return this.delegate.get(filePath);
    }

    @Override
    public final void move(FilePath source, FilePath target) {
        source.getClass();
        target.getClass();
        this.delegate.move(source, target);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final String toString() {
        // Renders as ForwardingStore(...) with the delegate's own toString inside the parentheses.
        return KClasses.of(ForwardingStore.class).simpleName() + '(' + this.delegate + ')';
    }
}
