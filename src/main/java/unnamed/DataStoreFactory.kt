/*
 * Acts as a lazy producer whose branch chooses the result. Branch 0 returns the coordinator of the
 * owner's connection. Any other branch registers the storage's canonical path in a shared set of
 * active files and then builds a new ContinuationOwner over that file.
 */
package unnamed

class DataStoreFactory(val owner: MutexOwner, val branch: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val connection = owner.connection.value as ContinuationOwner
                return connection.coordinator
            }
            else -> {
                val storage = owner.storage
                // The path is turned into a UTF-8 string so it can serve as the key in the shared
                // active-file set.
                val path = (storage.canonicalPath.value as FilePath).bytes.utf8()
                // The check and the add happen under one lock, so two concurrent calls for the
                // same path cannot both pass. The second call throws IllegalStateException while
                // the path is still in the set.
                synchronized(DataStoreHolder.activeFilesLock) {
                    val activeFiles = DataStoreHolder.activeFiles
                    if (activeFiles.contains(path)) {
                        val message = "There are multiple DataStores active for the same file: " + path + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        throw IllegalStateException(message.toString())
                    }
                    activeFiles.add(path)
                }
                // Registration happens before this construction, so the path stays in the set once
                // this branch runs.
                return ContinuationOwner(storage.fileSystem, storage.canonicalPath.value as FilePath, storage.coordinatorProducer.invoke(storage.canonicalPath.value as FilePath, storage.fileSystem) as ProcessCoordinator, OkioStorageLambda(storage, 1))
            }
        }
    }
}
