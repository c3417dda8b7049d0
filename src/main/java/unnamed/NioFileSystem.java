/*
 * File system operations on java.nio.file paths, built from the UTF-8 text of each FilePath.
 * atomicMove renames with an atomic replace. metadata reads basic attributes without following
 * links and returns them as a PathMetadata, or null when they cannot be read. Any throwable
 * escaping either method is rethrown unchanged through rethrow, so checked exceptions reach
 * callers with their original type.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends JvmFileSystemBase {
    /**
     * A zero epoch time is treated as unknown and becomes null rather than a real timestamp at the
     * epoch.
     */
    public static Long toMillisOrNull(FileTime fileTime) {
        long millis = fileTime.toMillis();
        if (millis == 0) {
            return null;
        }
        return Long.valueOf(millis);
    }

    @Override
    public final void atomicMove(FilePath source, FilePath target) {
        try {
            Path path = Paths.get(source.path.utf8(), new String[0]);
            Path path2 = Paths.get(target.path.utf8(), new String[0]);
            try {
                // REPLACE_EXISTING lets the move overwrite an existing target as part of the same
                // atomic step.
                Files.move(path, path2, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                // A missing source is reported as FileNotFoundException carrying the nio message.
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException unused) {
                // A file system that cannot move atomically gets failIo with this message; no copy
                // is attempted.
                TaskDispatcher3.failIo("atomic move not supported");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final PathMetadata metadata(FilePath path) {
        try {
            Path javaPath = Paths.get(path.path.utf8(), new String[0]);
            BasicFileAttributes basicFileAttributes = null;
            try {
                LinkOption[] linkOptions = {LinkOption.NOFOLLOW_LINKS};
                basicFileAttributes = Files.readAttributes(javaPath, BasicFileAttributes.class, linkOptions);
            } catch (FileSystemException unused) {
            }
            // Any FileSystemException while reading attributes leaves them null, so a nonexistent
            // path yields null instead of an exception.
            if (basicFileAttributes == null) {
                return null;
            }
            // NOFOLLOW_LINKS makes a symlink report its own attributes, so its target is read
            // separately here.
            Path readSymbolicLink = basicFileAttributes.isSymbolicLink() ? Files.readSymbolicLink(javaPath) : null;
            boolean isRegularFile = basicFileAttributes.isRegularFile();
            boolean isDirectory = basicFileAttributes.isDirectory();
            Long size = Long.valueOf(basicFileAttributes.size());
            FileTime creationTime = basicFileAttributes.creationTime();
            Long createdAtMillis = creationTime != null ? toMillisOrNull(creationTime) : null;
            FileTime lastModifiedTime = basicFileAttributes.lastModifiedTime();
            Long lastModifiedAtMillis = lastModifiedTime != null ? toMillisOrNull(lastModifiedTime) : null;
            FileTime lastAccessTime = basicFileAttributes.lastAccessTime();
            // The link target becomes a FilePath through DispatchAdapter.toPath. Each timestamp
            // that is absent or zero becomes null.
            return new PathMetadata(isRegularFile, isDirectory, readSymbolicLink != null ? DispatchAdapter.toPath(readSymbolicLink.toString(), false) : null, size, createdAtMillis, lastModifiedAtMillis, lastAccessTime != null ? toMillisOrNull(lastAccessTime) : null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave methods that do not declare it.
        // The RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
