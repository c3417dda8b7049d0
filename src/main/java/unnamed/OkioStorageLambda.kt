/*
 * Provides two callbacks for an OkioStorage owner. Kind 0 resolves producePath and requires the
 * result to be absolute. Other kinds unregister the resolved path from the shared activeFiles
 * collection.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class OkioStorageLambda(
    val owner: OkioStorage,
    val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val producePath = owner.producePath
                val path = producePath.invoke() as FilePath
                // A root length of -1 marks a path that is not absolute, and the path is rejected
                // with both the producer and the path in the message.
                if (PathUtils.rootLength(path) == -1) {
                    val s = "OkioStorage requires absolute paths, but did not get an absolute path from producePath = " +
                            producePath + ", instead got " + path
                    throw IllegalStateException(s.toString())
                }
                AppContextHolder.toPath(path.path.asString(), true)
            }

            else -> {
                val lock = OkioStorage.lock
                // The shared lock serializes this removal with other users of activeFiles.
                synchronized(lock) {
                    OkioStorage.activeFiles.remove((owner.resolvedPath.value as FilePath).path.asString())
                }
                Unit
            }
        }
}
